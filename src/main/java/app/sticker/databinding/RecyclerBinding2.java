/*
 * Abstract base for list layouts that exposes a button, an overlay, a progress bar, a recycler
 * view and an empty-state text to subclasses such as LoadingListBinding, which pass these in from
 * their mapped views.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class RecyclerBinding2 extends ViewDataBinding {

	@NonNull
	public final MaterialButton button;
	@NonNull
	public final View overlay;
	@NonNull
	public final ProgressBar progress;
	@NonNull
	public final RecyclerView recycler;
	@NonNull
	public final AppCompatTextView emptyText;

	/**
	 * Subclasses must pass views of exactly these types, because they cast them from the mapped
	 * views array before calling this constructor.
	 */
	public RecyclerBinding2(@Nullable final Object bindingComponent,
							@NonNull final View root,
							final int localFieldCount,
							@NonNull final MaterialButton button,
							@NonNull final View overlay,
							@NonNull final ProgressBar progress,
							@NonNull final RecyclerView recycler,
							@NonNull final LinearLayout swipe,
							@NonNull final AppCompatTextView emptyText) {
		super(bindingComponent, root, localFieldCount);
		this.button = button;
		this.overlay = overlay;
		this.progress = progress;
		this.recycler = recycler;
		this.emptyText = emptyText;
	}
}
