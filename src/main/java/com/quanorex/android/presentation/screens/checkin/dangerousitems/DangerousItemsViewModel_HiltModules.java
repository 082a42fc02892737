/*
 * Registers DangerousItemsViewModel in Hilt's ViewModel maps under its class key. BindsModule
 * supplies the view model itself, and KeyModule adds the matching key-set entry.
 */
package com.quanorex.android.presentation.screens.checkin.dangerousitems;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DangerousItemsViewModel_HiltModules {
  private DangerousItemsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DangerousItemsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DangerousItemsViewModel vm);
  }

  /**
   * Contributes only a key. The value true marks DangerousItemsViewModel as present in the key
   * set, and the view model itself comes from BindsModule.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DangerousItemsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
