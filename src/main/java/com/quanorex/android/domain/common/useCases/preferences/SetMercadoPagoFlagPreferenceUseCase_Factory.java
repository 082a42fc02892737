/*
 * Builds SetMercadoPagoFlagPreferenceUseCase instances for Dagger. The factory keeps only a
 * provider of the preferences repository. The get method resolves that provider when it is called
 * and hands the result to newInstance, so each call yields a fresh use case.
 */
package com.quanorex.android.domain.common.useCases.preferences;

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetMercadoPagoFlagPreferenceUseCase_Factory
  implements Factory<SetMercadoPagoFlagPreferenceUseCase>
{
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;
  
  /**
   * Private so that construction goes through create, the single entry point that captures the
   * provider.
   */
  private SetMercadoPagoFlagPreferenceUseCase_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider)
  {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }
  
  public static SetMercadoPagoFlagPreferenceUseCase_Factory create(Provider<PreferencesRepository> preferencesRepositoryProvider)
  {
    return new SetMercadoPagoFlagPreferenceUseCase_Factory(preferencesRepositoryProvider);
  }
  
  public static SetMercadoPagoFlagPreferenceUseCase newInstance(PreferencesRepository preferencesRepository)
  {
    return new SetMercadoPagoFlagPreferenceUseCase(preferencesRepository);
  }
  
  @Override
  public SetMercadoPagoFlagPreferenceUseCase get()
  {
    return newInstance(this.preferencesRepositoryProvider.get());
  }
}
