/*
 * Runtime-retained marker for functions and property accessors, carrying no values.
 */
package com.evtetec.android.refactor.core.networking.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class Json
