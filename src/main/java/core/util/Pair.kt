package core.util

import java.io.Serializable

/**
 * 一对值，其中第一个值的类型为 `A`，第二个值的类型为 `B`
 *
 * 使用时如果需要在两个键对应的情况下，而不必去写一个数据类
 * val pair = Pair(1, "Android")
 */
data class Pair<out A, out B>(
    val first: A,
    val second: B
) : Serializable {

    /**
     * Prints without the class name, e.g. Pair(1, "Android") gives (1, Android).
     */
    override fun toString(): String = "($first, $second)"
}
