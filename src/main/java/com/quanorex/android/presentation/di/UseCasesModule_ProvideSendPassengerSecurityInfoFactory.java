/*
 * Supplies SendPassengerSecurityInfoUseCase through a Dagger Factory. The stored
 * SecurityRepository provider is resolved on each get(), and the repository plus the stored
 * UseCasesModule go to provideSendPassengerSecurityInfo, which calls the module method and rejects
 * null.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.security.SecurityRepository;
import com.quanorex.android.domain.common.useCases.security.SendPassengerSecurityInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvideSendPassengerSecurityInfoFactory implements Factory<SendPassengerSecurityInfoUseCase> {
  private final UseCasesModule module;

  /**
   * Holds a provider rather than a repository, so no repository is resolved until get() runs, and
   * a new lookup happens on every call.
   */
  private final Provider<SecurityRepository> repositoryProvider;

  private UseCasesModule_ProvideSendPassengerSecurityInfoFactory(UseCasesModule module,
      Provider<SecurityRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendPassengerSecurityInfoUseCase get() {
    return provideSendPassengerSecurityInfo(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvideSendPassengerSecurityInfoFactory create(UseCasesModule module,
      Provider<SecurityRepository> repositoryProvider) {
    return new UseCasesModule_ProvideSendPassengerSecurityInfoFactory(module, repositoryProvider);
  }

  public static SendPassengerSecurityInfoUseCase provideSendPassengerSecurityInfo(
      UseCasesModule instance, SecurityRepository repository) {
    // A null returned by the module method ends in NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSendPassengerSecurityInfo(repository));
  }
}
