/*
 * Registers IberiaPlusExistingUserRegisterViewModel with Hilt through two Dagger modules that use
 * the same lazy class key. BindsModule puts the view model into the map of view models, and
 * KeyModule puts the key into the key set.
 */
package com.quanorex.android.features.user.features.signin.existinguser;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IberiaPlusExistingUserRegisterViewModel_HiltModules {
  private IberiaPlusExistingUserRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IberiaPlusExistingUserRegisterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IberiaPlusExistingUserRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IberiaPlusExistingUserRegisterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value carries no meaning beyond marking the key as present in the key set.
      return true;
    }
  }
}
