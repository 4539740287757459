/*
 * Holds the state of a submitPack call between suspensions. label and the untyped slots keep
 * intermediate values. invokeSuspend stores the resume value in result, sets the sign bit of label
 * while keeping its lower bits, and then re-enters submitPack with a null first argument and this
 * object.
 */
package app.packs.submit

import com.rallevex.sticker.packs.submit.PendingViewModel

internal class SubmitPackContinuation(private val pendingViewModel: PendingViewModel) {

    var label: Int = 0

    var pendingPacks: Any? = null

    var region: Any? = null

    var packageModel: Any? = null

    var packDetail: Any? = null

    var result: Any? = null

    fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return pendingViewModel.submitPack(null, this)
    }
}
