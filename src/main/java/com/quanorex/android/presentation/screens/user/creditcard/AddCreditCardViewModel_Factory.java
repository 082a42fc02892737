/*
 * Builds AddCreditCardViewModel instances for injection from eight providers. They supply
 * ParameterService, LocalizationUtils, an analytics manager, and five use cases covering card
 * detail creation, card types, booking market preference, and profile card deletion and update.
 * create only stores the providers. Each get call resolves all eight and hands them to
 * newInstance, which passes them in order to the view model constructor. Nothing is cached here,
 * so each get yields a new view model.
 */
package com.quanorex.android.presentation.screens.user.creditcard;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.preferences.GetBookingMarketPreferenceUseCase;
import com.quanorex.android.domain.common.useCases.user.DeleteUserProfileCardUseCase;
import com.quanorex.android.domain.common.useCases.user.UpdateUserProfileCardUseCase;
import com.quanorex.android.domain.payment.usecase.CreateIberiaPayCardDetailUseCase;
import com.quanorex.android.domain.payment.usecase.GetCreditCardTypesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddCreditCardViewModel_Factory implements Factory<AddCreditCardViewModel> {
  /**
   * The eight provider fields are set once in the constructor and never reassigned, so one factory
   * can serve any number of get calls.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<CreateIberiaPayCardDetailUseCase> createIberiaPayCardDetailUseCaseProvider;

  private final Provider<GetCreditCardTypesUseCase> getCreditCardTypesUseCaseProvider;

  private final Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider;

  private final Provider<DeleteUserProfileCardUseCase> deleteUserProfileCardUseCaseProvider;

  private final Provider<UpdateUserProfileCardUseCase> updateUserProfileCardUseCaseProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<IBAnalyticsManagerInterface> iBAnalyticsManagerProvider;

  /**
   * Private; create is the entry point. No provider is resolved here, so a failing dependency only
   * surfaces at get.
   */
  private AddCreditCardViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<CreateIberiaPayCardDetailUseCase> createIberiaPayCardDetailUseCaseProvider,
      Provider<GetCreditCardTypesUseCase> getCreditCardTypesUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider,
      Provider<DeleteUserProfileCardUseCase> deleteUserProfileCardUseCaseProvider,
      Provider<UpdateUserProfileCardUseCase> updateUserProfileCardUseCaseProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManagerInterface> iBAnalyticsManagerProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.createIberiaPayCardDetailUseCaseProvider = createIberiaPayCardDetailUseCaseProvider;
    this.getCreditCardTypesUseCaseProvider = getCreditCardTypesUseCaseProvider;
    this.getBookingMarketPreferenceUseCaseProvider = getBookingMarketPreferenceUseCaseProvider;
    this.deleteUserProfileCardUseCaseProvider = deleteUserProfileCardUseCaseProvider;
    this.updateUserProfileCardUseCaseProvider = updateUserProfileCardUseCaseProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public AddCreditCardViewModel get() {
    // Arguments are evaluated left to right. The providers are therefore asked in this order:
    // parameter service, card detail creation, card types, market preference, card deletion, card
    // update, localization, analytics. A provider that throws stops the rest, and no view model is
    // built.
    return newInstance(parameterServiceProvider.get(), createIberiaPayCardDetailUseCaseProvider.get(), getCreditCardTypesUseCaseProvider.get(), getBookingMarketPreferenceUseCaseProvider.get(), deleteUserProfileCardUseCaseProvider.get(), updateUserProfileCardUseCaseProvider.get(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
  }

  /**
   * Takes providers rather than instances, so the dependencies are looked up once per view model
   * instead of once per factory. Argument order must match the constructor's. Because each
   * parameter has its own Provider type, passing them in the wrong order fails to compile.
   */
  public static AddCreditCardViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<CreateIberiaPayCardDetailUseCase> createIberiaPayCardDetailUseCaseProvider,
      Provider<GetCreditCardTypesUseCase> getCreditCardTypesUseCaseProvider,
      Provider<GetBookingMarketPreferenceUseCase> getBookingMarketPreferenceUseCaseProvider,
      Provider<DeleteUserProfileCardUseCase> deleteUserProfileCardUseCaseProvider,
      Provider<UpdateUserProfileCardUseCase> updateUserProfileCardUseCaseProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<IBAnalyticsManagerInterface> iBAnalyticsManagerProvider) {
    return new AddCreditCardViewModel_Factory(parameterServiceProvider, createIberiaPayCardDetailUseCaseProvider, getCreditCardTypesUseCaseProvider, getBookingMarketPreferenceUseCaseProvider, deleteUserProfileCardUseCaseProvider, updateUserProfileCardUseCaseProvider, localizationUtilsProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Can be called directly with ready dependencies, skipping the providers. It adds no checks, so
   * null arguments reach the constructor unchanged.
   */
  public static AddCreditCardViewModel newInstance(ParameterService parameterService,
      CreateIberiaPayCardDetailUseCase createIberiaPayCardDetailUseCase,
      GetCreditCardTypesUseCase getCreditCardTypesUseCases,
      GetBookingMarketPreferenceUseCase getBookingMarketPreferenceUseCase,
      DeleteUserProfileCardUseCase deleteUserProfileCardUseCase,
      UpdateUserProfileCardUseCase updateUserProfileCardUseCase,
      LocalizationUtils localizationUtils, IBAnalyticsManagerInterface iBAnalyticsManager) {
    return new AddCreditCardViewModel(parameterService, createIberiaPayCardDetailUseCase, getCreditCardTypesUseCases, getBookingMarketPreferenceUseCase, deleteUserProfileCardUseCase, updateUserProfileCardUseCase, localizationUtils, iBAnalyticsManager);
  }
}
