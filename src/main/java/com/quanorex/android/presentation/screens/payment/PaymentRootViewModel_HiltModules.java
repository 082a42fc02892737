/*
 * Registers PaymentRootViewModel with Hilt's view model map. BindsModule puts its binding into
 * that map under a lazily resolved class key, and KeyModule adds the same key to the key set that
 * marks the class as a Hilt view model.
 */
package com.quanorex.android.presentation.screens.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentRootViewModel_HiltModules {
  private PaymentRootViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentRootViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentRootViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentRootViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
