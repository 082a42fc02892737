/*
 * Supplies TravelDocumentsRequestBuilder objects for Dagger. create stores a DateUtils provider,
 * and each get resolves it and constructs a new builder through newInstance.
 */
package com.quanorex.user.documents.net.builders;

import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TravelDocumentsRequestBuilder_Factory implements Factory<TravelDocumentsRequestBuilder> {
  private final Provider<DateUtils> dateUtilsProvider;

  private TravelDocumentsRequestBuilder_Factory(Provider<DateUtils> dateUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public TravelDocumentsRequestBuilder get() {
    return newInstance(dateUtilsProvider.get());
  }

  public static TravelDocumentsRequestBuilder_Factory create(
      Provider<DateUtils> dateUtilsProvider) {
    return new TravelDocumentsRequestBuilder_Factory(dateUtilsProvider);
  }

  /**
   * Builds directly from a DateUtils already in hand, without involving any provider.
   */
  public static TravelDocumentsRequestBuilder newInstance(DateUtils dateUtils) {
    return new TravelDocumentsRequestBuilder(dateUtils);
  }
}
