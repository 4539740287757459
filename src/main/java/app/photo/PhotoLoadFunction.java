package app.photo;

import android.app.Application;

import androidx.arch.core.util.Function;

import app.imageloader.LoadImagesContinuation;

import com.rallevex.sticker.photo.PhotoViewModel;

import l.a.n2.x;
import l.a.u0;

/**
 * Maps a selected album id to an image stream for that album, built by loadImages.
 */
public final class PhotoLoadFunction implements Function {
   public final PhotoViewModel viewModel;

   public PhotoLoadFunction(PhotoViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public static Object loadImages(PhotoViewModel viewModel, Long albumId) {
      Application application = viewModel.getApplication();
      // The id is unboxed here, so a null albumId throws NullPointerException.
      long id = albumId;
      x imagesFlow = new x<>(new LoadImagesContinuation(id, application, null));
      // Each call builds a new stream that is bound to this view model and its application
      // context.
      return d.r.n_2.a(new ImagesFlow(imagesFlow, viewModel), u0.a, 0L, 2);
   }

   @Override
   public final Object apply(Object albumId) {
      return PhotoLoadFunction.loadImages(this.viewModel, (Long) albumId);
   }
}
