/*
 * Declares two Dagger modules that register PaymentConfirmationViewModel with Hilt's view model
 * maps under the same lazy class key. BindsModule puts the injected view model into the map of
 * ViewModel bindings. KeyModule puts a true flag into the key set, which marks the class as one
 * Hilt may create through injection.
 */
package com.quanorex.android.features.payment.screens.confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentConfirmationViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two nested modules.
   */
  private PaymentConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentConfirmationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentConfirmationViewModel input);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentConfirmationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the entry's key is what counts.
      return true;
    }
  }
}
