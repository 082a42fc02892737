/*
 * Supplies PersonalDetailsUiMapper to Dagger by passing a ValidationUtils from a provider into
 * CalculationModule.providesPersonalDetailsUiMapper. create binds the module and provider, get
 * resolves ValidationUtils and calls the static helper, and the helper refuses a null result from
 * the module.
 */
package com.quanorex.android.presentation.di;

import com.quanorex.android.common.common.utils.validation.ValidationUtils;
import com.quanorex.android.features.user.features.personalinformation.subscreens.personal.PersonalDetailsUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalculationModule_ProvidesPersonalDetailsUiMapperFactory implements Factory<PersonalDetailsUiMapper> {
  private final CalculationModule module;

  /**
   * Held as a provider so ValidationUtils is resolved only when get runs, not when the factory is
   * built.
   */
  private final Provider<ValidationUtils> validationUtilsProvider;

  private CalculationModule_ProvidesPersonalDetailsUiMapperFactory(CalculationModule module,
      Provider<ValidationUtils> validationUtilsProvider) {
    this.module = module;
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public PersonalDetailsUiMapper get() {
    // Each call repeats the lookup and the module call.
    return providesPersonalDetailsUiMapper(module, validationUtilsProvider.get());
  }

  public static CalculationModule_ProvidesPersonalDetailsUiMapperFactory create(
      CalculationModule module, Provider<ValidationUtils> validationUtilsProvider) {
    return new CalculationModule_ProvidesPersonalDetailsUiMapperFactory(module, validationUtilsProvider);
  }

  public static PersonalDetailsUiMapper providesPersonalDetailsUiMapper(CalculationModule instance,
      ValidationUtils validationUtils) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPersonalDetailsUiMapper(validationUtils));
  }
}
