/*
 * Builds ContactInfoViewModelBuilder objects that depend on LocalizationUtils; create() wraps the
 * provider, and get() resolves it on each call and constructs a new view model builder through
 * newInstance.
 */
package com.quanorex.user.contactData.logic.viewModels;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactInfoViewModelBuilder_Factory implements
    Factory<ContactInfoViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private ContactInfoViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  @Override
  public ContactInfoViewModelBuilder get() {
    return newInstance(localizationUtilsProvider.get());
  }

  public static ContactInfoViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new ContactInfoViewModelBuilder_Factory(localizationUtilsProvider);
  }

  /**
   * Callers that already hold a LocalizationUtils can build the view model builder here directly,
   * skipping the provider lookup that get() performs.
   */
  public static ContactInfoViewModelBuilder newInstance(LocalizationUtils localizationUtils) {
    return new ContactInfoViewModelBuilder(localizationUtils);
  }
}
