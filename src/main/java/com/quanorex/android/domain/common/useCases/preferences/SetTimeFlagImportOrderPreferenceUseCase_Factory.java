/*
 * Dagger factory for SetTimeFlagImportOrderPreferenceUseCase that holds one provider of the
 * preferences repository. Calling get resolves the provider and forwards the repository to
 * newInstance, which invokes the use case constructor, so no use case is cached here.
 */
package com.quanorex.android.domain.common.useCases.preferences;

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetTimeFlagImportOrderPreferenceUseCase_Factory
  implements Factory<SetTimeFlagImportOrderPreferenceUseCase>
{
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;
  
  private SetTimeFlagImportOrderPreferenceUseCase_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider)
  {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }
  
  public static SetTimeFlagImportOrderPreferenceUseCase_Factory create(Provider<PreferencesRepository> preferencesRepositoryProvider)
  {
    return new SetTimeFlagImportOrderPreferenceUseCase_Factory(preferencesRepositoryProvider);
  }
  
  public static SetTimeFlagImportOrderPreferenceUseCase newInstance(PreferencesRepository preferencesRepository)
  {
    return new SetTimeFlagImportOrderPreferenceUseCase(preferencesRepository);
  }
  
  @Override
  public SetTimeFlagImportOrderPreferenceUseCase get()
  {
    // The repository is fetched at this point and not at create time, so the binding behind the
    // provider is consulted on every call.
    return newInstance(this.preferencesRepositoryProvider.get());
  }
}
