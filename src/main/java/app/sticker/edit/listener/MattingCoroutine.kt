/*
 * Segments a bitmap on-device to cut out its foreground and posts it to imageResult as an Event,
 * unless a shrunken copy shows too few non-transparent pixels or checking throws, which post
 * status codes instead.
 */
package app.sticker.edit.listener

import android.graphics.Bitmap
import android.graphics.Color
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import com.rallevex.sticker.edit.PhotoEditViewModel
import com.umeng.umcrash.UMCrash
import ui.list.Event

suspend fun matting(bitmap: Bitmap, photoEditViewModel: PhotoEditViewModel) {
	val settings = MLImageSegmentationSetting.Factory().setExact(true).setAnalyzerType(
		0
	).setScene(0)
		.create()
	val analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(settings)
	val segmentation: MLImageSegmentation =
		try {
			analyzer
				.analyseFrame(MLFrame.fromBitmap(bitmap))
				.valueAt(0)
		} finally {
			// Released in finally even if analysis throws; that exception leaves matting uncaught.
			analyzer.stop()
		}
	try {
		// A 100x100 copy caps the count at 10,000, so the 200 threshold means over 2%
		// non-transparent.
		val foreground = Bitmap
			.createScaledBitmap(segmentation.foreground, 100, 100, true)
		val pixels = IntArray(100 * 100)
		foreground.getPixels(
			pixels, 0, foreground.width, 0, 0,
			foreground
				.width, foreground.height
		)
		// Only the copy is recycled; the full-size foreground is what gets posted.
		foreground.recycle()
		val pixelLength = pixels.filter { it != Color.TRANSPARENT }
		// 非透明像素过少时视为抠图失败
		if (pixelLength.size > 200) {
			photoEditViewModel.imageResult.postValue(Event(segmentation.foreground))
		} else {
			photoEditViewModel.postStatus(40)
		}
	} catch (e: Exception) {
		UMCrash.generateCustomLog(e, "抠图异常")
		photoEditViewModel.postStatus(39)
	}
}
