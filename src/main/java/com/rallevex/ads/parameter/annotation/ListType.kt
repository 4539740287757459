/*
 * Records a class simple name on a field, retained for runtime reflection.
 */
package com.rallevex.ads.parameter.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ListType(
        val clazzSimpleName: String
)
