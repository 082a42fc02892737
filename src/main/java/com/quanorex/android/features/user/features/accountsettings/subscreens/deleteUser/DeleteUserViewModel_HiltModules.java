/*
 * Registers DeleteUserViewModel with Hilt's view-model map. BindsModule binds the class key to the
 * view model, typed as a ViewModel. KeyModule puts the same key in the key set with the value
 * true.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeleteUserViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(DeleteUserViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeleteUserViewModel vm);

    private BindsModule() {
    }
  }

  @Module
  public static final class KeyModule {
    /**
     * The value is always true; only the key's presence counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DeleteUserViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  private DeleteUserViewModel_HiltModules() {
  }
}
