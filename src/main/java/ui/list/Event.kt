package ui.list

/**
 * 封装通过 LiveData 发送的事件，handled 标记事件内容是否已被处理。
 */
open class Event<out T>(val content: T) {
    /**
     * One flag per event instance, shared by every observer that receives it.
     */
    var handled = false
}
