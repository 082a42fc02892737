/*
 * Registers HomeNextFlightViewModel with Hilt's view model maps. BindsModule maps it into the
 * HiltViewModelMap bindings, and KeyModule adds true to the key set, each under the
 * HomeNextFlightViewModel lazy class key, which the two must share.
 */
package com.quanorex.android.presentation.screens.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeNextFlightViewModel_HiltModules {
    private HomeNextFlightViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(HomeNextFlightViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(HomeNextFlightViewModel viewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(HomeNextFlightViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The map value is fixed at true; the key alone marks the class as registered.
            return true;
        }
    }
}
