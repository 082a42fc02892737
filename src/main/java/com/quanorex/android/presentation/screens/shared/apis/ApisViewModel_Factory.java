/*
 * Supplies ApisViewModel instances to Dagger and Hilt from sixteen providers, one for each
 * constructor dependency. create() wraps the providers in a factory, and each get() pulls one
 * value from every provider and hands them to newInstance(), which calls the view model
 * constructor. The order of dependencies must match across the fields, the private constructor,
 * create(), get() and newInstance(). Because the sixteen types here are all distinct, a mismatch
 * between these members fails to compile instead of silently swapping dependencies.
 */
package com.quanorex.android.presentation.screens.shared.apis;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.checkin.GetCachedBookingInformationUseCase;
import com.quanorex.android.domain.common.useCases.contactinfo.UpdateContactInfoUseCase;
import com.quanorex.android.domain.common.useCases.location.GetStatesOfCountryUseCase;
import com.quanorex.android.domain.common.useCases.security.PutPassengerSecurityInfoUseCase;
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.domain.mmb.apis.usecase.GetApiFormInfoRefactoredUseCase;
import com.quanorex.android.domain.user.traveldocuments.usecase.SaveMultipleTravelDocumentsUseCase;
import com.quanorex.android.presentation.screens.shared.apis.helpers.ApisValidationHelper;
import com.quanorex.android.presentation.screens.shared.apis.helpers.HandleOcrHelper;
import com.quanorex.android.presentation.screens.shared.apis.helpers.HandleTravelDocHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApisViewModel_Factory implements Factory<ApisViewModel> {
  /**
   * Providers are stored unresolved, so building the factory creates none of the mappers, helpers
   * or use cases. PassengerUiMapper_Factory in this package is a factory of the matching type that
   * can back this provider.
   */
  private final Provider<PassengerUiMapper> passengerUiMapperProvider;

  /**
   * PassengerDomainMapper_Factory, also in this package, can back this provider.
   */
  private final Provider<PassengerDomainMapper> passengerDomainMapperProvider;

  /**
   * PassengerFormModifier_Factory can back this provider, and it needs no dependencies of its own.
   */
  private final Provider<PassengerFormModifier> passengerFormModifierProvider;

  private final Provider<ApisValidationHelper> validationHelperProvider;

  /**
   * ParameterService and RemoteConfiguration are resolved like the others: once per get(), with no
   * caching in this factory.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<HandleOcrHelper> ocrHelperProvider;

  private final Provider<HandleTravelDocHelper> travelDocHelperProvider;

  /**
   * ApisAnalytics_Factory can back this provider, building the analytics wrapper from its own
   * analytics interface provider.
   */
  private final Provider<ApisAnalytics> apisAnalyticsProvider;

  private final Provider<GetApiFormInfoRefactoredUseCase> getApiFormInfoUseCaseProvider;

  private final Provider<PutPassengerSecurityInfoUseCase> putPassengerSecurityInfoUseCaseProvider;

  private final Provider<UpdateContactInfoUseCase> updateContactInfoUseCaseProvider;

  private final Provider<GetStatesOfCountryUseCase> getStatesOfCountryUseCaseProvider;

  private final Provider<GetCachedBookingInformationUseCase> getCachedBookingInformationUseCaseProvider;

  private final Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider;

  private final Provider<SaveMultipleTravelDocumentsUseCase> saveMultipleTravelDocumentsUseCaseProvider;

  /**
   * The constructor is private, so create() is the only way to build this factory from outside the
   * class.
   */
  private ApisViewModel_Factory(Provider<PassengerUiMapper> passengerUiMapperProvider,
      Provider<PassengerDomainMapper> passengerDomainMapperProvider,
      Provider<PassengerFormModifier> passengerFormModifierProvider,
      Provider<ApisValidationHelper> validationHelperProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<HandleOcrHelper> ocrHelperProvider,
      Provider<HandleTravelDocHelper> travelDocHelperProvider,
      Provider<ApisAnalytics> apisAnalyticsProvider,
      Provider<GetApiFormInfoRefactoredUseCase> getApiFormInfoUseCaseProvider,
      Provider<PutPassengerSecurityInfoUseCase> putPassengerSecurityInfoUseCaseProvider,
      Provider<UpdateContactInfoUseCase> updateContactInfoUseCaseProvider,
      Provider<GetStatesOfCountryUseCase> getStatesOfCountryUseCaseProvider,
      Provider<GetCachedBookingInformationUseCase> getCachedBookingInformationUseCaseProvider,
      Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider,
      Provider<SaveMultipleTravelDocumentsUseCase> saveMultipleTravelDocumentsUseCaseProvider) {
    // These assignments only keep references. No provider is called here and none is checked for
    // null, so a missing provider shows up only as a NullPointerException on the first get().
    this.passengerUiMapperProvider = passengerUiMapperProvider;
    this.passengerDomainMapperProvider = passengerDomainMapperProvider;
    this.passengerFormModifierProvider = passengerFormModifierProvider;
    this.validationHelperProvider = validationHelperProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.ocrHelperProvider = ocrHelperProvider;
    this.travelDocHelperProvider = travelDocHelperProvider;
    this.apisAnalyticsProvider = apisAnalyticsProvider;
    this.getApiFormInfoUseCaseProvider = getApiFormInfoUseCaseProvider;
    this.putPassengerSecurityInfoUseCaseProvider = putPassengerSecurityInfoUseCaseProvider;
    this.updateContactInfoUseCaseProvider = updateContactInfoUseCaseProvider;
    this.getStatesOfCountryUseCaseProvider = getStatesOfCountryUseCaseProvider;
    this.getCachedBookingInformationUseCaseProvider = getCachedBookingInformationUseCaseProvider;
    this.checkUserIsLoggedUseCaseProvider = checkUserIsLoggedUseCaseProvider;
    this.saveMultipleTravelDocumentsUseCaseProvider = saveMultipleTravelDocumentsUseCaseProvider;
  }

  /**
   * Each call resolves all sixteen providers in argument order and returns a new ApisViewModel.
   * Whether two view models share a dependency depends on that provider's scoping, not on this
   * factory. If any provider throws, the exception propagates and no view model is built.
   */
  @Override
  public ApisViewModel get() {
    return newInstance(passengerUiMapperProvider.get(), passengerDomainMapperProvider.get(), passengerFormModifierProvider.get(), validationHelperProvider.get(), parameterServiceProvider.get(), remoteConfigurationProvider.get(), ocrHelperProvider.get(), travelDocHelperProvider.get(), apisAnalyticsProvider.get(), getApiFormInfoUseCaseProvider.get(), putPassengerSecurityInfoUseCaseProvider.get(), updateContactInfoUseCaseProvider.get(), getStatesOfCountryUseCaseProvider.get(), getCachedBookingInformationUseCaseProvider.get(), checkUserIsLoggedUseCaseProvider.get(), saveMultipleTravelDocumentsUseCaseProvider.get());
  }

  /**
   * Forwards the providers to the private constructor and returns a new factory on every call. The
   * dependency-free factories in this package differ: they hand out one shared InstanceHolder
   * instance.
   */
  public static ApisViewModel_Factory create(Provider<PassengerUiMapper> passengerUiMapperProvider,
      Provider<PassengerDomainMapper> passengerDomainMapperProvider,
      Provider<PassengerFormModifier> passengerFormModifierProvider,
      Provider<ApisValidationHelper> validationHelperProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<HandleOcrHelper> ocrHelperProvider,
      Provider<HandleTravelDocHelper> travelDocHelperProvider,
      Provider<ApisAnalytics> apisAnalyticsProvider,
      Provider<GetApiFormInfoRefactoredUseCase> getApiFormInfoUseCaseProvider,
      Provider<PutPassengerSecurityInfoUseCase> putPassengerSecurityInfoUseCaseProvider,
      Provider<UpdateContactInfoUseCase> updateContactInfoUseCaseProvider,
      Provider<GetStatesOfCountryUseCase> getStatesOfCountryUseCaseProvider,
      Provider<GetCachedBookingInformationUseCase> getCachedBookingInformationUseCaseProvider,
      Provider<CheckUserIsLoggedUseCase> checkUserIsLoggedUseCaseProvider,
      Provider<SaveMultipleTravelDocumentsUseCase> saveMultipleTravelDocumentsUseCaseProvider) {
    return new ApisViewModel_Factory(passengerUiMapperProvider, passengerDomainMapperProvider, passengerFormModifierProvider, validationHelperProvider, parameterServiceProvider, remoteConfigurationProvider, ocrHelperProvider, travelDocHelperProvider, apisAnalyticsProvider, getApiFormInfoUseCaseProvider, putPassengerSecurityInfoUseCaseProvider, updateContactInfoUseCaseProvider, getStatesOfCountryUseCaseProvider, getCachedBookingInformationUseCaseProvider, checkUserIsLoggedUseCaseProvider, saveMultipleTravelDocumentsUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved values without touching any provider. Callers that
   * already hold the dependencies can therefore construct it directly, using the same argument
   * order get() uses.
   */
  public static ApisViewModel newInstance(PassengerUiMapper passengerUiMapper,
      PassengerDomainMapper passengerDomainMapper, PassengerFormModifier passengerFormModifier,
      ApisValidationHelper validationHelper, ParameterService parameterService,
      RemoteConfiguration remoteConfiguration, HandleOcrHelper ocrHelper,
      HandleTravelDocHelper travelDocHelper, ApisAnalytics apisAnalytics,
      GetApiFormInfoRefactoredUseCase getApiFormInfoUseCase,
      PutPassengerSecurityInfoUseCase putPassengerSecurityInfoUseCase,
      UpdateContactInfoUseCase updateContactInfoUseCase,
      GetStatesOfCountryUseCase getStatesOfCountryUseCase,
      GetCachedBookingInformationUseCase getCachedBookingInformationUseCase,
      CheckUserIsLoggedUseCase checkUserIsLoggedUseCase,
      SaveMultipleTravelDocumentsUseCase saveMultipleTravelDocumentsUseCase) {
    return new ApisViewModel(passengerUiMapper, passengerDomainMapper, passengerFormModifier, validationHelper, parameterService, remoteConfiguration, ocrHelper, travelDocHelper, apisAnalytics, getApiFormInfoUseCase, putPassengerSecurityInfoUseCase, updateContactInfoUseCase, getStatesOfCountryUseCase, getCachedBookingInformationUseCase, checkUserIsLoggedUseCase, saveMultipleTravelDocumentsUseCase);
  }
}
