/*
 * Factory that hands Dagger a GetPassengersSecurityInfoUseCase built around the security
 * repository. The create method stores the repository provider, and get resolves it and constructs
 * a new use case each time through newInstance.
 */
package com.quanorex.android.domain.common.useCases.security;

import com.quanorex.android.domain.common.repository.security.SecurityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPassengersSecurityInfoUseCase_Factory
  implements Factory<GetPassengersSecurityInfoUseCase>
{
  private final Provider<SecurityRepository> securityRepositoryProvider;
  
  private GetPassengersSecurityInfoUseCase_Factory(Provider<SecurityRepository> securityRepositoryProvider)
  {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }
  
  public static GetPassengersSecurityInfoUseCase_Factory create(Provider<SecurityRepository> securityRepositoryProvider)
  {
    return new GetPassengersSecurityInfoUseCase_Factory(securityRepositoryProvider);
  }
  
  /**
   * Skips the provider entirely, so it is the way to build the use case when a repository is
   * already in hand.
   */
  public static GetPassengersSecurityInfoUseCase newInstance(SecurityRepository securityRepository)
  {
    return new GetPassengersSecurityInfoUseCase(securityRepository);
  }
  
  @Override
  public GetPassengersSecurityInfoUseCase get()
  {
    return newInstance(this.securityRepositoryProvider.get());
  }
}
