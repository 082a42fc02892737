/*
 * Registers RecommendedDestinationViewModel with Hilt's ViewModel maps. BindsModule binds the
 * injected instance into the ViewModel map keyed by its class. KeyModule puts the same class key
 * into the key set, which records that the class can be created through Hilt.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecommendedDestinationViewModel_HiltModules {
  private RecommendedDestinationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecommendedDestinationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecommendedDestinationViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecommendedDestinationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set reads only which class keys are present. The value is true for this entry, as
      // for every other.
      return true;
    }
  }
}
