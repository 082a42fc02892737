/*
 * Registers InvoiceListScreenViewModel with Hilt: BindsModule adds the view model to the ViewModel
 * map under its fully qualified class name, and KeyModule contributes that same name to a set of
 * strings.
 */
package com.quanorex.android.presentation.screens.invoice.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InvoiceListScreenViewModel_HiltModules {
  private InvoiceListScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quanorex.android.presentation.screens.invoice.list.InvoiceListScreenViewModel")
    public abstract ViewModel binds(InvoiceListScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quanorex.android.presentation.screens.invoice.list.InvoiceListScreenViewModel";
    }
  }
}
