/*
 * Registers ApisViewModel with Hilt's view model multibindings. BindsModule puts the view model
 * into the map of ViewModel bindings, keyed lazily by its class, and KeyModule adds the same class
 * key to the key set with the value true.
 */
package com.quanorex.android.presentation.screens.shared.apis;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ApisViewModel_HiltModules {
  private ApisViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ApisViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ApisViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ApisViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
