/*
 * Supplies NavigateToDocumentDetailViewModelBuilder objects for Dagger from a single
 * LocalizationUtils provider. create wraps the provider, and get resolves it and hands the value
 * to newInstance, which calls the constructor.
 */
package com.quanorex.user.documents.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NavigateToDocumentDetailViewModelBuilder_Factory implements Factory<NavigateToDocumentDetailViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private NavigateToDocumentDetailViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public NavigateToDocumentDetailViewModelBuilder get() {
    // The provider is resolved on every call, so each get returns a new builder, while the
    // LocalizationUtils it receives is whatever the provider's scoping yields.
    return newInstance(localizationUtilsProvider.get());
  }

  public static NavigateToDocumentDetailViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new NavigateToDocumentDetailViewModelBuilder_Factory(localizationUtilsProvider);
  }

  public static NavigateToDocumentDetailViewModelBuilder newInstance(
      LocalizationUtils localizationUtils) {
    return new NavigateToDocumentDetailViewModelBuilder(localizationUtils);
  }
}
