/*
 * Supplies a GetBookingInformationUseCase from UseCasesModule, which needs two dependencies: a
 * CheckInRepository and a RemoteConfiguration. create stores the module and both providers. get
 * resolves both dependencies, passes them to the module method in that order, and null-checks the
 * result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.checkin.CheckInRepository;
import com.quanorex.android.domain.common.useCases.checkin.GetBookingInformationUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvideGetBookingInformationUseCaseFactory implements Factory<GetBookingInformationUseCase> {
  private final UseCasesModule module;

  private final Provider<CheckInRepository> repositoryProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private UseCasesModule_ProvideGetBookingInformationUseCaseFactory(UseCasesModule module,
      Provider<CheckInRepository> repositoryProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public GetBookingInformationUseCase get() {
    // Both providers are called on every get, the repository first and then the remote
    // configuration. If the repository provider throws, the remote configuration is never
    // requested and the module method is never reached.
    return provideGetBookingInformationUseCase(module, repositoryProvider.get(), remoteConfigurationProvider.get());
  }

  public static UseCasesModule_ProvideGetBookingInformationUseCaseFactory create(
      UseCasesModule module, Provider<CheckInRepository> repositoryProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new UseCasesModule_ProvideGetBookingInformationUseCaseFactory(module, repositoryProvider, remoteConfigurationProvider);
  }

  public static GetBookingInformationUseCase provideGetBookingInformationUseCase(
      UseCasesModule instance, CheckInRepository repository, RemoteConfiguration remoteConfiguration) {
    // The argument order matches the module method's parameters: repository before remote
    // configuration.
    return Preconditions.checkNotNullFromProvides(instance.provideGetBookingInformationUseCase(repository, remoteConfiguration));
  }
}
