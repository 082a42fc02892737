/*
 * Supplies SubscriptionsViewModelBuilder instances from a single LocalizationUtils provider. get()
 * asks the provider at call time and passes the result to newInstance, which calls the
 * constructor, so each get() returns a new builder. create starts from a provider and newInstance
 * from a ready instance.
 */
package com.quanorex.user.subscriptions.logic.viewmodel;

import com.quanorex.android.common.utils.LocalizationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsViewModelBuilder_Factory implements Factory<SubscriptionsViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  public SubscriptionsViewModelBuilder_Factory(Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public SubscriptionsViewModelBuilder get() {
    return newInstance(localizationUtilsProvider.get());
  }

  public static SubscriptionsViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new SubscriptionsViewModelBuilder_Factory(localizationUtilsProvider);
  }

  public static SubscriptionsViewModelBuilder newInstance(LocalizationUtils localizationUtils) {
    return new SubscriptionsViewModelBuilder(localizationUtils);
  }
}
