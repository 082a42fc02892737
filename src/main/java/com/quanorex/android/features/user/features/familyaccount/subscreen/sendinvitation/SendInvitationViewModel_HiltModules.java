/*
 * Registers SendInvitationViewModel with Hilt's view model lookup through two map entries keyed by
 * its class. BindsModule maps the key to the injected view model. KeyModule puts the same key,
 * with the value true, into the key set Hilt checks for injectable view models.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SendInvitationViewModel_HiltModules {
  private SendInvitationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SendInvitationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SendInvitationViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SendInvitationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
