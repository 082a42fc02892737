/*
 * Registers CommunicationPreferencesViewModel with Hilt's view-model map in two parts. BindsModule
 * maps the class key to the view model itself, typed as a ViewModel. KeyModule adds the same key
 * to a key set with the value true.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommunicationPreferencesViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CommunicationPreferencesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommunicationPreferencesViewModel vm);

    private BindsModule() {
    }
  }

  @Module
  public static final class KeyModule {
    /**
     * The true value carries no meaning beyond marking the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CommunicationPreferencesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }

  private CommunicationPreferencesViewModel_HiltModules() {
  }
}
