/*
 * Registers InvoiceConfirmationScreenViewModel with Hilt's view model map through two Dagger
 * modules that share one class key. KeyModule contributes a constant true to the key set, and
 * BindsModule maps the key to the injected view model.
 */
package com.quanorex.android.features.mmb.features.invoice.confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoiceConfirmationScreenViewModel_HiltModules {
  /**
   * Never instantiated. The class only namespaces the two modules.
   */
  private InvoiceConfirmationScreenViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InvoiceConfirmationScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvoiceConfirmationScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InvoiceConfirmationScreenViewModel vm);
  }
}
