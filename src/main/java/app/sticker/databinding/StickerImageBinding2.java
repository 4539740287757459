package app.sticker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.rallevex.sticker.model.StickerModel;

/**
 * Base class holding one frame and two image views for a single nullable sticker model.
 */
public abstract class StickerImageBinding2 extends ViewDataBinding {

	@NonNull
	public final FrameLayout container;
	@NonNull
	public final AppCompatImageView image;
	@NonNull
	public final AppCompatImageView previewImage;
	@Nullable
	protected StickerModel mSticker;

	/**
	 * Arguments are stored by position, not by name. The frame becomes container, the second
	 * argument becomes image, and the third becomes previewImage.
	 */
	public StickerImageBinding2(@Nullable final Object bindingComponent,
								@NonNull final View root,
								final int localFieldCount,
								@NonNull final FrameLayout dismiss,
								@NonNull final AppCompatImageView stickerPreview,
								@NonNull final AppCompatImageView sticker) {
		super(bindingComponent, root, localFieldCount);
		this.container = dismiss;
		this.image = stickerPreview;
		this.previewImage = sticker;
	}

	public abstract void setSticker(@Nullable StickerModel stickerModel);

	public StickerModel getSticker() {
		return mSticker;
	}
}
