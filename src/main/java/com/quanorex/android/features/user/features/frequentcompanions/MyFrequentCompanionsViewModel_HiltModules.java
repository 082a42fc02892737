/*
 * Registers MyFrequentCompanionsViewModel with Hilt's view model lookup under its class key.
 * BindsModule maps that key to the injected view model. KeyModule adds the same key, with the
 * value true, to the key set Hilt consults to tell which view models it can create.
 */
package com.quanorex.android.features.user.features.frequentcompanions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyFrequentCompanionsViewModel_HiltModules {
  private MyFrequentCompanionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyFrequentCompanionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyFrequentCompanionsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyFrequentCompanionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
