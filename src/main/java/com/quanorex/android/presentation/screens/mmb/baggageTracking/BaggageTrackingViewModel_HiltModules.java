/*
 * Registers the baggage-tracking view model with Hilt under its fully qualified class name.
 * BindsModule binds the instance into a string-keyed ViewModel map, and KeyModule contributes the
 * same name to a set of keys. Renaming the class requires both literals to change together.
 */
package com.quanorex.android.presentation.screens.mmb.baggageTracking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaggageTrackingViewModel_HiltModules {
  private BaggageTrackingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quanorex.android.presentation.screens.mmb.baggageTracking.BaggageTrackingViewModel")
    public abstract ViewModel binds(BaggageTrackingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quanorex.android.presentation.screens.mmb.baggageTracking.BaggageTrackingViewModel";
    }
  }
}
