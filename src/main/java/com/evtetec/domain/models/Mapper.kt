/*
 * Declares a one-way conversion contract from an entity type E to a domain type D.
 */
package com.evtetec.domain.models

interface Mapper<E, D> {
    fun mapFromEntity(model: E): D
}
