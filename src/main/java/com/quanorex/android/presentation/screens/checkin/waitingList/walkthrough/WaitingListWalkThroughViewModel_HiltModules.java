/*
 * Registers WaitingListWalkThroughViewModel with Hilt through two map entries under the same class
 * key: KeyModule adds the class to Hilt's key set, and BindsModule puts the view model, typed as
 * ViewModel, into the map that Hilt's view model factory draws from.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WaitingListWalkThroughViewModel_HiltModules {
  private WaitingListWalkThroughViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WaitingListWalkThroughViewModel.class)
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
    @LazyClassKey(WaitingListWalkThroughViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WaitingListWalkThroughViewModel vm);
  }
}
