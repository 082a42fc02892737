/*
 * Registers AircheckFormsViewModelOLD with Hilt's view model map. KeyModule adds the lazy class
 * key to the key set, with true as its value. BindsModule maps the same key to the view model,
 * bound as a ViewModel, so the key-set entry and the binding match.
 */
package com.quanorex.android.presentation.screens.mmb;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AircheckFormsViewModelOLD_HiltModules {
  private AircheckFormsViewModelOLD_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AircheckFormsViewModelOLD.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AircheckFormsViewModelOLD.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AircheckFormsViewModelOLD vm);
  }
}
