/*
 * Declares the call SearchFragmentBase makes on the generated component to inject SearchFragment.
 */
package app.packs.search;

import com.rallevex.sticker.packs.search.SearchFragment;

public interface SearchFragmentInjector {
    void injectSearch(SearchFragment searchFragment);
}
