/*
 * Builds FeeAviosAndMoneyViewModel objects for Dagger from four providers: stored parameters plus
 * the passenger info, frequent flyer companies and associates use cases. create stores them
 * through the private constructor. Each get reads all four and hands the values to newInstance,
 * which calls the view model constructor.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.fee;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.associate.GetAssociatesUseCase;
import com.quanorex.android.domain.common.useCases.data.GetFrequentFlyerCompaniesUseCase;
import com.quanorex.android.domain.common.useCases.security.GetPassengersInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeeAviosAndMoneyViewModel_Factory implements Factory<FeeAviosAndMoneyViewModel> {
  /**
   * The factory keeps the providers rather than their values, so each get obtains the dependencies
   * at that moment.
   */
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<GetPassengersInfoUseCase> getPassengersInfoUseCaseProvider;

  private final Provider<GetFrequentFlyerCompaniesUseCase> getFrequentFlyerCompaniesUseCaseProvider;

  private final Provider<GetAssociatesUseCase> getAssociatesUseCaseProvider;

  /**
   * Parameter order matches create, get and newInstance. The four element types are distinct, so a
   * reordering is caught at compile time.
   */
  private FeeAviosAndMoneyViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<GetPassengersInfoUseCase> getPassengersInfoUseCaseProvider,
      Provider<GetFrequentFlyerCompaniesUseCase> getFrequentFlyerCompaniesUseCaseProvider,
      Provider<GetAssociatesUseCase> getAssociatesUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.getPassengersInfoUseCaseProvider = getPassengersInfoUseCaseProvider;
    this.getFrequentFlyerCompaniesUseCaseProvider = getFrequentFlyerCompaniesUseCaseProvider;
    this.getAssociatesUseCaseProvider = getAssociatesUseCaseProvider;
  }

  @Override
  public FeeAviosAndMoneyViewModel get() {
    // Arguments are evaluated left to right, so the ParameterService provider is queried first and
    // the associates provider last.
    return newInstance(parameterServiceProvider.get(), getPassengersInfoUseCaseProvider.get(), getFrequentFlyerCompaniesUseCaseProvider.get(), getAssociatesUseCaseProvider.get());
  }

  /**
   * The only way to obtain a factory from outside this class.
   */
  public static FeeAviosAndMoneyViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetPassengersInfoUseCase> getPassengersInfoUseCaseProvider,
      Provider<GetFrequentFlyerCompaniesUseCase> getFrequentFlyerCompaniesUseCaseProvider,
      Provider<GetAssociatesUseCase> getAssociatesUseCaseProvider) {
    return new FeeAviosAndMoneyViewModel_Factory(parameterServiceProvider, getPassengersInfoUseCaseProvider, getFrequentFlyerCompaniesUseCaseProvider, getAssociatesUseCaseProvider);
  }

  /**
   * Builds the view model straight from resolved instances, with no provider involved; the
   * argument list mirrors the constructor.
   */
  public static FeeAviosAndMoneyViewModel newInstance(ParameterService parameterService,
      GetPassengersInfoUseCase getPassengersInfoUseCase,
      GetFrequentFlyerCompaniesUseCase getFrequentFlyerCompaniesUseCase,
      GetAssociatesUseCase getAssociatesUseCase) {
    return new FeeAviosAndMoneyViewModel(parameterService, getPassengersInfoUseCase, getFrequentFlyerCompaniesUseCase, getAssociatesUseCase);
  }
}
