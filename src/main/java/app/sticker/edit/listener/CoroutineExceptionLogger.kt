/*
 * Exception handler that only prints an uncaught coroutine exception's stack trace.
 */
package app.sticker.edit.listener

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Pass CoroutineExceptionHandler.Key, since coroutine contexts look up handlers by that key.
 */
class CoroutineExceptionLogger(key: CoroutineExceptionHandler.Key) :
	AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		exception.printStackTrace()
	}
}
