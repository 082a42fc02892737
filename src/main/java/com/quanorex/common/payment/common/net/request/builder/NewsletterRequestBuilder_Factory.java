/*
 * Builds NewsletterRequestBuilder instances from a single LocalizationUtils provider. create wraps
 * the provider, get resolves it and calls newInstance, and newInstance calls the builder's
 * constructor directly.
 */
package com.quanorex.common.payment.common.net.request.builder;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsletterRequestBuilder_Factory implements Factory<NewsletterRequestBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private NewsletterRequestBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public NewsletterRequestBuilder get() {
    // Each get call constructs a new builder around whatever LocalizationUtils the provider
    // returns at that moment.
    return newInstance(localizationUtilsProvider.get());
  }

  public static NewsletterRequestBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new NewsletterRequestBuilder_Factory(localizationUtilsProvider);
  }

  public static NewsletterRequestBuilder newInstance(LocalizationUtils localizationUtils) {
    return new NewsletterRequestBuilder(localizationUtils);
  }
}
