/*
 * Registers BaggageTrackingEmptyViewModel in Hilt's view model map through two modules.
 * BindsModule maps the class key to the view model instance, and KeyModule adds the same key to
 * the key set.
 */
package com.quanorex.android.features.mmb.features.baggageTracking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BaggageTrackingEmptyViewModel_HiltModules {
  private BaggageTrackingEmptyViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BaggageTrackingEmptyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BaggageTrackingEmptyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BaggageTrackingEmptyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the only value this entry ever holds; the class key of the entry is
      // what the key set collects.
      return true;
    }
  }
}
