/*
 * Dagger factory for GetSeatMapUseCase. The create method captures a provider of the seat map
 * repository, and each get resolves it and passes the repository to the use case constructor
 * through newInstance.
 */
package com.quanorex.android.domain.common.useCases.seat;

import com.quanorex.android.domain.common.repository.seat.SeatMapRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSeatMapUseCase_Factory
  implements Factory<GetSeatMapUseCase>
{
  private final Provider<SeatMapRepository> repositoryProvider;
  
  private GetSeatMapUseCase_Factory(Provider<SeatMapRepository> repositoryProvider)
  {
    this.repositoryProvider = repositoryProvider;
  }
  
  public static GetSeatMapUseCase_Factory create(Provider<SeatMapRepository> repositoryProvider)
  {
    return new GetSeatMapUseCase_Factory(repositoryProvider);
  }
  
  public static GetSeatMapUseCase newInstance(SeatMapRepository repository)
  {
    return new GetSeatMapUseCase(repository);
  }
  
  @Override
  public GetSeatMapUseCase get()
  {
    // Returns a separate use case object on each call; whether the repository is shared depends on
    // the provider's binding.
    return newInstance(this.repositoryProvider.get());
  }
}
