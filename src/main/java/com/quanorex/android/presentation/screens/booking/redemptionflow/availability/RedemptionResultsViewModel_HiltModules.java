/*
 * Registers RedemptionResultsViewModel with Hilt's view model map. BindsModule binds the class as
 * a ViewModel keyed by its class, and KeyModule adds the same class key, with the value true, to
 * the key set.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.availability;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RedemptionResultsViewModel_HiltModules {
  private RedemptionResultsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RedemptionResultsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RedemptionResultsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RedemptionResultsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a constant; what this entry contributes is the class key.
      return true;
    }
  }
}
