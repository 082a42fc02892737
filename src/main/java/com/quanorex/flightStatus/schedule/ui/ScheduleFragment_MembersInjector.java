/*
 * Sets a ScheduleFragment's presenter field from a Dagger provider. create wraps the provider, and
 * injectMembers pulls one presenter per call and assigns it through the static injectPresenter.
 */
package com.quanorex.flightStatus.schedule.ui;

import com.quanorex.flightStatus.schedule.logic.SchedulePresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<SchedulePresenter> presenterProvider;

  private ScheduleFragment_MembersInjector(Provider<SchedulePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduleFragment> create(
      Provider<SchedulePresenter> presenterProvider) {
    return new ScheduleFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    // Because the provider is queried on each injection, a recreated fragment gets whatever
    // presenter the provider yields at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ScheduleFragment instance, SchedulePresenter presenter) {
    instance.presenter = presenter;
  }
}
