/*
 * Dagger scope annotation with SOURCE retention, visible to annotation processing but absent at
 * runtime.
 */
package com.evtetec.android.refactor.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class FiltersScope
