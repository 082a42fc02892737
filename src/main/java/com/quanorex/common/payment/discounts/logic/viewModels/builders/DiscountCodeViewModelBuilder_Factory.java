/*
 * Supplies new DiscountCodeViewModelBuilder objects from a single FormValidatorUtils provider,
 * which is resolved again on every get() call. create() wraps the provider, and newInstance()
 * constructs a builder from a validator that is already resolved.
 */
package com.quanorex.common.payment.discounts.logic.viewModels.builders;

import com.quanorex.core.utils.FormValidatorUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountCodeViewModelBuilder_Factory
    implements Factory<DiscountCodeViewModelBuilder> {
  private final Provider<FormValidatorUtils> formValidatorUtilsProvider;

  public DiscountCodeViewModelBuilder_Factory(
      Provider<FormValidatorUtils> formValidatorUtilsProvider) {
    this.formValidatorUtilsProvider = formValidatorUtilsProvider;
  }

  @Override
  public DiscountCodeViewModelBuilder get() {
    // No builder is cached, so each call asks the provider again and returns a distinct builder.
    return newInstance(formValidatorUtilsProvider.get());
  }

  public static DiscountCodeViewModelBuilder_Factory create(
      Provider<FormValidatorUtils> formValidatorUtilsProvider) {
    return new DiscountCodeViewModelBuilder_Factory(formValidatorUtilsProvider);
  }

  /**
   * Used by get() and usable directly when a FormValidatorUtils is already at hand.
   */
  public static DiscountCodeViewModelBuilder newInstance(
      FormValidatorUtils formValidatorUtils) {
    return new DiscountCodeViewModelBuilder(formValidatorUtils);
  }
}
