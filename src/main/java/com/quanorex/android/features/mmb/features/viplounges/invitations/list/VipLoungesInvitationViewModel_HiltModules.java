/*
 * Registers VipLoungesInvitationViewModel in Hilt's view model map. BindsModule exposes it as a
 * ViewModel under its class key, and KeyModule adds the same key to the key set.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VipLoungesInvitationViewModel_HiltModules {
  private VipLoungesInvitationViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(VipLoungesInvitationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VipLoungesInvitationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(VipLoungesInvitationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This is a constant marker value; the entry exists only so the class key appears in the key
      // set.
      return true;
    }
  }
}
