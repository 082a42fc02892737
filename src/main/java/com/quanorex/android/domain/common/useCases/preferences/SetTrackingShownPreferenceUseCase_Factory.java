/*
 * Factory through which Dagger obtains SetTrackingShownPreferenceUseCase. It stores a single
 * repository provider captured by create and does not read it until get runs. At that point get
 * builds a new use case via newInstance.
 */
package com.quanorex.android.domain.common.useCases.preferences;

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetTrackingShownPreferenceUseCase_Factory
  implements Factory<SetTrackingShownPreferenceUseCase>
{
  /**
   * Held as a provider rather than a resolved repository, so resolution waits until the first get
   * and repeats on every later one.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;
  
  private SetTrackingShownPreferenceUseCase_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider)
  {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }
  
  public static SetTrackingShownPreferenceUseCase_Factory create(Provider<PreferencesRepository> preferencesRepositoryProvider)
  {
    return new SetTrackingShownPreferenceUseCase_Factory(preferencesRepositoryProvider);
  }
  
  public static SetTrackingShownPreferenceUseCase newInstance(PreferencesRepository preferencesRepository)
  {
    return new SetTrackingShownPreferenceUseCase(preferencesRepository);
  }
  
  @Override
  public SetTrackingShownPreferenceUseCase get()
  {
    return newInstance(this.preferencesRepositoryProvider.get());
  }
}
