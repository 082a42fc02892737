/*
 * Creates UpsellingItineraryViewModel objects for Dagger from three providers: the parameter
 * service, the upselling analytics and the return-availability use case for itineraries. create()
 * wraps the providers, get() takes one value from each, and newInstance() hands them to the
 * constructor in the same order.
 */
package com.quanorex.android.features.booking.features.booking.upselling;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.booking.availability.usecases.GetItineraryReturnAvailabilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpsellingItineraryViewModel_Factory implements Factory<UpsellingItineraryViewModel> {
  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<UpsellingItineraryAnalytics> analyticsProvider;

  /**
   * Provides the return-availability use case, the third constructor argument. It is read on each
   * get(), like the other two providers.
   */
  private final Provider<GetItineraryReturnAvailabilityUseCase> getItineraryReturnAvailabilityUseCaseProvider;

  private UpsellingItineraryViewModel_Factory(Provider<ParameterService> parameterServiceProvider,
      Provider<UpsellingItineraryAnalytics> analyticsProvider,
      Provider<GetItineraryReturnAvailabilityUseCase> getItineraryReturnAvailabilityUseCaseProvider) {
    this.parameterServiceProvider = parameterServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.getItineraryReturnAvailabilityUseCaseProvider = getItineraryReturnAvailabilityUseCaseProvider;
  }

  @Override
  public UpsellingItineraryViewModel get() {
    // The providers are queried in constructor order on every call, so each get() builds a new
    // view model. If any provider throws, no view model is created.
    return newInstance(parameterServiceProvider.get(), analyticsProvider.get(), getItineraryReturnAvailabilityUseCaseProvider.get());
  }

  public static UpsellingItineraryViewModel_Factory create(
      Provider<ParameterService> parameterServiceProvider,
      Provider<UpsellingItineraryAnalytics> analyticsProvider,
      Provider<GetItineraryReturnAvailabilityUseCase> getItineraryReturnAvailabilityUseCaseProvider) {
    return new UpsellingItineraryViewModel_Factory(parameterServiceProvider, analyticsProvider, getItineraryReturnAvailabilityUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the view model
   * directly, without providers.
   */
  public static UpsellingItineraryViewModel newInstance(ParameterService parameterService,
      UpsellingItineraryAnalytics analytics,
      GetItineraryReturnAvailabilityUseCase getItineraryReturnAvailabilityUseCase) {
    return new UpsellingItineraryViewModel(parameterService, analytics, getItineraryReturnAvailabilityUseCase);
  }
}
