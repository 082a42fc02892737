/*
 * Registers the home view model with Hilt's view model map in two parts. KeyModule is installed in
 * the activity-retained component and adds the class key to the key set. BindsModule is installed
 * in the view model component and maps the same lazy class key to the view model, bound as a
 * ViewModel. Both entries must share the class key for the two parts to line up.
 */
package com.quanorex.android.presentation.screens.home.modules;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeAviosViewModel_HiltModules {
  private HomeAviosViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeAviosViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeAviosViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeAviosViewModel vm);
  }
}
