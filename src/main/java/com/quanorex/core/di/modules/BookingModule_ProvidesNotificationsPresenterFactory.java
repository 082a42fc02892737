/*
 * Supplies NotificationsPresenter through BookingModule. get() takes a NotificationsPresenter from
 * its provider, passes it to providesNotificationsPresenter and returns whatever the module gives
 * back. Input and output share one type, so the module method decides whether the provided
 * instance comes back as is.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.notifications.logic.NotificationsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingModule_ProvidesNotificationsPresenterFactory
    implements Factory<NotificationsPresenter> {
  private final BookingModule module;

  private final Provider<NotificationsPresenter> notificationsPresenterProvider;

  public BookingModule_ProvidesNotificationsPresenterFactory(
      BookingModule module,
      Provider<NotificationsPresenter> notificationsPresenterProvider) {
    this.module = module;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
  }

  /**
   * The provider is asked again on every call, and nothing is cached here.
   */
  @Override
  public NotificationsPresenter get() {
    return providesNotificationsPresenter(
        module, notificationsPresenterProvider.get());
  }

  public static BookingModule_ProvidesNotificationsPresenterFactory create(
      BookingModule module,
      Provider<NotificationsPresenter> notificationsPresenterProvider) {
    return new BookingModule_ProvidesNotificationsPresenterFactory(
        module, notificationsPresenterProvider);
  }

  /**
   * Throws a NullPointerException with the message below when the module returns null. Otherwise
   * the module's result is returned unchanged.
   */
  public static NotificationsPresenter providesNotificationsPresenter(
      BookingModule instance, NotificationsPresenter notificationsPresenter) {
    return Preconditions.checkNotNull(
        instance.providesNotificationsPresenter(notificationsPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
