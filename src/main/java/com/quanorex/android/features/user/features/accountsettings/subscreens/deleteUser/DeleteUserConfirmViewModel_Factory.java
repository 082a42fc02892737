/*
 * Creates DeleteUserConfirmViewModel instances for Dagger from two providers: one for the
 * delete-user use case and one for the parameter service. create() builds the factory around those
 * providers. get() reads both and passes them to newInstance, which runs the constructor, so each
 * call returns a new view model.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.domain.common.useCases.user.DeleteUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteUserConfirmViewModel_Factory implements Factory<DeleteUserConfirmViewModel> {
  private final Provider<DeleteUserUseCase> deleteUserUseCaseProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private DeleteUserConfirmViewModel_Factory(Provider<DeleteUserUseCase> deleteUserUseCaseProvider,
      Provider<ParameterService> parameterServiceProvider) {
    this.deleteUserUseCaseProvider = deleteUserUseCaseProvider;
    this.parameterServiceProvider = parameterServiceProvider;
  }

  @Override
  public DeleteUserConfirmViewModel get() {
    // Providers are read in constructor order, use case first and parameter service second, at
    // every call rather than once at construction.
    return newInstance(deleteUserUseCaseProvider.get(), parameterServiceProvider.get());
  }

  public static DeleteUserConfirmViewModel_Factory create(
      Provider<DeleteUserUseCase> deleteUserUseCaseProvider,
      Provider<ParameterService> parameterServiceProvider) {
    return new DeleteUserConfirmViewModel_Factory(deleteUserUseCaseProvider, parameterServiceProvider);
  }

  public static DeleteUserConfirmViewModel newInstance(DeleteUserUseCase deleteUserUseCase,
      ParameterService parameterService) {
    return new DeleteUserConfirmViewModel(deleteUserUseCase, parameterService);
  }
}
