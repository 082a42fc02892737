/*
 * Registers WaitingListViewModel with Hilt's ViewModel support through two Dagger modules.
 * BindsModule maps the injected instance under its class key, and KeyModule adds that same key
 * with the value true to the key set that marks which ViewModels are injectable.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WaitingListViewModel_HiltModules {
  private WaitingListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WaitingListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WaitingListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WaitingListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
