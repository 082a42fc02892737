/*
 * Registers InvoiceRequestScreenViewModel with Hilt's view-model lookup. BindsModule puts the view
 * model into a map keyed lazily by its class, under the HiltViewModelMap qualifier. KeyModule adds
 * the same class key to the key set.
 */
package com.quanorex.android.features.mmb.features.invoice.request;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoiceRequestScreenViewModel_HiltModules {
  private InvoiceRequestScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvoiceRequestScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InvoiceRequestScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InvoiceRequestScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key is what registers the class; the value is always true.
      return true;
    }
  }
}
