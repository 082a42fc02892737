/*
 * Registers the confirmation view model in Hilt's view model map through two Dagger modules.
 * KeyModule puts a constant true into the key set under the view model's lazy class key.
 * BindsModule binds the view model to the ViewModel type under that same key, so both entries must
 * use the same class for the lookup to match.
 */
package com.quanorex.android.features.user.features.signin.registerconfirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IberiaPlusSuccessfulRegisterViewModel_HiltModules {
  private IberiaPlusSuccessfulRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IberiaPlusSuccessfulRegisterViewModel.class)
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
    @LazyClassKey(IberiaPlusSuccessfulRegisterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IberiaPlusSuccessfulRegisterViewModel vm);
  }
}
