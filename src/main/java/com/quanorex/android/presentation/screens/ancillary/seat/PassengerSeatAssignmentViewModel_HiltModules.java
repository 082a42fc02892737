/*
 * Registers PassengerSeatAssignmentViewModel with Hilt through two Dagger modules. One adds the
 * ViewModel to a string-keyed ViewModel map, and the other adds the same class-name string to a
 * set of keys.
 */
package com.quanorex.android.presentation.screens.ancillary.seat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PassengerSeatAssignmentViewModel_HiltModules {
  private PassengerSeatAssignmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string KeyModule contributes, since both identify
     * the ViewModel by its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.quanorex.android.presentation.screens.ancillary.seat.PassengerSeatAssignmentViewModel")
    public abstract ViewModel binds(PassengerSeatAssignmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quanorex.android.presentation.screens.ancillary.seat.PassengerSeatAssignmentViewModel";
    }
  }
}
