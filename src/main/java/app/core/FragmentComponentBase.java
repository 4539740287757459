package app.core;

import app.sticker.edit.panel.PanelCallback;
import app.packs.search.SearchFragmentInjector;
import app.profile.CropFragmentInjector;

/**
 * Component base implementing the fragment injector interfaces.
 */
public abstract class FragmentComponentBase implements PanelCallback, SearchFragmentInjector, CropFragmentInjector, h.a.a.b.b.b, h.a.b.a {

}
