/*
 * Produces AncillaryPriorityBoardingViewModel instances for Dagger from six providers: add and
 * delete ancillary use cases, an IsAccompaniedMinorUseCase, an IBAnalyticsAncillaries, an
 * AncillaryPriorityBoardingAnalytics and a ParameterService. create captures the providers, get
 * resolves all six and passes them to newInstance, and newInstance invokes the constructor. Two
 * separate analytics inputs are taken, one of each analytics type.
 */
package com.quanorex.android.features.ancillaries.screen.priority;

import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.DeleteAncillaryUseCase;
import com.quanorex.android.domain.common.useCases.ancillary.priority.IsAccompaniedMinorUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AncillaryPriorityBoardingViewModel_Factory implements Factory<AncillaryPriorityBoardingViewModel> {
  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  private final Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider;

  private final Provider<IsAccompaniedMinorUseCase> isAccompaniedMinorUseCaseProvider;

  private final Provider<IBAnalyticsAncillaries> ibAnalyticsAncillariesProvider;

  /**
   * Provider of the AncillaryPriorityBoardingAnalytics type that this package's
   * AncillaryPriorityBoardingAnalytics_Factory builds from an IBAnalyticsBaseInterface.
   */
  private final Provider<AncillaryPriorityBoardingAnalytics> ancillaryPriorityBoardingAnalyticsProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  /**
   * Private; the six providers are kept exactly as given and are used only when get runs.
   */
  private AncillaryPriorityBoardingViewModel_Factory(
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<IsAccompaniedMinorUseCase> isAccompaniedMinorUseCaseProvider,
      Provider<IBAnalyticsAncillaries> ibAnalyticsAncillariesProvider,
      Provider<AncillaryPriorityBoardingAnalytics> ancillaryPriorityBoardingAnalyticsProvider,
      Provider<ParameterService> parameterServiceProvider) {
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
    this.deleteAncillaryUseCaseProvider = deleteAncillaryUseCaseProvider;
    this.isAccompaniedMinorUseCaseProvider = isAccompaniedMinorUseCaseProvider;
    this.ibAnalyticsAncillariesProvider = ibAnalyticsAncillariesProvider;
    this.ancillaryPriorityBoardingAnalyticsProvider = ancillaryPriorityBoardingAnalyticsProvider;
    this.parameterServiceProvider = parameterServiceProvider;
  }

  @Override
  public AncillaryPriorityBoardingViewModel get() {
    // Fetches each provider once per call, in constructor order, and returns a new view model;
    // whether dependencies are reused depends on the providers themselves.
    return newInstance(addAncillaryUseCaseProvider.get(), deleteAncillaryUseCaseProvider.get(), isAccompaniedMinorUseCaseProvider.get(), ibAnalyticsAncillariesProvider.get(), ancillaryPriorityBoardingAnalyticsProvider.get(), parameterServiceProvider.get());
  }

  /**
   * Parameter order here matches the constructor and newInstance, with each provider stored in the
   * field of its own type.
   */
  public static AncillaryPriorityBoardingViewModel_Factory create(
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
      Provider<DeleteAncillaryUseCase> deleteAncillaryUseCaseProvider,
      Provider<IsAccompaniedMinorUseCase> isAccompaniedMinorUseCaseProvider,
      Provider<IBAnalyticsAncillaries> ibAnalyticsAncillariesProvider,
      Provider<AncillaryPriorityBoardingAnalytics> ancillaryPriorityBoardingAnalyticsProvider,
      Provider<ParameterService> parameterServiceProvider) {
    return new AncillaryPriorityBoardingViewModel_Factory(addAncillaryUseCaseProvider, deleteAncillaryUseCaseProvider, isAccompaniedMinorUseCaseProvider, ibAnalyticsAncillariesProvider, ancillaryPriorityBoardingAnalyticsProvider, parameterServiceProvider);
  }

  /**
   * Direct construction path taking finished dependencies, and get routes through it so only one
   * place calls the view model's constructor.
   */
  public static AncillaryPriorityBoardingViewModel newInstance(
      AddAncillaryUseCase addAncillaryUseCase, DeleteAncillaryUseCase deleteAncillaryUseCase,
      IsAccompaniedMinorUseCase isAccompaniedMinorUseCase,
      IBAnalyticsAncillaries ibAnalyticsAncillaries,
      AncillaryPriorityBoardingAnalytics ancillaryPriorityBoardingAnalytics,
      ParameterService parameterService) {
    return new AncillaryPriorityBoardingViewModel(addAncillaryUseCase, deleteAncillaryUseCase, isAccompaniedMinorUseCase, ibAnalyticsAncillaries, ancillaryPriorityBoardingAnalytics, parameterService);
  }
}
