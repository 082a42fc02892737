/*
 * Builds DocumentDetailViewModelBuilder objects for Dagger. On each get it pulls a
 * LocalizationUtils and a DateUtils from the two stored providers and passes them to the
 * constructor through newInstance. The constructor is private, so a factory can only be obtained
 * through create. Callers that already hold both helpers can skip the providers and call
 * newInstance directly.
 */
package com.quanorex.user.documents.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DocumentDetailViewModelBuilder_Factory implements Factory<DocumentDetailViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private DocumentDetailViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public DocumentDetailViewModelBuilder get() {
    // Both providers are asked again on every call, so whether two builders share helper objects
    // depends on how the providers are scoped, not on this factory.
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get());
  }

  public static DocumentDetailViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new DocumentDetailViewModelBuilder_Factory(localizationUtilsProvider, dateUtilsProvider);
  }

  public static DocumentDetailViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, DateUtils dateUtils) {
    return new DocumentDetailViewModelBuilder(localizationUtils, dateUtils);
  }
}
