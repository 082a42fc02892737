/*
 * Registers ChangePassengerNameViewModel with Hilt through two Dagger modules that must agree on
 * one string: BindsModule enters the view model into a ViewModel map under its fully qualified
 * class name, and KeyModule adds that same name to a set of strings.
 */
package com.quanorex.android.presentation.screens.mmb.changepassengername;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePassengerNameViewModel_HiltModules {
  private ChangePassengerNameViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the value KeyModule.provide returns must be identical; if they drift apart, the
     * set entry and the map entry no longer name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel")
    public abstract ViewModel binds(ChangePassengerNameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel";
    }
  }
}
