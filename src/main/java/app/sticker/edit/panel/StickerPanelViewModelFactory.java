/*
 * Assisted factory that builds a StickerPanelViewModel from an Application and a Moshi instance,
 * each taken from its Provider at create time. The SavedStateHandle argument is not passed on.
 */
package app.sticker.edit.panel;

import android.app.Application;

import com.rallevex.sticker.edit.panel.StickerPanelViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class StickerPanelViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Application> appContext;
    public final Provider<Moshi> stickerRepository;

    public StickerPanelViewModelFactory(Provider<Application> appContext, Provider<Moshi> stickerRepository) {
        this.appContext = appContext;
        this.stickerRepository = stickerRepository;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The providers are queried on each create call, so every new view model receives whatever
        // instances the providers return at that moment.
        return new StickerPanelViewModel(this.appContext.get(), this.stickerRepository.get());
    }
}
