package ui.list

/**
 * 自定义数据封装层
 */
class Wrapper<T>(val value: T) : Diffable {
    override fun areItemsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        // Wrapper does not override equals, so only the same instance counts as the same item.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        // Both arguments must be Wrapper, or the cast throws ClassCastException.
        return (oldItem as Wrapper<*>).value == (newItem as Wrapper<*>).value
    }
}
