/*
 * Delivers each LiveData event's content at most once, marking it handled on first delivery so
 * later re-emissions skip it.
 */
package ui.list

import androidx.lifecycle.Observer

/**
 * LiveData 事件观察者，仅在事件尚未处理时回调 onEventUnhandledContent。
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.let {
            // 首次读取时标记为已处理，之后不再回调
            val content = if (it.handled) {
                null
            } else {
                it.handled = true
                it.content
            }
            // Null content is never delivered, though the event is still marked handled.
            content?.let { value ->
                onEventUnhandledContent(value)
            }
        }
    }
}
