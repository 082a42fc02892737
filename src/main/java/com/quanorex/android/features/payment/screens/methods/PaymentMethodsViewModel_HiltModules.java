/*
 * Registers PaymentMethodsViewModel with Hilt's view-model maps. BindsModule binds it as a
 * ViewModel under a lazy class key, and KeyModule adds the same key to the key set.
 */
package com.quanorex.android.features.payment.screens.methods;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentMethodsViewModel_HiltModules {
  private PaymentMethodsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentMethodsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentMethodsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentMethodsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what counts is the key's presence in the set.
      return true;
    }
  }
}
