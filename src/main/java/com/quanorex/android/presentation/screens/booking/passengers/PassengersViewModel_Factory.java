/*
 * Builds PassengersViewModel for Dagger from twenty-one dependencies: calculation and validation
 * helpers, parameter storage, localization, analytics, a booking flow connector, and a set of
 * user, order, fare, ancillary, payment and preference use cases. The constructor and create()
 * only store one Provider per dependency. Each get() then resolves every provider and hands the
 * values, in a fixed order, to newInstance, which calls the ViewModel constructor. Apart from the
 * stored providers nothing is kept between calls, so every get() yields a separate ViewModel.
 */
package com.quanorex.android.presentation.screens.booking.passengers;

import com.quanorex.android.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.storage.ParameterService;
import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.useCases.ancillary.GetAncillarySummaryUseCase;
import com.quanorex.android.domain.useCases.ancillary.GetAncillaryUseCase;
import com.quanorex.android.domain.useCases.associate.GetAssociatesUseCase;
import com.quanorex.android.domain.useCases.availability.GetFareUseCase;
import com.quanorex.android.domain.useCases.customer.GetCustomerIdentifiersUseCase;
import com.quanorex.android.domain.useCases.order.CreateOrderUseCase;
import com.quanorex.android.domain.useCases.payment.GetPaymentMethodsUseCase;
import com.quanorex.android.domain.useCases.preferences.GetBookingMarketPreferenceUseCase;
import com.quanorex.android.domain.useCases.preferences.SetMarketingPreferenceUseCase;
import com.quanorex.android.domain.useCases.user.GetDiscountsUseCase;
import com.quanorex.android.domain.useCases.user.GetFilledUserInfoUseCase;
import com.quanorex.android.domain.useCases.user.GetMemberIdUseCase;
import com.quanorex.android.domain.useCases.user.GetUserIberiaRoleUseCase;
import com.quanorex.android.domain.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.domain.useCases.user.SaveFilledUserInfoUseCase;
import com.quanorex.android.presentation.screens.booking.helper.BookingFlowConnector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * All twenty-one fields are final and set only in the constructor, so a factory never changes once
 * it is built.
 */
public final class PassengersViewModel_Factory implements Factory<PassengersViewModel> {
  /**
   * Each field wraps one constructor dependency of PassengersViewModel. Field order mirrors the
   * constructor parameter order, which is also the order in which get() resolves them.
   */
  private final Provider<PassengersCalculations> passengersCalculationsProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider;

  private final Provider<SetMarketingPreferenceUseCase> setMarketingPreferenceUseCaseProvider;

  private final Provider<CreateOrderUseCase> createOrderUseCaseProvider;

  private final Provider<GetAncillaryUseCase> getAncillaryUseCaseProvider;

  private final Provider<GetAncillarySummaryUseCase> getAncillarySummaryUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodUseCaseProvider;

  private final Provider<GetCustomerIdentifiersUseCase> getCustomerIdentifiersUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetUserIberiaRoleUseCase> getUserIberiaRoleUseCaseProvider;

  private final Provider<BookingFlowConnector> connectorProvider;

  private final Provider<GetFareUseCase> getFareUseCaseProvider;

  /**
   * Filled user info has a separate getter and saver use case. They are injected as two
   * independent providers and resolved separately on each get().
   */
  private final Provider<GetFilledUserInfoUseCase> getFilledUserInfoUseCaseProvider;

  private final Provider<SaveFilledUserInfoUseCase> saveFilledUserInfoUseCaseProvider;

  private final Provider<GetDiscountsUseCase> getDiscountsUseCaseProvider;

  private final Provider<GetMemberIdUseCase> getMemberIdUseCaseProvider;

  private final Provider<GetAssociatesUseCase> getAssociatesUseCaseProvider;

  /**
   * The analytics manager is injected by its interface type, so the ViewModel receives whichever
   * implementation the Dagger graph binds to that interface.
   */
  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  /**
   * This is the last dependency in every parameter list. Adding a dependency means extending the
   * fields, the constructor, create(), get() and newInstance consistently, at the same position in
   * each.
   */
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Only stores the providers and resolves no dependency, so building the factory creates no use
   * case. A provider that would fail fails later, on get().
   */
  public PassengersViewModel_Factory(
      Provider<PassengersCalculations> passengersCalculationsProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider,
      Provider<SetMarketingPreferenceUseCase> setMarketingPreferenceUseCaseProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<GetAncillaryUseCase> getAncillaryUseCaseProvider,
      Provider<GetAncillarySummaryUseCase> getAncillarySummaryUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodUseCaseProvider,
      Provider<GetCustomerIdentifiersUseCase> getCustomerIdentifiersUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserIberiaRoleUseCase> getUserIberiaRoleUseCaseProvider,
      Provider<BookingFlowConnector> connectorProvider,
      Provider<GetFareUseCase> getFareUseCaseProvider,
      Provider<GetFilledUserInfoUseCase> getFilledUserInfoUseCaseProvider,
      Provider<SaveFilledUserInfoUseCase> saveFilledUserInfoUseCaseProvider,
      Provider<GetDiscountsUseCase> getDiscountsUseCaseProvider,
      Provider<GetMemberIdUseCase> getMemberIdUseCaseProvider,
      Provider<GetAssociatesUseCase> getAssociatesUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    // Plain assignments with no null checks. A null provider is accepted here and surfaces as a
    // NullPointerException on the first get().
    this.passengersCalculationsProvider = passengersCalculationsProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.getBookingMarketPreferenceUseCaseProvider = getBookingMarketPreferenceUseCaseProvider;
    this.setMarketingPreferenceUseCaseProvider = setMarketingPreferenceUseCaseProvider;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.getAncillaryUseCaseProvider = getAncillaryUseCaseProvider;
    this.getAncillarySummaryUseCaseProvider = getAncillarySummaryUseCaseProvider;
    this.getPaymentMethodUseCaseProvider = getPaymentMethodUseCaseProvider;
    this.getCustomerIdentifiersUseCaseProvider = getCustomerIdentifiersUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getUserIberiaRoleUseCaseProvider = getUserIberiaRoleUseCaseProvider;
    this.connectorProvider = connectorProvider;
    this.getFareUseCaseProvider = getFareUseCaseProvider;
    this.getFilledUserInfoUseCaseProvider = getFilledUserInfoUseCaseProvider;
    this.saveFilledUserInfoUseCaseProvider = saveFilledUserInfoUseCaseProvider;
    this.getDiscountsUseCaseProvider = getDiscountsUseCaseProvider;
    this.getMemberIdUseCaseProvider = getMemberIdUseCaseProvider;
    this.getAssociatesUseCaseProvider = getAssociatesUseCaseProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  /**
   * Each call resolves all twenty-one providers in constructor order and builds a fresh
   * PassengersViewModel. Whether each dependency is itself new or shared depends on how its
   * binding is scoped elsewhere in the graph.
   */
  @Override
  public PassengersViewModel get() {
    // Java evaluates these arguments in order before newInstance runs. If any provider throws, the
    // later providers are not queried and no ViewModel is built.
    return newInstance(passengersCalculationsProvider.get(), parameterServiceProvider.get(), validationUtilsProvider.get(), getBookingMarketPreferenceUseCaseProvider.get(), setMarketingPreferenceUseCaseProvider.get(), createOrderUseCaseProvider.get(), getAncillaryUseCaseProvider.get(), getAncillarySummaryUseCaseProvider.get(), getPaymentMethodUseCaseProvider.get(), getCustomerIdentifiersUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), getUserIberiaRoleUseCaseProvider.get(), connectorProvider.get(), getFareUseCaseProvider.get(), getFilledUserInfoUseCaseProvider.get(), saveFilledUserInfoUseCaseProvider.get(), getDiscountsUseCaseProvider.get(), getMemberIdUseCaseProvider.get(), getAssociatesUseCaseProvider.get(), ibAnalyticsManagerProvider.get(), localizationUtilsProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same twenty-one providers in the same order.
   * It returns a new factory on each call and keeps no shared instance, unlike the single-instance
   * KeyModule factory.
   */
  public static PassengersViewModel_Factory create(
      Provider<PassengersCalculations> passengersCalculationsProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider,
      Provider<SetMarketingPreferenceUseCase> setMarketingPreferenceUseCaseProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<GetAncillaryUseCase> getAncillaryUseCaseProvider,
      Provider<GetAncillarySummaryUseCase> getAncillarySummaryUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodUseCaseProvider,
      Provider<GetCustomerIdentifiersUseCase> getCustomerIdentifiersUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserIberiaRoleUseCase> getUserIberiaRoleUseCaseProvider,
      Provider<BookingFlowConnector> connectorProvider,
      Provider<GetFareUseCase> getFareUseCaseProvider,
      Provider<GetFilledUserInfoUseCase> getFilledUserInfoUseCaseProvider,
      Provider<SaveFilledUserInfoUseCase> saveFilledUserInfoUseCaseProvider,
      Provider<GetDiscountsUseCase> getDiscountsUseCaseProvider,
      Provider<GetMemberIdUseCase> getMemberIdUseCaseProvider,
      Provider<GetAssociatesUseCase> getAssociatesUseCaseProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new PassengersViewModel_Factory(passengersCalculationsProvider, parameterServiceProvider, validationUtilsProvider, getBookingMarketPreferenceUseCaseProvider, setMarketingPreferenceUseCaseProvider, createOrderUseCaseProvider, getAncillaryUseCaseProvider, getAncillarySummaryUseCaseProvider, getPaymentMethodUseCaseProvider, getCustomerIdentifiersUseCaseProvider, getUserInfoUseCaseProvider, getUserIberiaRoleUseCaseProvider, connectorProvider, getFareUseCaseProvider, getFilledUserInfoUseCaseProvider, saveFilledUserInfoUseCaseProvider, getDiscountsUseCaseProvider, getMemberIdUseCaseProvider, getAssociatesUseCaseProvider, ibAnalyticsManagerProvider, localizationUtilsProvider);
  }

  /**
   * Lets callers build the ViewModel from values they already hold, bypassing the providers; get()
   * also routes through here. The parameter types all differ, so mixing up two arguments is caught
   * by the compiler unless one type is assignable to the other.
   */
  public static PassengersViewModel newInstance(PassengersCalculations passengersCalculations,
      ParameterService parameterService, ValidationUtils validationUtils,
      GetBookingMarketPreferenceUseCase getBookingMarketPreferenceUseCase,
      SetMarketingPreferenceUseCase setMarketingPreferenceUseCase,
      CreateOrderUseCase createOrderUseCase, GetAncillaryUseCase getAncillaryUseCase,
      GetAncillarySummaryUseCase getAncillarySummaryUseCase,
      GetPaymentMethodsUseCase getPaymentMethodUseCase,
      GetCustomerIdentifiersUseCase getCustomerIdentifiersUseCase,
      GetUserInfoUseCase getUserInfoUseCase, GetUserIberiaRoleUseCase getUserIberiaRoleUseCase,
      BookingFlowConnector connector, GetFareUseCase getFareUseCase,
      GetFilledUserInfoUseCase getFilledUserInfoUseCase,
      SaveFilledUserInfoUseCase saveFilledUserInfoUseCase,
      GetDiscountsUseCase getDiscountsUseCase, GetMemberIdUseCase getMemberIdUseCase,
      GetAssociatesUseCase getAssociatesUseCase, IBAnalyticsManagerInterface ibAnalyticsManager,
      LocalizationUtils localizationUtils) {
    // Passes each argument straight through without checks, so null values reach the
    // PassengersViewModel constructor unchanged.
    return new PassengersViewModel(passengersCalculations, parameterService, validationUtils, getBookingMarketPreferenceUseCase, setMarketingPreferenceUseCase, createOrderUseCase, getAncillaryUseCase, getAncillarySummaryUseCase, getPaymentMethodUseCase, getCustomerIdentifiersUseCase, getUserInfoUseCase, getUserIberiaRoleUseCase, connector, getFareUseCase, getFilledUserInfoUseCase, saveFilledUserInfoUseCase, getDiscountsUseCase, getMemberIdUseCase, getAssociatesUseCase, ibAnalyticsManager, localizationUtils);
  }
}
