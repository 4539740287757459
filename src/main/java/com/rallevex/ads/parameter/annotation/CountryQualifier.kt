/*
 * Parameterless field marker, retained at runtime so reflection can detect it.
 */
package com.rallevex.ads.parameter.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class CountryQualifier
