/*
 * Dagger factory producing a fresh SaveTravelInfoRequestBuilder on each get() call, fed whatever
 * DateUtils the provider returns at that moment. create() stores the provider, and newInstance()
 * bypasses it for direct construction.
 */
package com.quanorex.core.net.requests.builder;

import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveTravelInfoRequestBuilder_Factory implements Factory<SaveTravelInfoRequestBuilder> {
  private final Provider<DateUtils> dateUtilsProvider;

  private SaveTravelInfoRequestBuilder_Factory(Provider<DateUtils> dateUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public SaveTravelInfoRequestBuilder get() {
    return newInstance(dateUtilsProvider.get());
  }

  public static SaveTravelInfoRequestBuilder_Factory create(Provider<DateUtils> dateUtilsProvider) {
    return new SaveTravelInfoRequestBuilder_Factory(dateUtilsProvider);
  }

  public static SaveTravelInfoRequestBuilder newInstance(DateUtils dateUtils) {
    return new SaveTravelInfoRequestBuilder(dateUtils);
  }
}
