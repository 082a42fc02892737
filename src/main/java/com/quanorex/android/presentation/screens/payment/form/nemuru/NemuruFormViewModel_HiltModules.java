/*
 * Registers NemuruFormViewModel with Hilt's view model maps using two Dagger modules keyed by the
 * same lazy class key. KeyModule adds a true flag to the key set, and BindsModule maps that key to
 * the injected view model.
 */
package com.quanorex.android.presentation.screens.payment.form.nemuru;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NemuruFormViewModel_HiltModules {
  private NemuruFormViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NemuruFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NemuruFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NemuruFormViewModel viewModel);
  }
}
