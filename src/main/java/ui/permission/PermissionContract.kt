/*
 * Requests one runtime permission through the system's multiple-permission request action. The
 * outcome comes back as a Pair of a granted flag and the permission name. getSynchronousResult
 * skips the dialog when the permission is already granted. Otherwise createIntent records the name
 * in lastInput, and parseResult pairs the first grant result with it.
 */
package ui.permission

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import core.util.Pair

/**
 * 权限申请返回结果
 */
@SuppressLint("InlinedApi")
class PermissionContract : ActivityResultContract<Any?, Pair<Boolean, String>>() {

    /**
     * Carries the name from createIntent to parseResult, since the result Intent is parsed without
     * the input. A null input stores an empty string.
     */
    private var lastInput = ""

    override fun createIntent(context: Context, input: Any?): Intent {
        // A non-String input throws ClassCastException here.
        return (input as String?).also {
            lastInput = it ?: ""
        }.let {
            Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf(it))
        }
    }

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Pair<Boolean, String>>? {
        // A null input returns (false, "") at once, without launching anything.
        val key = input as String? ?: return SynchronousResult(Pair(false, ""))
        return if (ContextCompat.checkSelfPermission(context, key) == PackageManager.PERMISSION_GRANTED) {
            SynchronousResult(Pair(true, key))
        } else {
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, String> {
        // A missing or cancelled result reports not granted, e.g. RESULT_CANCELED gives (false,
        // lastInput).
        return intent?.takeIf { resultCode == Activity.RESULT_OK }?.let {
            val grantResults = it.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
            when {
                // Only the first entry is read because exactly one permission was requested; an
                // empty or absent array means not granted.
                grantResults != null && grantResults.isNotEmpty() -> {
                    Pair(grantResults[0] == PackageManager.PERMISSION_GRANTED, lastInput)
                }
                else -> {
                    Pair(false, lastInput)
                }
            }
        } ?: Pair(false, lastInput)
    }
}
