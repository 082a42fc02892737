/*
 * Supplies InvitationSentViewModelBuilder objects that need a LocalizationUtils, held as a
 * Provider given once to create(). get() takes a value from that provider and hands it to
 * newInstance(), the plain constructor call that callers with a ready LocalizationUtils can use
 * directly.
 */
package com.quanorex.user.invitations.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvitationSentViewModelBuilder_Factory implements Factory<InvitationSentViewModelBuilder> {
  private final Provider<LocalizationUtils> mLocalizationUtilsProvider;

  private InvitationSentViewModelBuilder_Factory(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    this.mLocalizationUtilsProvider = mLocalizationUtilsProvider;
  }

  @Override
  public InvitationSentViewModelBuilder get() {
    // A new builder is constructed on each call, and the provider is queried again every time
    // rather than its value being kept.
    return newInstance(mLocalizationUtilsProvider.get());
  }

  public static InvitationSentViewModelBuilder_Factory create(
      Provider<LocalizationUtils> mLocalizationUtilsProvider) {
    return new InvitationSentViewModelBuilder_Factory(mLocalizationUtilsProvider);
  }

  public static InvitationSentViewModelBuilder newInstance(LocalizationUtils mLocalizationUtils) {
    return new InvitationSentViewModelBuilder(mLocalizationUtils);
  }
}
