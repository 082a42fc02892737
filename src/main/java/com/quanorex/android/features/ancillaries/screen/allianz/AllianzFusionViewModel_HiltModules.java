/*
 * Registers AllianzFusionViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into the ViewModel map under its class key. KeyModule adds that same key to Hilt's key
 * set.
 */
package com.quanorex.android.features.ancillaries.screen.allianz;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AllianzFusionViewModel_HiltModules {
  private AllianzFusionViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AllianzFusionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AllianzFusionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is only a marker; what matters is that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AllianzFusionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
