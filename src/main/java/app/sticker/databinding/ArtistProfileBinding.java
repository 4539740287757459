/*
 * Binds an artist profile screen to a MyViewModel, whose artist LiveData supplies the avatar, user
 * name, signature and three counts. Setting the view model, a change in that LiveData, or
 * invalidateAll each raises a bit in dirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, reads the current artist and writes every bound view. The
 * LiveData is observed as local field 0, so its changes come back through onFieldChange before the
 * next pass.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.rallevex.sticker.model.Artist;
import com.rallevex.sticker.my.MyViewModel;

import app.sticker.ui.ImageBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ArtistProfileBinding extends MyFragmentBinding {

	/**
	 * Maps each layout view id to its slot in the views array that mapBindings fills; slots 7 to
	 * 19 are found this way, the lower ones by their binding tags.
	 */
	public static final SparseIntArray viewIdIndex =
		((SparseIntArray) new SparseIntArray());
	public final CoordinatorLayout rootLayout;
	/**
	 * Bits: 0x1 artist LiveData changed, 0x2 view model replaced, 0x4 full rebind; every read and
	 * write holds the lock on this binding.
	 */
	public long dirtyFlags = -1;

	static {
		viewIdIndex.put(2131296920, 7);
		viewIdIndex.put(2131296581, 8);
		viewIdIndex.put(2131297014, 9);
		viewIdIndex.put(2131296987, 10);
		viewIdIndex.put(2131296565, 11);
		viewIdIndex.put(2131296512, 12);
		viewIdIndex.put(2131296990, 13);
		viewIdIndex.put(2131296567, 14);
		viewIdIndex.put(2131296515, 15);
		viewIdIndex.put(2131296988, 16);
		viewIdIndex.put(2131296566, 17);
		viewIdIndex.put(2131296875, 18);
		viewIdIndex.put(2131297028, 19);
	}

	public ArtistProfileBinding(
		@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root) {
		// Twenty slots cover the root, the six bound views and the thirteen views looked up by id.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
			bindingComponent, root, 20, null, ArtistProfileBinding.viewIdIndex));
	}

	private ArtistProfileBinding(
		@Nullable final DataBindingComponent bindingComponent,
		@NonNull final View root,
		final Object[] views) {
		super(bindingComponent, root, 1,
			  (View) views[12], (View) views[15], (Flow) views[11],
			  (Flow) views[17], (Flow) views[14],
			  (ConstraintLayout) views[8], (ShapeableImageView) views[1],
			  (TabLayout) views[18], (View) views[7],
			  (AppCompatTextView) views[4], (AppCompatTextView) views[3],
			  (AppCompatTextView) views[6], (AppCompatTextView) views[10],
			  (AppCompatTextView) views[16], (AppCompatTextView) views[13],
			  (AppCompatTextView) views[2], (AppCompatTextView) views[5],
			  (View) views[9], (ViewPager2) views[19]);
		// Clears the tags mapBindings used to find the bound views.
		this.avatar.setTag(null);
		this.rootLayout = ((CoordinatorLayout) views[0]);
		this.rootLayout.setTag(null);
		this.collectTimesText.setTag(null);
		this.signatureText.setTag(null);
		this.stickerNumsText.setTag(null);
		this.userNameText.setTag(null);
		this.viewTimesText.setTag(null);
		// Lets DataBindingUtil.getBinding(root) return this binding.
		root.setTag(R.id.dataBinding, this);
		// Starting with only the initial-bind bit makes the first pass in executeBindings() fill every view,
		// even before a view model is set.
		synchronized (this) { this.dirtyFlags = 0x4L; }
		this.requestRebind();
	}

	@Override
	public void invalidateAll() {
		// Assigns rather than ORs, because the 0x4 bit alone already makes executeBindings
		// recompute every view.
		synchronized (this) { this.dirtyFlags = 0x4L; }
		this.requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		// Only variable id 18, the id setViewModel notifies, is accepted; other ids return false,
		// and a value that is not a MyViewModel throws ClassCastException.
		if (variableId != 18) { return false; }
		this.setViewModel((MyViewModel) variable);
		return true;
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object,
		final int fieldId) {
		// Only local field 0, the artist LiveData registered in executeBindings, is observed; a
		// true result tells the library this binding is dirty.
		if (localFieldId != 0) { return false; }
		return this.onChangeViewModelArtist((LiveData<Artist>) object,
			fieldId);
	}

	private boolean onChangeViewModelArtist(
		final LiveData<Artist> viewModelArtist, final int fieldId) {
		// Field id 0 is flagged so that executeBindings() rereads every artist property on the next pass.
		if (fieldId == 0) {
			synchronized (this) { this.dirtyFlags |= 0x1L; }
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable final MyViewModel viewModel) {
		// Stored before the bit is raised, so the pass that sees 0x2 reads this model.
		this.mViewModel = viewModel;
		synchronized (this) { this.dirtyFlags |= 0x2L; }
		this.notifyPropertyChanged(18);
		this.requestRebind();
	}

	@Override
	public void executeBindings() {
		// Copying and clearing in one locked step means a change that arrives during this pass
		// raises a fresh bit and triggers another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		@Nullable final MyViewModel viewModel = this.mViewModel;
		String artistSignature = null;
		String artistGlideAvatar = null;
		String artistUserName = null;
		int artistStickerNums = 0;
		int artistCollectTimes = 0;
		int artistViewTimes = 0;
		LiveData<Artist> viewModelArtist = null;
		Artist viewModelArtistGetValue = null;
		// Any of the three bits recomputes the whole header; e.g. setViewModel leaves 0x2, and 0x2
		// & 7 = 2, so every view is rewritten.
		long dirtyFlagsAndll1 = (dirtyFlags & 7L);
		if (dirtyFlagsAndll1 != 0) {
			if (viewModel != null) {
				// read viewModel.artist
				viewModelArtist = viewModel.getArtist();
			}
			// Registered again on each pass so the binding observes the LiveData of the current
			// view model; with no view model it is given null.
			this.updateLiveDataRegistration(0, viewModelArtist);
			if (viewModelArtist != null) {
				// read viewModel.artist.getValue()
				viewModelArtistGetValue = viewModelArtist.getValue();
			}
			// With no view model or an empty LiveData the defaults stay: null strings and zero
			// counts, which are still passed to the views below rather than skipped.
			if (viewModelArtistGetValue != null) {
				// read viewModel.artist.getValue().stickerNums
				artistStickerNums = viewModelArtistGetValue.getStickerNums();
				// read viewModel.artist.getValue().userName
				artistUserName = viewModelArtistGetValue.getUserName();
				// read viewModel.artist.getValue().signature
				artistSignature = viewModelArtistGetValue.getSignature();
				// read viewModel.artist.getValue().getGlideAvatar()
				artistGlideAvatar = viewModelArtistGetValue.getGlideAvatar();
				// read viewModel.artist.getValue().collectTimes
				artistCollectTimes = viewModelArtistGetValue.getCollectTimes();
				// read viewModel.artist.getValue().viewTimes
				artistViewTimes = viewModelArtistGetValue.getViewTimes();
			}
		}
		if (dirtyFlagsAndll1 != 0) {
			ImageBindingsKt.loadImageWithCache(
				this.avatar, artistGlideAvatar);
			ImageBindingsKt.setCountText(
				this.collectTimesText, artistCollectTimes);
			TextViewBindingAdapter.setText(this.signatureText, artistSignature);
			ImageBindingsKt.setCountText(
				this.stickerNumsText, artistStickerNums);
			TextViewBindingAdapter.setText(this.userNameText, artistUserName);
			ImageBindingsKt.setCountText(
				this.viewTimesText, artistViewTimes);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True until executeBindings has consumed every raised bit.
			return this.dirtyFlags != 0;
		}
	}
}
