/*
 * Ties PassengersViewModel into Hilt's ViewModel lookup. BindsModule binds it into a map keyed by
 * its class name, and KeyModule contributes that same class name to a string set.
 */
package com.quanorex.android.presentation.screens.booking.passengers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PassengersViewModel_HiltModules {
  private PassengersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quanorex.android.presentation.screens.booking.passengers.PassengersViewModel")
    public abstract ViewModel binds(PassengersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This method is static, so Dagger can call it without creating the module, and the private
     * constructor forbids creating one anyway.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.quanorex.android.presentation.screens.booking.passengers.PassengersViewModel";
    }
  }
}
