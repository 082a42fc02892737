/*
 * Registers InvoiceListScreenViewModel with Hilt's view-model lookup. BindsModule adds the view
 * model to a map keyed lazily by its class, under the HiltViewModelMap qualifier. KeyModule adds a
 * matching entry to the key set under the same class key.
 */
package com.quanorex.android.features.mmb.features.invoice.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoiceListScreenViewModel_HiltModules {
  private InvoiceListScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvoiceListScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InvoiceListScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InvoiceListScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key is what registers the class; the value is always true.
      return true;
    }
  }
}
