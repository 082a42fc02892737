/*
 * Registers MealOptionsViewModel with Hilt through two Dagger modules that share one class key:
 * BindsModule maps that key to the injected view model typed as ViewModel, and KeyModule adds the
 * same key to Hilt's view-model key set with a value of true.
 */
package com.quanorex.android.features.ancillaries.screen.meals.mealoptions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MealOptionsViewModel_HiltModules {
  private MealOptionsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed, because Dagger turns this abstract method into a map entry from the class
     * key to the MealOptionsViewModel it can inject.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MealOptionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MealOptionsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MealOptionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
