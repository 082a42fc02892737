/*
 * Registers CardNumberFieldViewModel in Hilt's view-model multibinding maps, using its class as a
 * lazy key. BindsModule puts the view model into the map of ViewModel instances, and KeyModule
 * puts a flag into the key-set map of available view-model classes. The outer class only groups
 * the two modules and cannot be instantiated.
 */
package com.quanorex.android.presentation.components.creditcard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardNumberFieldViewModel_HiltModules {
  private CardNumberFieldViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardNumberFieldViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CardNumberFieldViewModel cardNumberFieldViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardNumberFieldViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map key registers the class; the boolean value is always true.
      return true;
    }
  }
}
