/*
 * Declares the Hilt modules that enter FamilyAccountViewModel into Hilt's view-model maps.
 * BindsModule binds the concrete class as a ViewModel under its lazy class key. KeyModule puts the
 * same key into the key set with the value true, marking the class as one Hilt may create.
 */
package com.quanorex.android.features.user.features.familyaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FamilyAccountViewModel_HiltModules {
  private FamilyAccountViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FamilyAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FamilyAccountViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FamilyAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
