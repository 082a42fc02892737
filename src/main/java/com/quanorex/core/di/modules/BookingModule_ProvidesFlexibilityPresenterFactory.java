/*
 * Exposes a FlexibilitySelectionPresenter by resolving a BookingFlexibilitySelectionPresenter and
 * passing it to BookingModule.providesFlexibilityPresenter whenever get is called; the module's
 * return value is checked for null before it is handed back.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.ancillaries.flexibility.logic.BookingFlexibilitySelectionPresenter;
import com.quanorex.common.ancillaries.flexibility.logic.FlexibilitySelectionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingModule_ProvidesFlexibilityPresenterFactory
    implements Factory<FlexibilitySelectionPresenter> {
  private final BookingModule module;

  /**
   * Provider of the concrete booking presenter; it is read only inside get and never at
   * construction.
   */
  private final Provider<BookingFlexibilitySelectionPresenter> presenterProvider;

  public BookingModule_ProvidesFlexibilityPresenterFactory(
      BookingModule module, Provider<BookingFlexibilitySelectionPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FlexibilitySelectionPresenter get() {
    return providesFlexibilityPresenter(module, presenterProvider.get());
  }

  public static BookingModule_ProvidesFlexibilityPresenterFactory create(
      BookingModule module, Provider<BookingFlexibilitySelectionPresenter> presenterProvider) {
    return new BookingModule_ProvidesFlexibilityPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link BookingModule#providesFlexibilityPresenter}. */
  public static FlexibilitySelectionPresenter providesFlexibilityPresenter(
      BookingModule instance, BookingFlexibilitySelectionPresenter presenter) {
    // A null from the module becomes a NullPointerException here, so callers of get never receive
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFlexibilityPresenter(presenter));
  }
}
