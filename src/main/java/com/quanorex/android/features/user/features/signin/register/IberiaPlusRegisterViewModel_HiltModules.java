/*
 * Registers the view model with Hilt's view model map through two Dagger modules. KeyModule adds
 * the class to the key set by providing a constant true under its lazy class key. BindsModule maps
 * the same class key to the ViewModel type, so the view model can be looked up by class when it is
 * created.
 */
package com.quanorex.android.features.user.features.signin.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IberiaPlusRegisterViewModel_HiltModules {
  private IberiaPlusRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IberiaPlusRegisterViewModel.class)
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
    @LazyClassKey(IberiaPlusRegisterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IberiaPlusRegisterViewModel vm);
  }
}
