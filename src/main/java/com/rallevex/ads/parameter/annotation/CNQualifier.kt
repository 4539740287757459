/*
 * Marks a field with a string key, kept for runtime reflection.
 */
package com.rallevex.ads.parameter.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class CNQualifier(
        val key: String
)
