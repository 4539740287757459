/*
 * Listener that, when an animation ends, makes the fragment's bottomDivider and divider invisible,
 * so they keep their layout space; start, cancel and repeat callbacks do nothing.
 */
package app.sticker.edit.listener

import android.animation.Animator
import android.view.View
import com.rallevex.sticker.edit.PhotoEditFragment

class HideOnAnimationEndListener(private val fragment: PhotoEditFragment) :
	Animator.AnimatorListener {
	override fun onAnimationStart(animator: Animator) {
	}

	override fun onAnimationEnd(animator: Animator) {
		fragment.binding.bottomDivider.visibility = View.INVISIBLE
		fragment.binding.divider.visibility = View.INVISIBLE
	}

	override fun onAnimationCancel(animator: Animator) {
	}

	override fun onAnimationRepeat(animator: Animator) {
	}
}
