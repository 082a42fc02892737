/*
 * Produces SetTrackingPreferenceUseCase objects on demand for Dagger by pairing a stored provider
 * of the preferences repository with the use case constructor. The create method stores the
 * provider, and get combines the two, returning a new instance on every call.
 */
package com.quanorex.android.domain.common.useCases.preferences;

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetTrackingPreferenceUseCase_Factory
  implements Factory<SetTrackingPreferenceUseCase>
{
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;
  
  private SetTrackingPreferenceUseCase_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider)
  {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }
  
  public static SetTrackingPreferenceUseCase_Factory create(Provider<PreferencesRepository> preferencesRepositoryProvider)
  {
    return new SetTrackingPreferenceUseCase_Factory(preferencesRepositoryProvider);
  }
  
  /**
   * Static so that callers can construct the use case from an existing repository without creating
   * a factory instance.
   */
  public static SetTrackingPreferenceUseCase newInstance(PreferencesRepository preferencesRepository)
  {
    return new SetTrackingPreferenceUseCase(preferencesRepository);
  }
  
  @Override
  public SetTrackingPreferenceUseCase get()
  {
    return newInstance(this.preferencesRepositoryProvider.get());
  }
}
