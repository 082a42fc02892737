/*
 * Provides an InsurancePresenter by resolving a BookingInsurancePresenter and passing it to
 * BookingModule.providesInsurancePresenter on each get call; the result is checked so that null is
 * never returned.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.ancillaries.insurance.logic.BookingInsurancePresenter;
import com.quanorex.common.ancillaries.insurance.logic.InsurancePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingModule_ProvidesInsurancePresenterFactory
    implements Factory<InsurancePresenter> {
  private final BookingModule module;

  private final Provider<BookingInsurancePresenter> presenterProvider;

  public BookingModule_ProvidesInsurancePresenterFactory(
      BookingModule module, Provider<BookingInsurancePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InsurancePresenter get() {
    // The concrete presenter is looked up anew on each call, so sharing depends on that Provider's
    // scope.
    return providesInsurancePresenter(module, presenterProvider.get());
  }

  public static BookingModule_ProvidesInsurancePresenterFactory create(
      BookingModule module, Provider<BookingInsurancePresenter> presenterProvider) {
    // Builds the same factory the constructor would; no dependency is resolved yet.
    return new BookingModule_ProvidesInsurancePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link BookingModule#providesInsurancePresenter}. */
  public static InsurancePresenter providesInsurancePresenter(
      BookingModule instance, BookingInsurancePresenter presenter) {
    // A null return from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.providesInsurancePresenter(presenter));
  }
}
