package com.evtetec.remote.mappers

/**
 *
 * Interface for model mappers. It maps a remote model to its data layer entity.
 *
 * @param M the model input type
 * @param E the model output type
 */
interface EntityMapper<in M, out E> {
    /**
     * Thanks to in/out variance, a mapper may stand in where narrower inputs or wider outputs are
     * expected.
     */
    fun mapFromModel(model: M): E
}
