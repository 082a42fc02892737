/*
 * Registers SettingsHomeViewModel with Hilt's view-model lookup through two modules: one adds the
 * view model to a map of ViewModel bindings, and the other records its class key in a key set.
 */
package com.quanorex.android.presentation.screens.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsHomeViewModel_HiltModules {
  private SettingsHomeViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Has no body: the map entry reuses whatever binding supplies SettingsHomeViewModel itself.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SettingsHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The value is always true, because only the key's presence in the set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SettingsHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
