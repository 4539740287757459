package com.rallevex.sticker.photo

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.sticker.R
import com.rallevex.sticker.edit.PhotoEditFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.TestMediaStore

/** Runs posted work until [what] holds (work on Dispatchers.Default runs on real threads). */
fun waitFor(what: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    shadowOf(Looper.getMainLooper()).idle()
    while (!what()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

fun openPicker(intent: Intent): PhotoActivity = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()

/** The editor the picker opened, once its canvas holds the picked photo. */
fun PhotoActivity.editorWithPhoto(): PhotoEditFragment {
    var editor: PhotoEditFragment? = null
    waitFor {
        editor = supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment as? PhotoEditFragment
        editor?.run { runCatching { binding.cutoutLayout.sourceBitmap }.isSuccess } == true
    }
    return editor!!
}

fun PhotoActivity.rows(count: Int): RecyclerView {
    waitFor { findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount == count }
    return findViewById<RecyclerView>(R.id.list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
}

/** Opens the picker as the app does ([intent]: the caller's extras) and picks the newest of [media]'s images. */
fun pickPhoto(media: TestMediaStore, intent: Intent): PhotoEditFragment = openPicker(intent).run {
    rows(media.count()).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    editorWithPhoto()
}
