package ui.list

/**
 * 自定义数据封装层
 */
class Wrapper<T>(val value: T) : Diffable {
    override fun areItemsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        // Wrapper does not override equals, so the wrapped values are compared as well as the instances.
        return oldItem == newItem ||
            (oldItem is Wrapper<*> && newItem is Wrapper<*> && oldItem.value == newItem.value)
    }

    override fun areContentsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        // Both arguments must be Wrapper, or the cast throws ClassCastException.
        return (oldItem as Wrapper<*>).value == (newItem as Wrapper<*>).value
    }
}
