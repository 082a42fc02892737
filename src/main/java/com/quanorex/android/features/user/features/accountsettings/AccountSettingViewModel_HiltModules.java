package com.quanorex.android.features.user.features.accountsettings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers AccountSettingViewModel with Hilt's view model support through two Dagger modules: one
 * binds the class into the view model map, and the other adds its class key to the key set.
 */
public final class AccountSettingViewModel_HiltModules {
  private AccountSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key-set entry's value is always true, and Hilt reads which classes appear in the set.
      return true;
    }
  }
}
