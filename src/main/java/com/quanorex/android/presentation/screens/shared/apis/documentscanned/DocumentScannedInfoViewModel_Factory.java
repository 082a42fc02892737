/*
 * Builds DocumentScannedInfoViewModel instances for injection from three providers, one each for
 * ParameterService, HandleOcrHelper and GetCountriesUseCase. create only stores the providers.
 * Each get call then asks every provider for a value and hands the three to newInstance, which
 * passes them to the view model constructor in that order.
 */
package com.quanorex.android.presentation.screens.shared.apis.documentscanned;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.location.GetCountriesUseCase;
import com.quanorex.android.presentation.screens.shared.apis.helpers.HandleOcrHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DocumentScannedInfoViewModel_Factory implements Factory<DocumentScannedInfoViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<HandleOcrHelper> ocrHelperProvider;

  private final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;

  /**
   * Private, so callers go through create. It keeps references and does no lookups, so a provider
   * that would fail is not noticed until get runs.
   */
  private DocumentScannedInfoViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<HandleOcrHelper> ocrHelperProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.ocrHelperProvider = ocrHelperProvider;
    this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
  }

  @Override
  public DocumentScannedInfoViewModel get() {
    // Nothing is cached here. Every call yields a new view model and resolves all three
    // dependencies again, left to right as written.
    return newInstance(parameterServiceProvider.get(), ocrHelperProvider.get(), getCountriesUseCaseProvider.get());
  }

  public static DocumentScannedInfoViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<HandleOcrHelper> ocrHelperProvider,
      Provider<GetCountriesUseCase> getCountriesUseCaseProvider) {
    return new DocumentScannedInfoViewModel_Factory(parameterServiceProvider, ocrHelperProvider, getCountriesUseCaseProvider);
  }

  public static DocumentScannedInfoViewModel newInstance(ParameterService parameterService,
      HandleOcrHelper ocrHelper, GetCountriesUseCase getCountriesUseCase) {
    return new DocumentScannedInfoViewModel(parameterService, ocrHelper, getCountriesUseCase);
  }
}
