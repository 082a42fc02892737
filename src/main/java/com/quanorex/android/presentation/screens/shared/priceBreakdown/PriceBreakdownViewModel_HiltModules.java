/*
 * Registers PriceBreakdownViewModel for Hilt's ViewModel lookup. BindsModule maps the class's
 * fully qualified name to the injected instance in a ViewModel map. KeyModule contributes the
 * identical name to a string set. Neither nested module can be instantiated, because each
 * constructor is private.
 */
package com.quanorex.android.presentation.screens.shared.priceBreakdown;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PriceBreakdownViewModel_HiltModules {
  private PriceBreakdownViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quanorex.android.presentation.screens.shared.priceBreakdown.PriceBreakdownViewModel")
    public abstract ViewModel binds(PriceBreakdownViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey in BindsModule character for character. Changing one string without
      // the other would separate this set entry from its map key.
      return "com.quanorex.android.presentation.screens.shared.priceBreakdown.PriceBreakdownViewModel";
    }
  }
}
