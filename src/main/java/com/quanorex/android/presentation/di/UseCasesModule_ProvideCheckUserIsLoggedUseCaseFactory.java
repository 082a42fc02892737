/*
 * Supplies a CheckUserIsLoggedUseCase from UseCasesModule, built from a UserRepository. Its shape
 * matches the PresentationModule factory for the same use case and differs only in taking a
 * UseCasesModule instance.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.user.UserRepository;
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvideCheckUserIsLoggedUseCaseFactory implements Factory<CheckUserIsLoggedUseCase> {
  private final UseCasesModule module;

  private final Provider<UserRepository> repositoryProvider;

  private UseCasesModule_ProvideCheckUserIsLoggedUseCaseFactory(UseCasesModule module,
      Provider<UserRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckUserIsLoggedUseCase get() {
    // The repository is resolved at call time, so each get may yield a use case with a different
    // repository if the provider is unscoped.
    return provideCheckUserIsLoggedUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvideCheckUserIsLoggedUseCaseFactory create(UseCasesModule module,
      Provider<UserRepository> repositoryProvider) {
    return new UseCasesModule_ProvideCheckUserIsLoggedUseCaseFactory(module, repositoryProvider);
  }

  public static CheckUserIsLoggedUseCase provideCheckUserIsLoggedUseCase(UseCasesModule instance,
      UserRepository repository) {
    // A NullPointerException is thrown if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckUserIsLoggedUseCase(repository));
  }
}
