/*
 * Supplies an InsuranceHolderInfoPresenter built by
 * BookingModule.providesInsuranceHolderInfoPresenter from the booking state, a view-model builder
 * and localization utilities. The three Providers are stored at construction and queried only
 * inside get, in the order of the module method's parameters. The static proxy then calls the
 * module and rejects a null result.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderInfoPresenter;
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceHolderInfoViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingModule_ProvidesInsuranceHolderInfoPresenterFactory
    implements Factory<InsuranceHolderInfoPresenter> {
  private final BookingModule module;

  private final Provider<BookingState> stateProvider;

  /**
   * Provider of the view-model builder, whose value is passed to the module second, between the
   * state and the localization utilities.
   */
  private final Provider<InsuranceHolderInfoViewModelBuilder>
      insuranceHolderInfoViewModelBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public BookingModule_ProvidesInsuranceHolderInfoPresenterFactory(
      BookingModule module,
      Provider<BookingState> stateProvider,
      Provider<InsuranceHolderInfoViewModelBuilder> insuranceHolderInfoViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.insuranceHolderInfoViewModelBuilderProvider = insuranceHolderInfoViewModelBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public InsuranceHolderInfoPresenter get() {
    // Arguments are evaluated left to right, state first, then the builder, then localization; an
    // exception from an earlier Provider keeps the later ones from being asked.
    return providesInsuranceHolderInfoPresenter(
        module,
        stateProvider.get(),
        insuranceHolderInfoViewModelBuilderProvider.get(),
        localizationUtilsProvider.get());
  }

  public static BookingModule_ProvidesInsuranceHolderInfoPresenterFactory create(
      BookingModule module,
      Provider<BookingState> stateProvider,
      Provider<InsuranceHolderInfoViewModelBuilder> insuranceHolderInfoViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    // Static counterpart of the constructor with identical arguments; it resolves nothing.
    return new BookingModule_ProvidesInsuranceHolderInfoPresenterFactory(
        module,
        stateProvider,
        insuranceHolderInfoViewModelBuilderProvider,
        localizationUtilsProvider);
  }

  /** Proxies {@link BookingModule#providesInsuranceHolderInfoPresenter}. */
  public static InsuranceHolderInfoPresenter providesInsuranceHolderInfoPresenter(
      BookingModule instance,
      BookingState state,
      InsuranceHolderInfoViewModelBuilder insuranceHolderInfoViewModelBuilder,
      LocalizationUtils localizationUtils) {
    // Returns the module's presenter when it is non-null and throws a NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(
        instance.providesInsuranceHolderInfoPresenter(
            state, insuranceHolderInfoViewModelBuilder, localizationUtils));
  }
}
