/*
 * Fills the updateMemberInfoUseCase field of an IberiaApp with a value taken from a provider. The
 * static create method wraps that provider in a new injector. injectMembers asks the provider for
 * a value and hands it to the static setter. The setter is public and needs no injector instance,
 * so it can also be called on its own.
 */
package com.quanorex;

import com.quanorex.android.domain.user.member.usecase.UpdateMemberInfoUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IberiaApp_MembersInjector implements MembersInjector<IberiaApp> {
  private final Provider<UpdateMemberInfoUseCase> updateMemberInfoUseCaseProvider;

  private IberiaApp_MembersInjector(Provider<UpdateMemberInfoUseCase> updateMemberInfoUseCaseProvider) {
    this.updateMemberInfoUseCaseProvider = updateMemberInfoUseCaseProvider;
  }

  @Override
  public void injectMembers(IberiaApp instance) {
    // The provider is queried on every injection, so whether two IberiaApp instances share one use
    // case depends on the provider, not on this class.
    injectUpdateMemberInfoUseCase(instance, updateMemberInfoUseCaseProvider.get());
  }

  public static MembersInjector<IberiaApp> create(
      Provider<UpdateMemberInfoUseCase> updateMemberInfoUseCaseProvider) {
    return new IberiaApp_MembersInjector(updateMemberInfoUseCaseProvider);
  }

  /**
   * Writes the field directly, so it must stay non-private in package com.quanorex.
   */
  public static void injectUpdateMemberInfoUseCase(IberiaApp instance,
      UpdateMemberInfoUseCase updateMemberInfoUseCase) {
    instance.updateMemberInfoUseCase = updateMemberInfoUseCase;
  }
}
