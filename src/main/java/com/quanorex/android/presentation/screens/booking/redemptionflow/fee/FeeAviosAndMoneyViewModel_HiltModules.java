/*
 * Registers FeeAviosAndMoneyViewModel with Hilt's view model map. BindsModule binds it as a
 * ViewModel under its class key, and KeyModule puts the same class key, mapped to true, into the
 * key set.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.fee;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FeeAviosAndMoneyViewModel_HiltModules {
  private FeeAviosAndMoneyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FeeAviosAndMoneyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FeeAviosAndMoneyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeeAviosAndMoneyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the entry exists to add the class key, and the value never varies.
      return true;
    }
  }
}
