/*
 * Dagger scope annotation with source retention, so runtime reflection cannot detect it on
 * annotated classes.
 */
package com.evtetec.android.refactor.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class PerPresentationScope
