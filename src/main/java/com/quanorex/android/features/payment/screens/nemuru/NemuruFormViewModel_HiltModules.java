/*
 * Registers NemuruFormViewModel with Hilt's view-model maps. BindsModule binds it as a ViewModel
 * under a lazy class key, and KeyModule adds that same key to the key set.
 */
package com.quanorex.android.features.payment.screens.nemuru;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NemuruFormViewModel_HiltModules {
  private NemuruFormViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NemuruFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NemuruFormViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NemuruFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is that the key is present in the set.
      return true;
    }
  }
}
