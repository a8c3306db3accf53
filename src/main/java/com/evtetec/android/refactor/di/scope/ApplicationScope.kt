/*
 * Dagger scope annotation kept only in source, which is enough for Dagger's annotation processing.
 */
package com.evtetec.android.refactor.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class ApplicationScope
