/*
 * Supplies PutPassengerSecurityInfoUseCase objects to Dagger. Its only dependency is a provider of
 * the security repository, the same repository type that the passenger security info lookup uses.
 * Each get resolves the provider and builds a new use case.
 */
package com.quanorex.android.domain.common.useCases.security;

import com.quanorex.android.domain.common.repository.security.SecurityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PutPassengerSecurityInfoUseCase_Factory
  implements Factory<PutPassengerSecurityInfoUseCase>
{
  private final Provider<SecurityRepository> securityRepositoryProvider;
  
  private PutPassengerSecurityInfoUseCase_Factory(Provider<SecurityRepository> securityRepositoryProvider)
  {
    this.securityRepositoryProvider = securityRepositoryProvider;
  }
  
  public static PutPassengerSecurityInfoUseCase_Factory create(Provider<SecurityRepository> securityRepositoryProvider)
  {
    return new PutPassengerSecurityInfoUseCase_Factory(securityRepositoryProvider);
  }
  
  public static PutPassengerSecurityInfoUseCase newInstance(SecurityRepository securityRepository)
  {
    return new PutPassengerSecurityInfoUseCase(securityRepository);
  }
  
  @Override
  public PutPassengerSecurityInfoUseCase get()
  {
    // The provider is resolved here on every call, not once when create runs.
    return newInstance(this.securityRepositoryProvider.get());
  }
}
