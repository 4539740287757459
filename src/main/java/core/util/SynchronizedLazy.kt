/*
 * Computes a value lazily and runs the initializer at most once across threads, using
 * double-checked locking on the instance itself. Reads check a volatile sentinel first and take
 * the lock only while the value is still unset.
 */
package core.util

import java.io.Serializable

class SynchronizedLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile
    private var _value: Any? = UninitializedValue
    private val lock = this

    override val value: T
        get() {
            val _v1 = _value
            // Fast path: once the value is set, reads never lock.
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                // Checked again under the lock, because another thread may have set the value
                // while this one waited.
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the lambda lets whatever it captured be collected; the !! above
                    // cannot fail, because this branch runs once.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String =
        if (_value !== UninitializedValue) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing reads value, so it forces initialization first.
     */
    private fun writeReplace(): Any = SerializedLazy(value)
}
