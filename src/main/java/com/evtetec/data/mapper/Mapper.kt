/*
 * Converts both ways between data entity type E and domain type D.
 */
package com.evtetec.data.mapper

interface Mapper<E, D> {
    fun mapFromEntity(model: E): D

    fun mapToEntity(type: D): E
}
