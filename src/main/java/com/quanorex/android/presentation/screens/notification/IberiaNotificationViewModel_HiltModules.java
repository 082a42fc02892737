/*
 * Registers IberiaNotificationViewModel in Hilt's view-model maps under a lazy class key.
 * BindsModule binds the view model into the ViewModel map, and KeyModule puts true into the
 * key-set map so the class counts as injectable. Both use the same class as their key.
 */
package com.quanorex.android.presentation.screens.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IberiaNotificationViewModel_HiltModules {
  private IberiaNotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IberiaNotificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IberiaNotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IberiaNotificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
