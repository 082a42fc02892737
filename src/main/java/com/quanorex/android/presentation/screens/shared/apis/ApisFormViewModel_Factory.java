/*
 * Builds ApisFormViewModel instances for Dagger. The constructor only stores six Providers. get()
 * asks each one for a value and passes the values to newInstance, which calls the ViewModel
 * constructor. create is a static wrapper around the constructor. newInstance can also be called
 * directly with concrete dependencies. Nothing is cached, so each get() returns a new ViewModel
 * with freshly resolved dependencies.
 */
package com.quanorex.android.presentation.screens.shared.apis;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.useCases.checkin.GetApiFormInfoUseCase;
import com.quanorex.android.domain.useCases.location.GetStatesOfCountryUseCase;
import com.quanorex.android.domain.useCases.security.SendPassengerSecurityInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApisFormViewModel_Factory implements Factory<ApisFormViewModel> {
  /**
   * Read only when get() runs, so each ViewModel receives whatever handle the provider yields at
   * that moment, not one captured when the factory was made.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetApiFormInfoUseCase> getApiFormInfoUseCaseProvider;

  private final Provider<SendPassengerSecurityInfoUseCase> sendPassengerSecurityInfoUseCaseProvider;

  private final Provider<GetStatesOfCountryUseCase> getStatesOfCountryUseCaseProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * No provider is called here. Dependency resolution is deferred until get(), so building the
   * factory cannot fail because of a missing dependency instance.
   */
  public ApisFormViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetApiFormInfoUseCase> getApiFormInfoUseCaseProvider,
      Provider<SendPassengerSecurityInfoUseCase> sendPassengerSecurityInfoUseCaseProvider,
      Provider<GetStatesOfCountryUseCase> getStatesOfCountryUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getApiFormInfoUseCaseProvider = getApiFormInfoUseCaseProvider;
    this.sendPassengerSecurityInfoUseCaseProvider = sendPassengerSecurityInfoUseCaseProvider;
    this.getStatesOfCountryUseCaseProvider = getStatesOfCountryUseCaseProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public ApisFormViewModel get() {
    // The six providers are resolved left to right in constructor-parameter order. If any provider
    // throws, the ViewModel constructor is never reached and no partial instance exists.
    return newInstance(savedStateHandleProvider.get(), getApiFormInfoUseCaseProvider.get(), sendPassengerSecurityInfoUseCaseProvider.get(), getStatesOfCountryUseCaseProvider.get(), validationUtilsProvider.get(), localizationUtilsProvider.get());
  }

  /**
   * Does the same thing as the public constructor, as a static entry point taking the same six
   * providers in the same order.
   */
  public static ApisFormViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetApiFormInfoUseCase> getApiFormInfoUseCaseProvider,
      Provider<SendPassengerSecurityInfoUseCase> sendPassengerSecurityInfoUseCaseProvider,
      Provider<GetStatesOfCountryUseCase> getStatesOfCountryUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new ApisFormViewModel_Factory(savedStateHandleProvider, getApiFormInfoUseCaseProvider, sendPassengerSecurityInfoUseCaseProvider, getStatesOfCountryUseCaseProvider, validationUtilsProvider, localizationUtilsProvider);
  }

  /**
   * Bypasses the Providers entirely. It is the one place that calls the ViewModel constructor, so
   * a change to that constructor's parameters must be reflected here, in get(), and in create.
   */
  public static ApisFormViewModel newInstance(SavedStateHandle savedStateHandle,
      GetApiFormInfoUseCase getApiFormInfoUseCase,
      SendPassengerSecurityInfoUseCase sendPassengerSecurityInfoUseCase,
      GetStatesOfCountryUseCase getStatesOfCountryUseCase, ValidationUtils validationUtils,
      LocalizationUtils localizationUtils) {
    return new ApisFormViewModel(savedStateHandle, getApiFormInfoUseCase, sendPassengerSecurityInfoUseCase, getStatesOfCountryUseCase, validationUtils, localizationUtils);
  }
}
