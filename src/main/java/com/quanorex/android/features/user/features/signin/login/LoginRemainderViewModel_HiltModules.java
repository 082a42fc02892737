/*
 * Registers LoginRemainderViewModel with Hilt under its class key in two modules. BindsModule
 * binds the instance into the view model map, and KeyModule adds its key to the key set.
 */
package com.quanorex.android.features.user.features.signin.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginRemainderViewModel_HiltModules {
  private LoginRemainderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginRemainderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginRemainderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginRemainderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the meaning lies in the entry's class key.
      return true;
    }
  }
}
