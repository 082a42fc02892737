/*
 * Registers InvoiceRequestScreenViewModel with Hilt: BindsModule maps the view model into the
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a set
 * of strings.
 */
package com.quanorex.android.presentation.screens.invoice.request;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InvoiceRequestScreenViewModel_HiltModules {
  private InvoiceRequestScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quanorex.android.presentation.screens.invoice.request.InvoiceRequestScreenViewModel")
    public abstract ViewModel binds(InvoiceRequestScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quanorex.android.presentation.screens.invoice.request.InvoiceRequestScreenViewModel";
    }
  }
}
