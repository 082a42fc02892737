/*
 * Registers ExpiredPasswordErrorViewModel with Hilt under its class key in two modules.
 * BindsModule binds the instance into the view model map, and KeyModule adds the class to the key
 * set.
 */
package com.quanorex.android.features.user.features.signin.expired_password.error;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExpiredPasswordErrorViewModel_HiltModules {
  private ExpiredPasswordErrorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ExpiredPasswordErrorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ExpiredPasswordErrorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ExpiredPasswordErrorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the entry's class key marks the view model.
      return true;
    }
  }
}
