/*
 * Supplies MigrationsFormPresenter objects to Dagger from a CheckinState provider. create stores
 * the provider, get reads it once per call, and newInstance passes the state to the presenter's
 * constructor.
 */
package com.quanorex.checkin.migrationForms;

import com.quanorex.checkin.models.CheckinState;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MigrationsFormPresenter_Factory implements Factory<MigrationsFormPresenter> {
  private final Provider<CheckinState> checkinStateProvider;

  private MigrationsFormPresenter_Factory(Provider<CheckinState> checkinStateProvider) {
    this.checkinStateProvider = checkinStateProvider;
  }

  @Override
  public MigrationsFormPresenter get() {
    // Builds a new presenter on each call; whether those presenters share one CheckinState depends
    // on how the provider is scoped.
    return newInstance(checkinStateProvider.get());
  }

  public static MigrationsFormPresenter_Factory create(
      Provider<CheckinState> checkinStateProvider) {
    return new MigrationsFormPresenter_Factory(checkinStateProvider);
  }

  public static MigrationsFormPresenter newInstance(CheckinState checkinState) {
    return new MigrationsFormPresenter(checkinState);
  }
}
