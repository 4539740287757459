/*
 * Abstract binding base that holds an icon image view and an overlay view, declares no variables,
 * and forwards the remaining arguments to ViewDataBinding.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOverlayBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView icon;
	@NonNull
	public final View overlay;

	public ImageOverlayBinding(@Nullable final Object bindingComponent,
							   @NonNull final View root,
							   final int localFieldCount,
							   @NonNull final AppCompatImageView icon,
							   @NonNull final View overlay) {
		super(bindingComponent, root, localFieldCount);
		this.icon = icon;
		this.overlay = overlay;
	}
}
