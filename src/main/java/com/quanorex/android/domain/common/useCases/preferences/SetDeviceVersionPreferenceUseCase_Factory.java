/*
 * Supplies SetDeviceVersionPreferenceUseCase objects to Dagger's object graph. The create method
 * wraps a provider of the preferences repository. Each get call asks that provider for a
 * repository and passes it to the use case constructor, so every call builds a new use case.
 */
package com.quanorex.android.domain.common.useCases.preferences;

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetDeviceVersionPreferenceUseCase_Factory
  implements Factory<SetDeviceVersionPreferenceUseCase>
{
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;
  
  private SetDeviceVersionPreferenceUseCase_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider)
  {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }
  
  public static SetDeviceVersionPreferenceUseCase_Factory create(Provider<PreferencesRepository> preferencesRepositoryProvider)
  {
    return new SetDeviceVersionPreferenceUseCase_Factory(preferencesRepositoryProvider);
  }
  
  /**
   * Lets callers that already hold a repository build the use case directly, without going through
   * the provider.
   */
  public static SetDeviceVersionPreferenceUseCase newInstance(PreferencesRepository preferencesRepository)
  {
    return new SetDeviceVersionPreferenceUseCase(preferencesRepository);
  }
  
  @Override
  public SetDeviceVersionPreferenceUseCase get()
  {
    return newInstance(this.preferencesRepositoryProvider.get());
  }
}
