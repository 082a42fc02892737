/*
 * Registers PermissionsViewModel with Hilt's ViewModel maps. BindsModule puts the injected
 * instance into the map keyed by the ViewModel class. KeyModule adds the same class key to the key
 * set with the value true.
 */
package com.quanorex.android.presentation.screens.permissions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PermissionsViewModel_HiltModules {
  private PermissionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PermissionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PermissionsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PermissionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key is read from the key set. The value is true for this entry,
      // as for every other.
      return true;
    }
  }
}
