/*
 * Runtime-visible field annotation storing one string in clazzSimpleName, readable by reflection.
 */
package app.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SimpleClassName(
    val clazzSimpleName: String
)
