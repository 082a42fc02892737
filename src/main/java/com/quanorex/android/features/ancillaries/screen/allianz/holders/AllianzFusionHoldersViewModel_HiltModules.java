/*
 * Registers AllianzFusionHoldersViewModel in two parts. KeyModule adds the class key to the Hilt
 * view model key set, with a constant true as its value. BindsModule maps the same lazy class key
 * to the view model, typed as ViewModel, so the view model can be found and built by its class.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.holders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AllianzFusionHoldersViewModel_HiltModules {
  private AllianzFusionHoldersViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AllianzFusionHoldersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AllianzFusionHoldersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AllianzFusionHoldersViewModel viewModel);
  }
}
