/*
 * Attaches a string key to a field, readable through runtime reflection.
 */
package com.rallevex.ads.parameter.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonKey(val key: String)
