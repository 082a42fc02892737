/*
 * Supplies GetBaggageTrackingInfoUseCase objects, each built around a BaggageTrackingRepository
 * taken from a stored provider. get() resolves the provider and forwards the result to
 * newInstance. Callers that already hold a repository can call newInstance directly.
 */
package com.quanorex.android.domain.useCases.baggageTracking;

import com.quanorex.android.domain.repository.baggageTracking.BaggageTrackingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * {@link GetBaggageTrackingInfoUseCase} factory class
 *
 */
@SuppressWarnings("all")
public final class GetBaggageTrackingInfoUseCase_Factory implements Factory<GetBaggageTrackingInfoUseCase> {

  private final Provider<BaggageTrackingRepository> baggageTrackingRepositoryProvider;

  public GetBaggageTrackingInfoUseCase_Factory(Provider<BaggageTrackingRepository> baggageTrackingRepositoryProvider) {
    this.baggageTrackingRepositoryProvider = baggageTrackingRepositoryProvider;
  }

  @Override
  public GetBaggageTrackingInfoUseCase get() {
    // Because the provider is called on every get(), whether two use cases share one repository
    // depends on how the repository is bound, not on this factory.
    return newInstance(baggageTrackingRepositoryProvider.get());
  }

  public static GetBaggageTrackingInfoUseCase_Factory create(Provider<BaggageTrackingRepository> baggageTrackingRepositoryProvider) {
    return new GetBaggageTrackingInfoUseCase_Factory(baggageTrackingRepositoryProvider);
  }

  public static GetBaggageTrackingInfoUseCase newInstance(
      BaggageTrackingRepository baggageTrackingRepository) {
    return new GetBaggageTrackingInfoUseCase(baggageTrackingRepository);
  }
}
