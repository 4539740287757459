/*
 * Lets a stored value stand for a failure: wrapping a Throwable in Failure marks it, and
 * exceptionOrNull reads the Throwable back out.
 */
package core.util

import java.io.Serializable

public class Result<out T> : Serializable {

    class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        /**
         * Two failures are equal when their exceptions are equal. The hash follows the exception
         * as well, so equal failures always hash alike.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
    companion object {
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? =
            when (value) {
                is Failure -> value.exception
                else -> null
            }
    }
}
