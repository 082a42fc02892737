/*
 * Supplies new DiscountsViewModelBuilder objects to Dagger. It keeps providers for the Avios
 * section builder, the discount-code builder and the localization utilities, and resolves all
 * three on every get() call. create() wraps the providers, and newInstance() assembles a builder
 * from resolved objects; get() routes through newInstance() so construction happens in one place.
 */
package com.quanorex.common.payment.discounts.logic.viewModels.builders;

import com.quanorex.core.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountsViewModelBuilder_Factory implements Factory<DiscountsViewModelBuilder> {
  /**
   * The two section-builder providers hand over builders whose own dependencies are resolved by
   * their providers, not by this factory.
   */
  private final Provider<AviosDiscountViewModelBuilder> aviosDiscountViewModelBuilderProvider;

  private final Provider<DiscountCodeViewModelBuilder> discountCodeViewModelBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Only stores the providers; nothing is resolved at construction.
   */
  public DiscountsViewModelBuilder_Factory(
      Provider<AviosDiscountViewModelBuilder> aviosDiscountViewModelBuilderProvider,
      Provider<DiscountCodeViewModelBuilder> discountCodeViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.aviosDiscountViewModelBuilderProvider = aviosDiscountViewModelBuilderProvider;
    this.discountCodeViewModelBuilderProvider = discountCodeViewModelBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public DiscountsViewModelBuilder get() {
    // Arguments are resolved in constructor-parameter order, and a failure in any provider
    // prevents the builder from being created.
    return newInstance(
        aviosDiscountViewModelBuilderProvider.get(),
        discountCodeViewModelBuilderProvider.get(),
        localizationUtilsProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a factory over the given providers.
   */
  public static DiscountsViewModelBuilder_Factory create(
      Provider<AviosDiscountViewModelBuilder> aviosDiscountViewModelBuilderProvider,
      Provider<DiscountCodeViewModelBuilder> discountCodeViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new DiscountsViewModelBuilder_Factory(
        aviosDiscountViewModelBuilderProvider,
        discountCodeViewModelBuilderProvider,
        localizationUtilsProvider);
  }

  /**
   * Passes the three resolved dependencies unchanged, in order, to the DiscountsViewModelBuilder
   * constructor.
   */
  public static DiscountsViewModelBuilder newInstance(
      AviosDiscountViewModelBuilder aviosDiscountViewModelBuilder,
      DiscountCodeViewModelBuilder discountCodeViewModelBuilder,
      LocalizationUtils localizationUtils) {
    return new DiscountsViewModelBuilder(
        aviosDiscountViewModelBuilder, discountCodeViewModelBuilder, localizationUtils);
  }
}
