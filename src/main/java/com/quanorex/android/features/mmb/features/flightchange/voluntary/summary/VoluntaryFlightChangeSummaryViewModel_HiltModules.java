/*
 * Registers VoluntaryFlightChangeSummaryViewModel with Hilt's view model map using two Dagger
 * modules keyed by the same class. One module adds the class to the key set with a constant true.
 * The other binds the injected view model as the ViewModel for that key.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.summary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoluntaryFlightChangeSummaryViewModel_HiltModules {
  private VoluntaryFlightChangeSummaryViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoluntaryFlightChangeSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    /**
     * binds has no body. Dagger treats it as a declaration that the injected summary view model is
     * the map value for this class key.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VoluntaryFlightChangeSummaryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoluntaryFlightChangeSummaryViewModel vm);
  }
}
