package app.core;

import com.rallevex.sticker.ui.StickerContentProvider;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component base implementing the application and content provider entry points.
 */
public abstract class ProviderComponentBase implements AppInjector, StickerContentProvider.MoshiProvider, HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint, GeneratedComponent {

}
