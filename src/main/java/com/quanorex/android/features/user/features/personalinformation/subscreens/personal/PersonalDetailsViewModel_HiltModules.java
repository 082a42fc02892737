/*
 * Registers PersonalDetailsViewModel with Hilt's view model maps using two Dagger modules under
 * the same lazy class key. KeyModule puts the class into the key set, and BindsModule exposes the
 * view model as a ViewModel under that key.
 */
package com.quanorex.android.features.user.features.personalinformation.subscreens.personal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PersonalDetailsViewModel_HiltModules {
  /**
   * The outer class only groups the modules and cannot be instantiated.
   */
  private PersonalDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PersonalDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean has no meaning of its own; only the key's presence in the set matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PersonalDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PersonalDetailsViewModel vm);
  }
}
