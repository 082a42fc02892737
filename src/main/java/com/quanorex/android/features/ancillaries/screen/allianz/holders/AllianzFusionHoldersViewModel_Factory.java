/*
 * Builds AllianzFusionHoldersViewModel instances by holding one Provider for each constructor
 * dependency. On every get() it asks each provider for a value and passes the six results to
 * newInstance in constructor order. The constructor is private, so create is the way to obtain the
 * factory, while newInstance can be called directly with ready dependencies and skips the
 * providers. The factory keeps nothing but its providers, so whether dependencies are fresh or
 * shared on each get() depends only on how each Provider behaves.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.holders;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.domain.common.useCases.ancillary.allianz.GetAllianzHolderDataUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.allianz.SaveAllianzHolderDataUseCase;
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase;
import com.quanorex.android.features.ancillaries.screen.allianz.mapper.AllianzFusionMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AllianzFusionHoldersViewModel_Factory implements Factory<AllianzFusionHoldersViewModel> {
  /**
   * Each provider matches one view model constructor parameter and is stored in the same order
   * newInstance takes them; the factory never caches what they return.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<AllianzFusionMapper> allianzFusionMapperProvider;

  private final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;

  private final Provider<ValidationUtils> validationUtilsProvider;

  private final Provider<SaveAllianzHolderDataUseCase> saveAllianzHolderDataUseCaseProvider;

  private final Provider<GetAllianzHolderDataUseCase> getAllianzHolderDataUseCaseProvider;

  private AllianzFusionHoldersViewModel_Factory(
      Provider<ParameterService> parameterServiceProvider,
      Provider<AllianzFusionMapper> allianzFusionMapperProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<SaveAllianzHolderDataUseCase> saveAllianzHolderDataUseCaseProvider,
      Provider<GetAllianzHolderDataUseCase> getAllianzHolderDataUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.allianzFusionMapperProvider = allianzFusionMapperProvider;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
    this.validationUtilsProvider = validationUtilsProvider;
    this.saveAllianzHolderDataUseCaseProvider = saveAllianzHolderDataUseCaseProvider;
    this.getAllianzHolderDataUseCaseProvider = getAllianzHolderDataUseCaseProvider;
  }

  @Override
  public AllianzFusionHoldersViewModel get() {
    // Providers are resolved left to right on every call, so a failing provider stops the later
    // ones from being asked, and a new view model is built each time because nothing is kept
    // between calls.
    return newInstance(parameterServiceProvider.get(), allianzFusionMapperProvider.get(), getCountriesUseCaseProvider.get(), validationUtilsProvider.get(), saveAllianzHolderDataUseCaseProvider.get(), getAllianzHolderDataUseCaseProvider.get());
  }

  public static AllianzFusionHoldersViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<AllianzFusionMapper> allianzFusionMapperProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
      Provider<ValidationUtils> validationUtilsProvider,
      Provider<SaveAllianzHolderDataUseCase> saveAllianzHolderDataUseCaseProvider,
      Provider<GetAllianzHolderDataUseCase> getAllianzHolderDataUseCaseProvider) {
    return new AllianzFusionHoldersViewModel_Factory(parameterServiceProvider, allianzFusionMapperProvider, getCountriesUseCaseProvider, validationUtilsProvider, saveAllianzHolderDataUseCaseProvider, getAllianzHolderDataUseCaseProvider);
  }

  /**
   * Argument order must match the AllianzFusionHoldersViewModel constructor exactly, so a change
   * to that constructor means changing this method, create, get and the fields together.
   */
  public static AllianzFusionHoldersViewModel newInstance(ParameterService parameterService,
      AllianzFusionMapper allianzFusionMapper, GetCountriesUseCase getCountriesUseCase,
      ValidationUtils validationUtils, SaveAllianzHolderDataUseCase saveAllianzHolderDataUseCase,
      GetAllianzHolderDataUseCase getAllianzHolderDataUseCase) {
    return new AllianzFusionHoldersViewModel(parameterService, allianzFusionMapper, getCountriesUseCase, validationUtils, saveAllianzHolderDataUseCase, getAllianzHolderDataUseCase);
  }
}
