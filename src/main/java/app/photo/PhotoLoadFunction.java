/*
 * Maps an album id to a LiveData of that album's media items. The items are loaded with the
 * application context through loadImages and wrapped in ImagesFlow together with the view model.
 */
package app.photo;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.rallevex.sticker.model.MediaItem;

import java.util.List;

import androidx.lifecycle.FlowLiveDataConversions;

import app.imageloader.LoadImagesContinuationKt;
import app.imageloader.model.Image;

import com.rallevex.sticker.photo.PhotoViewModel;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class PhotoLoadFunction implements Function<Long, LiveData<List<MediaItem>>> {
   public final PhotoViewModel viewModel;

   public PhotoLoadFunction(PhotoViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public static LiveData<List<MediaItem>> loadImages(PhotoViewModel viewModel, Long albumId) {
      Application application = viewModel.getApplication();
      // The unboxing here means a null album id throws NullPointerException.
      long id = albumId;
      // The flow is cold, so loadImages runs only when the flow is collected. asLiveData collects
      // it on the default dispatcher while the LiveData has active observers.
      Flow<List<Image>> imagesFlow = FlowKt.<List<Image>>flow((collector, continuation) ->
            LoadImagesContinuationKt.loadImages(collector, id, application, continuation));
      return (LiveData) FlowLiveDataConversions.asLiveData(new ImagesFlow(imagesFlow, viewModel), Dispatchers.getDefault());
   }

   @Override
   public final LiveData<List<MediaItem>> apply(Long albumId) {
      return PhotoLoadFunction.loadImages(this.viewModel, albumId);
   }
}
