/*
 * Builds BkiPassengerViewModel instances for Dagger from 22 providers of mappers, form validation,
 * a parameter service, passenger analytics, remote configuration and use cases. The constructor is
 * private, so a factory comes only from the static create method, which stores the providers in
 * final fields. Each get() resolves every provider in field order and passes the 22 results to
 * newInstance. newInstance can also be called directly with ready-made instances, and all it does
 * is call the view model constructor, so both paths build the view model the same way.
 */
package com.quanorex.android.presentation.screens.booking.passengers;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.associate.GetAssociatesUseCase;
import com.quanorex.android.domain.common.useCases.availability.GetFareUseCase;
import com.quanorex.android.domain.common.useCases.booking.RegisterCustomerForAbandonedShoppingCartUseCase;
import com.quanorex.android.domain.common.useCases.booking.ancillaries.GetAncillaryAndAncillarySummaryForBkiUseCase;
import com.quanorex.android.domain.common.useCases.order.CreateOrderUseCase;
import com.quanorex.android.domain.common.useCases.order.DeleteOrderUseCase;
import com.quanorex.android.domain.common.useCases.points.BuildAndGetPointsSummaryUseCase;
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.user.GetDiscountsUseCase;
import com.quanorex.android.domain.common.useCases.user.GetFilledUserInfoUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserIberiaRoleUseCase;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;
import com.quanorex.android.domain.common.useCases.user.SaveFilledUserInfoUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.domain.payment.usecase.CheckNewPaymentAvailableAndGetPaymentMethodsUseCase;
import com.quanorex.android.domain.user.profile.usecase.GetMarketingPermissionsUseCase;
import com.quanorex.android.domain.user.profile.usecase.UpdateMarketingPermissionsUseCase;
import com.quanorex.android.presentation.screens.booking.passengers.mappers.UiPassengerFormValidation;
import com.quanorex.android.presentation.screens.booking.passengers.mappers.UiPassengersFormMapper;
import com.quanorex.android.presentation.screens.booking.passengers.mappers.UiPassengersMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BkiPassengerViewModel_Factory implements Factory<BkiPassengerViewModel> {
  /**
   * Each field holds a provider rather than an instance, so nothing is resolved when the factory
   * is made, and every get() resolves all 22 of them again.
   */
  private final Provider<UiPassengersMapper> uiMapperProvider;

  private final Provider<UiPassengersFormMapper> uiFormMapperProvider;

  private final Provider<UiPassengerFormValidation> uiValidationProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  /**
   * Expects a provider of BkiPassengerAnalytics, such as the factory returned by
   * BkiPassengerAnalytics_Factory.create, so the analytics manager behind it is resolved only when
   * this provider is asked.
   */
  private final Provider<BkiPassengerAnalytics> analyticsProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<GetFilledUserInfoUseCase> getFilledUserInfoUseCaseProvider;

  private final Provider<SaveFilledUserInfoUseCase> saveFilledUserInfoUseCaseProvider;

  private final Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetUserIberiaRoleUseCase> getUserIberiaRoleUseCaseProvider;

  private final Provider<GetDiscountsUseCase> getDiscountsUseCaseProvider;

  private final Provider<GetAssociatesUseCase> getAssociatesUseCaseProvider;

  private final Provider<GetFareUseCase> getFareUseCaseProvider;

  private final Provider<GetMarketingPermissionsUseCase> getMarketingPermissionsUseCaseProvider;

  private final Provider<UpdateMarketingPermissionsUseCase> updateMarketingPermissionsUseCaseProvider;

  private final Provider<CreateOrderUseCase> createOrderUseCaseProvider;

  private final Provider<RegisterCustomerForAbandonedShoppingCartUseCase> registerCustomerForAbandonedShoppingCartUseCaseProvider;

  private final Provider<BuildAndGetPointsSummaryUseCase> buildAndGetPointsSummaryUseCaseProvider;

  private final Provider<GetAncillaryAndAncillarySummaryForBkiUseCase> getAncillariesAndAncillariesSummaryForBkiUseCaseProvider;

  private final Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider;

  private final Provider<CheckNewPaymentAvailableAndGetPaymentMethodsUseCase> checkNewPaymentAvailableAndGetPaymentMethodsUseCaseProvider;

  /**
   * The parameter order here matches the field order and the order create passes them in. Each
   * Provider has a different type argument, so swapping two arguments fails to compile rather than
   * wiring the wrong dependency.
   */
  private BkiPassengerViewModel_Factory(Provider<UiPassengersMapper> uiMapperProvider,
      Provider<UiPassengersFormMapper> uiFormMapperProvider,
      Provider<UiPassengerFormValidation> uiValidationProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<BkiPassengerAnalytics> analyticsProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<GetFilledUserInfoUseCase> getFilledUserInfoUseCaseProvider,
      Provider<SaveFilledUserInfoUseCase> saveFilledUserInfoUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserIberiaRoleUseCase> getUserIberiaRoleUseCaseProvider,
      Provider<GetDiscountsUseCase> getDiscountsUseCaseProvider,
      Provider<GetAssociatesUseCase> getAssociatesUseCaseProvider,
      Provider<GetFareUseCase> getFareUseCaseProvider,
      Provider<GetMarketingPermissionsUseCase> getMarketingPermissionsUseCaseProvider,
      Provider<UpdateMarketingPermissionsUseCase> updateMarketingPermissionsUseCaseProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<RegisterCustomerForAbandonedShoppingCartUseCase> registerCustomerForAbandonedShoppingCartUseCaseProvider,
      Provider<BuildAndGetPointsSummaryUseCase> buildAndGetPointsSummaryUseCaseProvider,
      Provider<GetAncillaryAndAncillarySummaryForBkiUseCase> getAncillariesAndAncillariesSummaryForBkiUseCaseProvider,
      Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider,
      Provider<CheckNewPaymentAvailableAndGetPaymentMethodsUseCase> checkNewPaymentAvailableAndGetPaymentMethodsUseCaseProvider) {
    // Each provider is stored unchanged with no null check, so a null provider is accepted here
    // and fails with a NullPointerException only when get() first dereferences it.
    this.uiMapperProvider = uiMapperProvider;
    this.uiFormMapperProvider = uiFormMapperProvider;
    this.uiValidationProvider = uiValidationProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.getFilledUserInfoUseCaseProvider = getFilledUserInfoUseCaseProvider;
    this.saveFilledUserInfoUseCaseProvider = saveFilledUserInfoUseCaseProvider;
    this.getBookingMarketPreferenceUseCaseProvider = getBookingMarketPreferenceUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getUserIberiaRoleUseCaseProvider = getUserIberiaRoleUseCaseProvider;
    this.getDiscountsUseCaseProvider = getDiscountsUseCaseProvider;
    this.getAssociatesUseCaseProvider = getAssociatesUseCaseProvider;
    this.getFareUseCaseProvider = getFareUseCaseProvider;
    this.getMarketingPermissionsUseCaseProvider = getMarketingPermissionsUseCaseProvider;
    this.updateMarketingPermissionsUseCaseProvider = updateMarketingPermissionsUseCaseProvider;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.registerCustomerForAbandonedShoppingCartUseCaseProvider = registerCustomerForAbandonedShoppingCartUseCaseProvider;
    this.buildAndGetPointsSummaryUseCaseProvider = buildAndGetPointsSummaryUseCaseProvider;
    this.getAncillariesAndAncillariesSummaryForBkiUseCaseProvider = getAncillariesAndAncillariesSummaryForBkiUseCaseProvider;
    this.deleteOrderUseCaseProvider = deleteOrderUseCaseProvider;
    // Once this last assignment runs, all 22 final fields are set and never change, so one factory
    // can serve any number of get() calls.
    this.checkNewPaymentAvailableAndGetPaymentMethodsUseCaseProvider = checkNewPaymentAvailableAndGetPaymentMethodsUseCaseProvider;
  }

  /**
   * Returns a new view model on every call, because newInstance always invokes the constructor;
   * only the dependencies may be shared, depending on how each provider scopes them.
   */
  @Override
  public BkiPassengerViewModel get() {
    // Java evaluates arguments left to right, so providers are asked in field order, from
    // uiMapperProvider to checkNewPaymentAvailableAndGetPaymentMethodsUseCaseProvider. If one
    // throws, the rest are not asked and no view model is made. For example, if the fifth,
    // analyticsProvider, throws, the first four have already produced instances, the remaining
    // seventeen are never called, and the exception reaches the caller of get().
    return newInstance(uiMapperProvider.get(), uiFormMapperProvider.get(), uiValidationProvider.get(), parameterServiceProvider.get(), analyticsProvider.get(), remoteConfigurationProvider.get(), getFilledUserInfoUseCaseProvider.get(), saveFilledUserInfoUseCaseProvider.get(), getBookingMarketPreferenceUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), getUserIberiaRoleUseCaseProvider.get(), getDiscountsUseCaseProvider.get(), getAssociatesUseCaseProvider.get(), getFareUseCaseProvider.get(), getMarketingPermissionsUseCaseProvider.get(), updateMarketingPermissionsUseCaseProvider.get(), createOrderUseCaseProvider.get(), registerCustomerForAbandonedShoppingCartUseCaseProvider.get(), buildAndGetPointsSummaryUseCaseProvider.get(), getAncillariesAndAncillariesSummaryForBkiUseCaseProvider.get(), deleteOrderUseCaseProvider.get(), checkNewPaymentAvailableAndGetPaymentMethodsUseCaseProvider.get());
  }

  /**
   * Static entry point for obtaining the factory. It does no work beyond the private constructor,
   * so making a factory touches none of the providers; they are first asked in get().
   */
  public static BkiPassengerViewModel_Factory create(Provider<UiPassengersMapper> uiMapperProvider,
      Provider<UiPassengersFormMapper> uiFormMapperProvider,
      Provider<UiPassengerFormValidation> uiValidationProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<BkiPassengerAnalytics> analyticsProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<GetFilledUserInfoUseCase> getFilledUserInfoUseCaseProvider,
      Provider<SaveFilledUserInfoUseCase> saveFilledUserInfoUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUserIberiaRoleUseCase> getUserIberiaRoleUseCaseProvider,
      Provider<GetDiscountsUseCase> getDiscountsUseCaseProvider,
      Provider<GetAssociatesUseCase> getAssociatesUseCaseProvider,
      Provider<GetFareUseCase> getFareUseCaseProvider,
      Provider<GetMarketingPermissionsUseCase> getMarketingPermissionsUseCaseProvider,
      Provider<UpdateMarketingPermissionsUseCase> updateMarketingPermissionsUseCaseProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<RegisterCustomerForAbandonedShoppingCartUseCase> registerCustomerForAbandonedShoppingCartUseCaseProvider,
      Provider<BuildAndGetPointsSummaryUseCase> buildAndGetPointsSummaryUseCaseProvider,
      Provider<GetAncillaryAndAncillarySummaryForBkiUseCase> getAncillariesAndAncillariesSummaryForBkiUseCaseProvider,
      Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider,
      Provider<CheckNewPaymentAvailableAndGetPaymentMethodsUseCase> checkNewPaymentAvailableAndGetPaymentMethodsUseCaseProvider) {
    // Passes the providers through in the constructor's order without wrapping them, so the
    // factory holds the caller's own provider objects.
    return new BkiPassengerViewModel_Factory(uiMapperProvider, uiFormMapperProvider, uiValidationProvider, parameterServiceProvider, analyticsProvider, remoteConfigurationProvider, getFilledUserInfoUseCaseProvider, saveFilledUserInfoUseCaseProvider, getBookingMarketPreferenceUseCaseProvider, getUserInfoUseCaseProvider, getUserIberiaRoleUseCaseProvider, getDiscountsUseCaseProvider, getAssociatesUseCaseProvider, getFareUseCaseProvider, getMarketingPermissionsUseCaseProvider, updateMarketingPermissionsUseCaseProvider, createOrderUseCaseProvider, registerCustomerForAbandonedShoppingCartUseCaseProvider, buildAndGetPointsSummaryUseCaseProvider, getAncillariesAndAncillariesSummaryForBkiUseCaseProvider, deleteOrderUseCaseProvider, checkNewPaymentAvailableAndGetPaymentMethodsUseCaseProvider);
  }

  /**
   * Builds the view model from instances the caller already holds, bypassing providers. get()
   * routes through here too, so a change to how the view model is constructed needs to be made
   * only in this method.
   */
  public static BkiPassengerViewModel newInstance(UiPassengersMapper uiMapper,
      UiPassengersFormMapper uiFormMapper, UiPassengerFormValidation uiValidation,
      ParameterService parameterService, BkiPassengerAnalytics analytics,
      RemoteConfiguration remoteConfiguration, GetFilledUserInfoUseCase getFilledUserInfoUseCase,
      SaveFilledUserInfoUseCase saveFilledUserInfoUseCase,
      GetBookingMarketPreferenceUseCase getBookingMarketPreferenceUseCase,
      GetUserInfoUseCase getUserInfoUseCase, GetUserIberiaRoleUseCase getUserIberiaRoleUseCase,
      GetDiscountsUseCase getDiscountsUseCase, GetAssociatesUseCase getAssociatesUseCase,
      GetFareUseCase getFareUseCase, GetMarketingPermissionsUseCase getMarketingPermissionsUseCase,
      UpdateMarketingPermissionsUseCase updateMarketingPermissionsUseCase,
      CreateOrderUseCase createOrderUseCase,
      RegisterCustomerForAbandonedShoppingCartUseCase registerCustomerForAbandonedShoppingCartUseCase,
      BuildAndGetPointsSummaryUseCase buildAndGetPointsSummaryUseCase,
      GetAncillaryAndAncillarySummaryForBkiUseCase getAncillariesAndAncillariesSummaryForBkiUseCase,
      DeleteOrderUseCase deleteOrderUseCase,
      CheckNewPaymentAvailableAndGetPaymentMethodsUseCase checkNewPaymentAvailableAndGetPaymentMethodsUseCase) {
    // Arguments go positionally into the BkiPassengerViewModel constructor, so this list must keep
    // that constructor's parameter order. With 22 distinct parameter types, a mismatch is a
    // compile error rather than a silent misassignment.
    return new BkiPassengerViewModel(uiMapper, uiFormMapper, uiValidation, parameterService, analytics, remoteConfiguration, getFilledUserInfoUseCase, saveFilledUserInfoUseCase, getBookingMarketPreferenceUseCase, getUserInfoUseCase, getUserIberiaRoleUseCase, getDiscountsUseCase, getAssociatesUseCase, getFareUseCase, getMarketingPermissionsUseCase, updateMarketingPermissionsUseCase, createOrderUseCase, registerCustomerForAbandonedShoppingCartUseCase, buildAndGetPointsSummaryUseCase, getAncillariesAndAncillariesSummaryForBkiUseCase, deleteOrderUseCase, checkNewPaymentAvailableAndGetPaymentMethodsUseCase);
  }
}
