/*
 * Pushes each album list emitted by LiveData into the fragment's AlbumAdapter and shows or hides
 * an empty-state message. onChanged forwards to showAlbums, which finds the list's RecyclerView
 * and keeps the inflated empty view in the fragment's rootView field. Later emissions then only
 * change that view's visibility.
 */
package app.photo;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.item.AlbumAdapter;

import com.rallevex.sticker.R;
import com.rallevex.sticker.photo.AlbumFragment;

import java.util.List;

public final class AlbumFragmentObserver implements Observer {
   public final AlbumFragment fragment;

   public AlbumFragmentObserver(AlbumFragment fragment) {
      this.fragment = fragment;
   }

   public static void showAlbums(AlbumFragment fragment, List albums) {
      // If the list has no adapter yet, the emission is dropped and the empty view is left as it
      // was.
      RecyclerView.Adapter adapter = ((RecyclerView) fragment.requireView().findViewById(R.id.list)).getAdapter();
      if (adapter != null) {
         ((AlbumAdapter) adapter).submitList(albums, (Runnable) null);
         // The empty view is inflated on first use and toggled afterwards.
         if (albums.isEmpty()) {
            // A ViewStub can be inflated only once, so the inflated view is kept in rootView and
            // reused.
            if (fragment.rootView == null) {
               View view = ((ViewStub) fragment.requireView().findViewById(R.id.stub_empty)).inflate();
               fragment.rootView = view;
               ((TextView) view.findViewById(R.id.text_message)).setText(R.string.no_pictures);
            }

            View emptyView = fragment.rootView;
            emptyView.setVisibility(View.VISIBLE);
         } else {
            // If no empty list has been shown yet, rootView is still null and there is nothing to
            // hide.
            View emptyView = fragment.rootView;
            if (emptyView != null) {
               emptyView.setVisibility(View.GONE);
            }
         }

      }
   }

   @Override
   public final void onChanged(Object albumSubmitList) {
      AlbumFragmentObserver.showAlbums(this.fragment, (List) albumSubmitList);
   }
}
