/*
 * Builds UpgradeBidUiModelBuilder objects for Dagger: create wraps a provider of ValidationUtils,
 * and each get call takes one ValidationUtils from it and passes it to newInstance, which calls
 * the constructor.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.model;

import com.quanorex.android.common.common.utils.validation.ValidationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpgradeBidUiModelBuilder_Factory implements Factory<UpgradeBidUiModelBuilder> {
  private final Provider<ValidationUtils> validationUtilsProvider;

  private UpgradeBidUiModelBuilder_Factory(Provider<ValidationUtils> validationUtilsProvider) {
    this.validationUtilsProvider = validationUtilsProvider;
  }

  @Override
  public UpgradeBidUiModelBuilder get() {
    // The provider is queried on every call, so each builder gets whatever instance the
    // ValidationUtils binding returns at that moment.
    return newInstance(validationUtilsProvider.get());
  }

  public static UpgradeBidUiModelBuilder_Factory create(
      Provider<ValidationUtils> validationUtilsProvider) {
    return new UpgradeBidUiModelBuilder_Factory(validationUtilsProvider);
  }

  public static UpgradeBidUiModelBuilder newInstance(ValidationUtils validationUtils) {
    return new UpgradeBidUiModelBuilder(validationUtils);
  }
}
