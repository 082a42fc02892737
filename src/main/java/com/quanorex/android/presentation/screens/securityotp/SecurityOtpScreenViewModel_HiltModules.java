/*
 * Registers SecurityOtpScreenViewModel with Hilt's view-model lookup through two modules: one puts
 * the view model into a map of ViewModel bindings, and the other marks its class key in a key set.
 */
package com.quanorex.android.presentation.screens.securityotp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SecurityOtpScreenViewModel_HiltModules {
  private SecurityOtpScreenViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Has no body: the map entry reuses whatever binding supplies SecurityOtpScreenViewModel
     * itself.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SecurityOtpScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SecurityOtpScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The value is always true, because only the key's presence in the set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SecurityOtpScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
