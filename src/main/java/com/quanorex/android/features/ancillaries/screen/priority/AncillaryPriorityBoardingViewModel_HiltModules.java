/*
 * Registers AncillaryPriorityBoardingViewModel with Hilt using two modules that share its class
 * key: BindsModule maps that key to the injected view model typed as ViewModel, and KeyModule adds
 * the key to Hilt's view-model key set with the value true.
 */
package com.quanorex.android.features.ancillaries.screen.priority;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AncillaryPriorityBoardingViewModel_HiltModules {
  private AncillaryPriorityBoardingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is written, since Dagger treats this abstract method as a map entry from the class
     * key to the AncillaryPriorityBoardingViewModel it can inject.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AncillaryPriorityBoardingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AncillaryPriorityBoardingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AncillaryPriorityBoardingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
