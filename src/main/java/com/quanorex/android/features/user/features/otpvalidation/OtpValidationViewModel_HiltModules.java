/*
 * Registers OtpValidationViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule maps the class key to the view-model binding, and KeyModule adds the same key to the
 * key set with the value true.
 */
package com.quanorex.android.features.user.features.otpvalidation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OtpValidationViewModel_HiltModules {
  /**
   * The private constructor means the outer class cannot be instantiated from outside and only
   * groups the nested modules.
   */
  private OtpValidationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OtpValidationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OtpValidationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OtpValidationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
