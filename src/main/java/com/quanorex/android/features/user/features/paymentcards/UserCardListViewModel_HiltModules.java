/*
 * Registers UserCardListViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a ViewModel map keyed lazily by its class. KeyModule adds the same class key with the value
 * true to a key set map.
 */
package com.quanorex.android.features.user.features.paymentcards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserCardListViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two modules.
   */
  private UserCardListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserCardListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserCardListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserCardListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
