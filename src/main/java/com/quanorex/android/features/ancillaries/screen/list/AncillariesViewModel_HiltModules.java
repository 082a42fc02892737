/*
 * Registers AncillariesViewModel in Hilt's view model map under a lazy class key. BindsModule maps
 * the key to the view model binding, and KeyModule adds the same key to the key set with the value
 * true.
 */
package com.quanorex.android.features.ancillaries.screen.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AncillariesViewModel_HiltModules {
  /**
   * Only holds the two modules and is never instantiated.
   */
  private AncillariesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AncillariesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AncillariesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AncillariesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
