/*
 * Registers CreateNewPasswordViewModel with Hilt through two Dagger modules that share one lazy
 * class key. BindsModule maps that key to the view model binding, and KeyModule adds the key to
 * the key set.
 */
package com.quanorex.android.features.user.features.signin.expired_password.create_pass;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateNewPasswordViewModel_HiltModules {
  private CreateNewPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateNewPasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateNewPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateNewPasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks the key as present in the key set.
      return true;
    }
  }
}
