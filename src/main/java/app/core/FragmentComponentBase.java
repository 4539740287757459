package app.core;

import app.sticker.edit.panel.PanelCallback;
import app.packs.search.SearchFragmentInjector;
import app.profile.CropFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component base implementing the fragment injector interfaces.
 */
public abstract class FragmentComponentBase implements PanelCallback, SearchFragmentInjector, CropFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {

}
