/*
 * Registers ApisFormViewModel with Hilt's ViewModel lookup in two halves. BindsModule puts the
 * injected instance into a multibound map of ViewModel, keyed by the class's fully qualified name.
 * KeyModule adds that same name to a multibound set of strings. Both strings are identical, so the
 * set entry and the map key refer to the same ViewModel.
 */
package com.quanorex.android.presentation.screens.shared.apis;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ApisFormViewModel_HiltModules {
  private ApisFormViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quanorex.android.presentation.screens.shared.apis.ApisFormViewModel")
    public abstract ViewModel binds(ApisFormViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quanorex.android.presentation.screens.shared.apis.ApisFormViewModel";
    }
  }
}
