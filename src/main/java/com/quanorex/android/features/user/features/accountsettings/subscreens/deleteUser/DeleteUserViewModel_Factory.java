/*
 * Creates DeleteUserViewModel instances for Dagger from one provider of the
 * communication-preferences use case. The factory is obtained through create(). Each get() reads
 * the provider and passes the use case to newInstance, which calls the constructor, so every call
 * gives a new view model.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser;

import com.quanorex.android.domain.user.profile.usecase.GetCommunicationPreferencesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteUserViewModel_Factory implements Factory<DeleteUserViewModel> {
  private final Provider<GetCommunicationPreferencesUseCase> getCommunicationPreferencesUseCaseProvider;

  private DeleteUserViewModel_Factory(
      Provider<GetCommunicationPreferencesUseCase> getCommunicationPreferencesUseCaseProvider) {
    this.getCommunicationPreferencesUseCaseProvider = getCommunicationPreferencesUseCaseProvider;
  }

  @Override
  public DeleteUserViewModel get() {
    // The provider is consulted per call, so whether the use case instance is shared depends on
    // its own binding.
    return newInstance(getCommunicationPreferencesUseCaseProvider.get());
  }

  public static DeleteUserViewModel_Factory create(
      Provider<GetCommunicationPreferencesUseCase> getCommunicationPreferencesUseCaseProvider) {
    return new DeleteUserViewModel_Factory(getCommunicationPreferencesUseCaseProvider);
  }

  public static DeleteUserViewModel newInstance(
      GetCommunicationPreferencesUseCase getCommunicationPreferencesUseCase) {
    return new DeleteUserViewModel(getCommunicationPreferencesUseCase);
  }
}
