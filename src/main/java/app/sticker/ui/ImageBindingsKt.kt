/*
 * Glide loaders and data-binding adapters for sticker images, counts and buttons. Functions marked
 * @BindingAdapter run when generated binding code sets the named layout attribute, and the others
 * are called directly. The loaders differ mainly in caching: some use Glide's caches, while others
 * turn them off or give each request a time signature so the image is fetched again instead of
 * being served from cache.
 */
@file:JvmName("ImageBindingsKt")

package app.sticker.ui

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackageModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A null sticker still requests a null model, so the view shows the default icon rather than
 * keeping an old image.
 */
fun loadStickerUrl(view: ImageView, sticker: StickerModel?) {
    Glide.with(view)
        .load(sticker?.url)
        .placeholder(R.drawable.default_icon)
        .error(R.drawable.default_icon)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(view)
}


fun bindStickerImage(view: ImageView, model: StickerModel?) {

    // A null model returns without touching the view, so a recycled view keeps whatever it showed
    // before.
    model?.let {
        // The current time as signature forces a fresh load each time.
        Glide.with(view)
            .load(model.customUrl)
            .skipMemoryCache(true)
            .placeholder(R.drawable.default_icon)
            .error(R.drawable.default_icon)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .signature(ObjectKey(System.currentTimeMillis()))
            .into(view)
    }
}


fun loadImageWithCache(view: ImageView, url:String?) {
    // The time signature makes each call a new cache key, so an earlier result is not reused; a
    // null url leaves the view as it is.
    url?.let {
        Glide.with(view)
            .load(url)
            .error(R.drawable.ic_image_loading_default)
            .placeholder(R.drawable.ic_image_loading_default).signature(ObjectKey(System.currentTimeMillis()))
            .into( view)

    }
}




@BindingAdapter(value = ["image"], requireAll = false)
fun loadOptionalImage(view: AppCompatImageView, url: String?) {
    // A null or empty url skips the load with no placeholder, leaving the view's current drawable.
    if (!url.isNullOrEmpty()) {
        Glide.with(view)
            .load(url)
            .into(view)
    }
}

@BindingAdapter(value = ["loadImage"], requireAll = false)
fun loadPackCover(view: ImageView, pack: StickerPackageModel?) {
    // A binding's first pass may come before its pack is set: nothing to load yet.
    if (pack == null) return
    if (!pack.custom) {
        Glide.with(view)
            .load( pack.glideUrl)
            .placeholder(R.drawable.default_icon)
            .error(R.drawable.default_icon)
            .into(view)
    } else {

        // Custom packs are stored under <external files>/custom/<code>/
        File(view.context.getExternalFilesDir(null), "custom").let { dir ->
            File(dir, pack.code).let {
                // Caches are off so that a preview file replaced under the same path shows its new
                // content.
                Glide.with(view)
                    .load(File(it, pack.preview))
                    .placeholder(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(view)
            }
        }
    }
}


// Shows the count as is below 1000, otherwise shortened with "K" or "M".
@BindingAdapter(value = ["setCount"], requireAll = false)
fun setCountText(view: AppCompatTextView, likeCount: Int) {
    if (likeCount / 1000 == 0) {
        view.text = likeCount.toString()
    } else {
        if (likeCount / 1000 < 1000) {
            // Example: 1234 gives 1234/1000 = 1, which is under 1000, so 1.234f becomes the string
            // 1.234 and is cut to one digit toward zero as 1.2K; 999999 gives 999.9K and 1500000
            // gives 1.5M. Going through the float's string keeps BigDecimal away from the float's
            // binary expansion.
            view.text = BigDecimal(
                (likeCount.toFloat() / 1000).toString()
            ).setScale(1, RoundingMode.DOWN).toString() + "K"
        } else if (likeCount / 1000 >= 1000) {
            view.text = BigDecimal(
                (likeCount.toFloat() / 1000000).toString()
            ).setScale(1, RoundingMode.DOWN).toString() + "M"
        }
    }
}

@BindingAdapter("setCompactText")
fun setButtonCompact(view: MaterialButton, compact: Boolean) {
    if (compact) {
        val params = view.layoutParams
        // This converts dp to px, rounded to the nearest pixel: at density 2.75, 126 * 2.75 + 0.5
        // = 347 px.
        params.width = (126 * view.context.resources.displayMetrics.density + 0.5f).toInt()
        view.layoutParams = params

        view.cornerRadius = (24 * view.context.resources.displayMetrics.density + 0.5f).toInt()
    } else {
        val params = view.layoutParams
        params.width = (60 * view.context.resources.displayMetrics.density + 0.5f).toInt()
        view.layoutParams = params

        view.cornerRadius = (12 * view.context.resources.displayMetrics.density + 0.5f).toInt()
    }
}

@BindingAdapter("setVisible")
fun setViewVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
