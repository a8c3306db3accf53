package com.evtetec.data.models

/**
 * Entity для CreateCartV2
 */
data class CreateCartV2Entity(
    val result: CreateCartV2ResultEntity?,
    val error: String?
)
