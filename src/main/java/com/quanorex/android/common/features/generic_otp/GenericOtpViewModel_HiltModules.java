/*
 * Registers GenericOtpViewModel with Hilt's view model maps: BindsModule puts the view model under
 * its class key in HiltViewModelMap, and KeyModule adds an entry under the same key in the key
 * set.
 */
package com.quanorex.android.common.features.generic_otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GenericOtpViewModel_HiltModules {
  private GenericOtpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GenericOtpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GenericOtpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GenericOtpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set counts; the value is always true.
      return true;
    }
  }
}
