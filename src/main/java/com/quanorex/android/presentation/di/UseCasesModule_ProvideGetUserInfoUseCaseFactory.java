/*
 * Supplies GetUserInfoUseCase: create() wraps a UseCasesModule and a UserRepository provider. Each
 * get() resolves the repository and delegates to the static method, which calls the module's
 * provideGetUserInfoUseCase and refuses a null result.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.domain.common.repository.user.UserRepository;
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCasesModule_ProvideGetUserInfoUseCaseFactory implements Factory<GetUserInfoUseCase> {
  private final UseCasesModule module;

  private final Provider<UserRepository> repositoryProvider;

  /**
   * Private, so create() is the only way to obtain an instance; both arguments are stored as
   * given.
   */
  private UseCasesModule_ProvideGetUserInfoUseCaseFactory(UseCasesModule module,
      Provider<UserRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserInfoUseCase get() {
    // The repository is looked up anew on every get(), and no result is kept.
    return provideGetUserInfoUseCase(module, repositoryProvider.get());
  }

  public static UseCasesModule_ProvideGetUserInfoUseCaseFactory create(UseCasesModule module,
      Provider<UserRepository> repositoryProvider) {
    return new UseCasesModule_ProvideGetUserInfoUseCaseFactory(module, repositoryProvider);
  }

  public static GetUserInfoUseCase provideGetUserInfoUseCase(UseCasesModule instance,
      UserRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserInfoUseCase(repository));
  }
}
