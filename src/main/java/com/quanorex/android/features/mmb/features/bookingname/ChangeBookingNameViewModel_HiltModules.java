/*
 * Registers ChangeBookingNameViewModel with Hilt's view model map through two Dagger modules keyed
 * by the same class; the private constructors leave the outer class and BindsModule as containers
 * only.
 */
package com.quanorex.android.features.mmb.features.bookingname;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangeBookingNameViewModel_HiltModules {
  private ChangeBookingNameViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the view model itself and stores it under its class key as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChangeBookingNameViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChangeBookingNameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangeBookingNameViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
