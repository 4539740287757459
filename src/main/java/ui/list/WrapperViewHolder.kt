package ui.list

import android.view.View

/**
 *  例子：
 *      class DemoWrapperViewHolder(itemView: View): WrapperViewHolder<String>(itemView) {
 *          override fun bind(item: Wrapper<String>, position: Int, itemCount: Int) {
 *              // 如使用 kotlinx 可以创建一个扩展属性，如 val DemoWrapperViewHolder.textView get() = findViewById
 *              val textView = itemView.findViewById()
 *              textView.text = item.value
 *          }
 *      }
 */
abstract class WrapperViewHolder<T>(view: View) : BindingViewHolder<Wrapper<T>>(view)
