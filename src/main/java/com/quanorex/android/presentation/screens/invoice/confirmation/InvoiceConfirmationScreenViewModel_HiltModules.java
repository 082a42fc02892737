/*
 * Registers InvoiceConfirmationScreenViewModel with Hilt through two Dagger modules: BindsModule
 * puts the view model into a map of ViewModel bindings keyed by its fully qualified class name,
 * and KeyModule adds that same name to a set of strings.
 */
package com.quanorex.android.presentation.screens.invoice.confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InvoiceConfirmationScreenViewModel_HiltModules {
  private InvoiceConfirmationScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string KeyModule.provide returns, so the map entry and the set entry
     * name one view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.quanorex.android.presentation.screens.invoice.confirmation.InvoiceConfirmationScreenViewModel")
    public abstract ViewModel binds(InvoiceConfirmationScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quanorex.android.presentation.screens.invoice.confirmation.InvoiceConfirmationScreenViewModel";
    }
  }
}
