/*
 * Abstract binding base that adds no views or variables and only forwards the component, root and
 * local field count to ViewDataBinding.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding extends ViewDataBinding {

	public PlainViewBinding(@Nullable final Object bindingComponent,
							@NonNull final View root,
							final int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
