/*
 * Registers FlexibilityViewModel in Hilt's view-model maps. BindsModule places the view model
 * under its class key in the HiltViewModelMap. KeyModule contributes the same class key to the key
 * set, so the key is known without creating the view model.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FlexibilityViewModel_HiltModules {
  private FlexibilityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FlexibilityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FlexibilityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FlexibilityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
