/*
 * Assembles UpsertFrequentCompanionViewModel instances from seven dependencies: the saved state
 * handle, analytics, UI mapper, validation helper, and the save, update and delete companion use
 * cases. create stores one provider per dependency. get resolves every provider and passes the
 * results to newInstance, which calls the view-model constructor in a fixed argument order. The
 * providers are the only state kept between get calls.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen;

import androidx.lifecycle.SavedStateHandle;

import com.quanorex.android.domain.user.companions.usecase.DeleteFrequentCompanionUseCase;
import com.quanorex.android.domain.user.companions.usecase.SaveFrequentCompanionUseCase;
import com.quanorex.android.domain.user.companions.usecase.UpdateFrequentCompanionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpsertFrequentCompanionViewModel_Factory implements Factory<UpsertFrequentCompanionViewModel> {
  /**
   * Provider for the SavedStateHandle, which is passed as the view model's first constructor
   * argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UpsertFrequentCompanionAnalytics> analyticsProvider;

  private final Provider<UpsertFrequentCompanionUiMapper> mapperProvider;

  private final Provider<UpsertFrequentCompanionValidation> validationHelperProvider;

  /**
   * Providers for the save, update and delete use cases, passed in that order as the last three
   * constructor arguments.
   */
  private final Provider<SaveFrequentCompanionUseCase> saveFrequentCompanionUseCaseProvider;

  private final Provider<UpdateFrequentCompanionUseCase> updateFrequentCompanionUseCaseProvider;

  private final Provider<DeleteFrequentCompanionUseCase> deleteFrequentCompanionUseCaseProvider;

  private UpsertFrequentCompanionViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UpsertFrequentCompanionAnalytics> analyticsProvider,
      Provider<UpsertFrequentCompanionUiMapper> mapperProvider,
      Provider<UpsertFrequentCompanionValidation> validationHelperProvider,
      Provider<SaveFrequentCompanionUseCase> saveFrequentCompanionUseCaseProvider,
      Provider<UpdateFrequentCompanionUseCase> updateFrequentCompanionUseCaseProvider,
      Provider<DeleteFrequentCompanionUseCase> deleteFrequentCompanionUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapperProvider = mapperProvider;
    this.validationHelperProvider = validationHelperProvider;
    this.saveFrequentCompanionUseCaseProvider = saveFrequentCompanionUseCaseProvider;
    this.updateFrequentCompanionUseCaseProvider = updateFrequentCompanionUseCaseProvider;
    this.deleteFrequentCompanionUseCaseProvider = deleteFrequentCompanionUseCaseProvider;
  }

  @Override
  public UpsertFrequentCompanionViewModel get() {
    // Each get resolves all seven providers in parameter order, so an unscoped binding yields a
    // new dependency alongside the new view model on every call.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), mapperProvider.get(), validationHelperProvider.get(), saveFrequentCompanionUseCaseProvider.get(), updateFrequentCompanionUseCaseProvider.get(), deleteFrequentCompanionUseCaseProvider.get());
  }

  /**
   * This is the only way to obtain a factory, since the constructor is private; it keeps the
   * providers unresolved, so no dependency is built until get runs.
   */
  public static UpsertFrequentCompanionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UpsertFrequentCompanionAnalytics> analyticsProvider,
      Provider<UpsertFrequentCompanionUiMapper> mapperProvider,
      Provider<UpsertFrequentCompanionValidation> validationHelperProvider,
      Provider<SaveFrequentCompanionUseCase> saveFrequentCompanionUseCaseProvider,
      Provider<UpdateFrequentCompanionUseCase> updateFrequentCompanionUseCaseProvider,
      Provider<DeleteFrequentCompanionUseCase> deleteFrequentCompanionUseCaseProvider) {
    return new UpsertFrequentCompanionViewModel_Factory(savedStateHandleProvider, analyticsProvider, mapperProvider, validationHelperProvider, saveFrequentCompanionUseCaseProvider, updateFrequentCompanionUseCaseProvider, deleteFrequentCompanionUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. get delegates here, so a
   * change to the view-model constructor needs the same change here, in create, in the private
   * constructor and in get.
   */
  public static UpsertFrequentCompanionViewModel newInstance(SavedStateHandle savedStateHandle,
      UpsertFrequentCompanionAnalytics analytics, UpsertFrequentCompanionUiMapper mapper,
      UpsertFrequentCompanionValidation validationHelper,
      SaveFrequentCompanionUseCase saveFrequentCompanionUseCase,
      UpdateFrequentCompanionUseCase updateFrequentCompanionUseCase,
      DeleteFrequentCompanionUseCase deleteFrequentCompanionUseCase) {
    return new UpsertFrequentCompanionViewModel(savedStateHandle, analytics, mapper, validationHelper, saveFrequentCompanionUseCase, updateFrequentCompanionUseCase, deleteFrequentCompanionUseCase);
  }
}
