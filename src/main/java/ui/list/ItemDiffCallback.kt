/*
 * Adapts Diffable items to DiffUtil by delegating both checks to the old item's own methods.
 */
package ui.list

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil 差异化策略
 */
class ItemDiffCallback<T : Diffable> : DiffUtil.ItemCallback<T>() {

    /**
     * 检查是否为同一个 item
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        // The old item's type decides the rule, whatever newItem's type is.
        return oldItem.areItemsTheSame(oldItem, newItem)
    }

    /**
     * 检查 item 数据是否不变 (前后是否相等)
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.areContentsTheSame(oldItem, newItem)
    }
}
