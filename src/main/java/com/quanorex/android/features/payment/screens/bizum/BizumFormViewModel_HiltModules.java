/*
 * Holds two Dagger modules that register BizumFormViewModel with Hilt's view model maps, each
 * keyed lazily by the view model's class.
 */
package com.quanorex.android.features.payment.screens.bizum;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BizumFormViewModel_HiltModules {
  private BizumFormViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected view model as a ViewModel map entry under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BizumFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BizumFormViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to the key set; true only marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BizumFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
