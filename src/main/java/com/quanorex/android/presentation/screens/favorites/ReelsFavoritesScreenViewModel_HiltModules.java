/*
 * Registers ReelsFavoritesScreenViewModel with Hilt's view model maps. BindsModule puts the view
 * model into the HiltViewModelMap binding map, and KeyModule puts true into the matching key set,
 * both under the same lazy class key.
 */
package com.quanorex.android.presentation.screens.favorites;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReelsFavoritesScreenViewModel_HiltModules {
    private ReelsFavoritesScreenViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(ReelsFavoritesScreenViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(ReelsFavoritesScreenViewModel viewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ReelsFavoritesScreenViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Only the entry's presence under the key matters; the value is always true.
            return true;
        }
    }
}
