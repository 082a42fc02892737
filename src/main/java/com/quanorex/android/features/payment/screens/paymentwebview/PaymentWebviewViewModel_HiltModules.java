/*
 * Registers PaymentWebviewViewModel for Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance into the HiltViewModelMap-qualified map of ViewModel, and
 * KeyModule adds true under the same LazyClassKey to the KeySet map, so the two entries line up.
 */
package com.quanorex.android.features.payment.screens.paymentwebview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentWebviewViewModel_HiltModules {
  private PaymentWebviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentWebviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentWebviewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentWebviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
