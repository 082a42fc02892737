/*
 * Registers the successful-registration view model with Hilt under its fully qualified class name.
 * BindsModule places the instance into a string-keyed ViewModel map, and KeyModule adds the same
 * name to a set of keys. The two literals must stay identical to the class name.
 */
package com.quanorex.android.presentation.screens.member;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IberiaPlusSuccessfulRegisterViewModel_HiltModules {
  private IberiaPlusSuccessfulRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quanorex.android.presentation.screens.member.IberiaPlusSuccessfulRegisterViewModel")
    public abstract ViewModel binds(IberiaPlusSuccessfulRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quanorex.android.presentation.screens.member.IberiaPlusSuccessfulRegisterViewModel";
    }
  }
}
