/*
 * Registers the registration view model with Hilt under its fully qualified class name.
 * BindsModule binds the instance into a string-keyed ViewModel map, and KeyModule contributes the
 * same name to a set of keys. Both literals must be the class's exact name, or the entries will
 * not line up.
 */
package com.quanorex.android.presentation.screens.member;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IberiaPlusRegisterViewModel_HiltModules {
  private IberiaPlusRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quanorex.android.presentation.screens.member.IberiaPlusRegisterViewModel")
    public abstract ViewModel binds(IberiaPlusRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quanorex.android.presentation.screens.member.IberiaPlusRegisterViewModel";
    }
  }
}
