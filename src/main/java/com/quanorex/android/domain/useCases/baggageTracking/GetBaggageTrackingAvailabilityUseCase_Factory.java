/*
 * Builds GetBaggageTrackingAvailabilityUseCase objects for the injection framework from a provider
 * of BaggageTrackingRepository that is held from construction onward. Each get() call asks the
 * provider for a repository and passes it to newInstance, which calls the use case constructor.
 * create is a static shortcut to the constructor.
 */
package com.quanorex.android.domain.useCases.baggageTracking;

import com.quanorex.android.domain.repository.baggageTracking.BaggageTrackingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * {@link GetBaggageTrackingAvailabilityUseCase} factory class
 *
 */
@SuppressWarnings("all")
public final class GetBaggageTrackingAvailabilityUseCase_Factory implements Factory<GetBaggageTrackingAvailabilityUseCase> {

  /**
   * The provider is kept unresolved, so a repository is requested on every get() rather than once
   * when the factory is built.
   */
  private final Provider<BaggageTrackingRepository> baggageTrackingRepositoryProvider;

  public GetBaggageTrackingAvailabilityUseCase_Factory(Provider<BaggageTrackingRepository> baggageTrackingRepositoryProvider) {
    this.baggageTrackingRepositoryProvider = baggageTrackingRepositoryProvider;
  }

  @Override
  public GetBaggageTrackingAvailabilityUseCase get() {
    return newInstance(baggageTrackingRepositoryProvider.get());
  }

  public static GetBaggageTrackingAvailabilityUseCase_Factory create(Provider<BaggageTrackingRepository> baggageTrackingRepositoryProvider) {
    return new GetBaggageTrackingAvailabilityUseCase_Factory(baggageTrackingRepositoryProvider);
  }

  public static GetBaggageTrackingAvailabilityUseCase newInstance(
      BaggageTrackingRepository baggageTrackingRepository) {
    return new GetBaggageTrackingAvailabilityUseCase(baggageTrackingRepository);
  }
}
