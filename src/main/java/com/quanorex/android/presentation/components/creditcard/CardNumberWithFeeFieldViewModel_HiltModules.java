/*
 * Registers CardNumberWithFeeFieldViewModel in Hilt's view-model multibinding maps, keyed lazily
 * by its class. BindsModule adds it to the map of ViewModel instances, while KeyModule adds a flag
 * to the key-set map that lists which view-model classes exist. The outer class only groups these
 * modules and cannot be created.
 */
package com.quanorex.android.presentation.components.creditcard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardNumberWithFeeFieldViewModel_HiltModules {
  private CardNumberWithFeeFieldViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardNumberWithFeeFieldViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CardNumberWithFeeFieldViewModel cardNumberWithFeeFieldViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardNumberWithFeeFieldViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters; the value is always true.
      return true;
    }
  }
}
