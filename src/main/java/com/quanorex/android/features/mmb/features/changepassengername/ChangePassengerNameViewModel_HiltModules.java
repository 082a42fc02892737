/*
 * Places ChangePassengerNameViewModel in Hilt's view model map via two Dagger modules sharing one
 * class key; BindsModule contributes the instance and KeyModule the key entry, and each private
 * constructor blocks instantiation.
 */
package com.quanorex.android.features.mmb.features.changepassengername;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangePassengerNameViewModel_HiltModules {
  private ChangePassengerNameViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChangePassengerNameViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChangePassengerNameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangePassengerNameViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant marker; the map only needs the key to be present.
      return true;
    }
  }
}
