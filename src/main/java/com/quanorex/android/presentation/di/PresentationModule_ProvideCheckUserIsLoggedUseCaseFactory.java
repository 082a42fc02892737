/*
 * Supplies a CheckUserIsLoggedUseCase that PresentationModule builds from a UserRepository. create
 * captures the module and the repository provider. Each get then fetches a repository, hands it to
 * the module method, and passes the result through Dagger's non-null check.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.user.UserRepository;
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresentationModule_ProvideCheckUserIsLoggedUseCaseFactory implements Factory<CheckUserIsLoggedUseCase> {
  private final PresentationModule module;

  private final Provider<UserRepository> repositoryProvider;

  private PresentationModule_ProvideCheckUserIsLoggedUseCaseFactory(PresentationModule module,
      Provider<UserRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckUserIsLoggedUseCase get() {
    // The repository is fetched on every call, so whether callers share one instance depends on
    // how the UserRepository provider is scoped.
    return provideCheckUserIsLoggedUseCase(module, repositoryProvider.get());
  }

  public static PresentationModule_ProvideCheckUserIsLoggedUseCaseFactory create(
      PresentationModule module, Provider<UserRepository> repositoryProvider) {
    return new PresentationModule_ProvideCheckUserIsLoggedUseCaseFactory(module, repositoryProvider);
  }

  public static CheckUserIsLoggedUseCase provideCheckUserIsLoggedUseCase(PresentationModule instance,
      UserRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckUserIsLoggedUseCase(repository));
  }
}
