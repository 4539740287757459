/*
 * Abstract base holding the URL string that subclasses such as ShapeableImageBinding store in
 * setUrl and bind; getUrl returns it, null until set.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class UrlImageBinding extends ViewDataBinding {

	@Nullable
	protected String mUrl;

	public UrlImageBinding(@Nullable final Object bindingComponent,
						   @NonNull final View root,
						   final int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setUrl(@Nullable String url);

	public String getUrl() {
		return mUrl;
	}
}
