/*
 * Registers BookingDestinationViewModel with Hilt. BindsModule maps the view model's class key to
 * the concrete view model as a ViewModel, and KeyModule puts that same key into the key set by
 * providing true.
 */
package com.quanorex.android.presentation.screens.bookingdestinations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookingDestinationViewModel_HiltModules {
  private BookingDestinationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookingDestinationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BookingDestinationViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookingDestinationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks the key as present.
      return true;
    }
  }
}
