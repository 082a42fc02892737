/*
 * Registers EsimViewModel in Hilt's view-model maps. BindsModule puts the view model under its
 * class key in the HiltViewModelMap. KeyModule adds the same class key to the key set, so the key
 * can be listed without building the view model.
 */
package com.quanorex.android.features.ancillaries.screen.esim;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EsimViewModel_HiltModules {
  private EsimViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EsimViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EsimViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EsimViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
