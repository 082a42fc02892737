/*
 * Registers the existing-user registration view model with Hilt under its fully qualified class
 * name. BindsModule puts the instance into a string-keyed ViewModel map, and KeyModule adds the
 * same name to a set of keys. The two strings must match each other for the entries to pair up.
 */
package com.quanorex.android.presentation.screens.member;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IberiaPlusExistingUserRegisterViewModel_HiltModules {
  private IberiaPlusExistingUserRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quanorex.android.presentation.screens.member.IberiaPlusExistingUserRegisterViewModel")
    public abstract ViewModel binds(IberiaPlusExistingUserRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quanorex.android.presentation.screens.member.IberiaPlusExistingUserRegisterViewModel";
    }
  }
}
