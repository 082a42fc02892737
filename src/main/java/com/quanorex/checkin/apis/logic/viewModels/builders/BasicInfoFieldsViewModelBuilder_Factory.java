/*
 * Hands out BasicInfoFieldsViewModelBuilder instances through Dagger's Factory interface. The two
 * providers are kept as given, and get() asks each of them for a GenderAndTitleMapper and a
 * DateUtils on every call and passes both to newInstance, which constructs a new builder. create()
 * only wraps the providers, so nothing is resolved until get() runs.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders;

import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.GenderAndTitleMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicInfoFieldsViewModelBuilder_Factory implements Factory<BasicInfoFieldsViewModelBuilder> {
  private final Provider<GenderAndTitleMapper> genderAndTitleMapperProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public BasicInfoFieldsViewModelBuilder_Factory(
      Provider<GenderAndTitleMapper> genderAndTitleMapperProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.genderAndTitleMapperProvider = genderAndTitleMapperProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public BasicInfoFieldsViewModelBuilder get() {
    return newInstance(genderAndTitleMapperProvider.get(), dateUtilsProvider.get());
  }

  public static BasicInfoFieldsViewModelBuilder_Factory create(
      Provider<GenderAndTitleMapper> genderAndTitleMapperProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new BasicInfoFieldsViewModelBuilder_Factory(genderAndTitleMapperProvider, dateUtilsProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers. The argument order,
   * mapper first and then date utilities, matches the builder constructor.
   */
  public static BasicInfoFieldsViewModelBuilder newInstance(
      GenderAndTitleMapper genderAndTitleMapper, DateUtils dateUtils) {
    return new BasicInfoFieldsViewModelBuilder(genderAndTitleMapper, dateUtils);
  }
}
