/*
 * Registers ConfirmBirthViewModel with Hilt's view model map. BindsModule exposes the injected
 * view model as a ViewModel under its class key, and KeyModule adds that key to the key set.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConfirmBirthViewModel_HiltModules {
  private ConfirmBirthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body, because Dagger supplies the view model's own injectable construction as
     * the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConfirmBirthViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmBirthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConfirmBirthViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
