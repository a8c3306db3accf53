/*
 * Use cases are called as useCase(params) through the suspend invoke operator.
 */
package com.evtetec.domain.interactor

interface BaseUseCase<in Parameter, out Result> {
    suspend operator fun invoke(params: Parameter): Result
}
