/*
 * Builds InvitationDetailsViewModelBuilder objects that need a LocalizationUtils and a DateUtils,
 * each reached through a Provider kept in a final field. create() stores both providers in a new
 * factory. get() asks each provider for a value and passes the pair to newInstance(), which calls
 * the builder's constructor and can also be used directly with ready values.
 */
package com.quanorex.user.invitations.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvitationDetailsViewModelBuilder_Factory implements Factory<InvitationDetailsViewModelBuilder> {
  private final Provider<LocalizationUtils> mLocalizationUtilsProvider;

  private final Provider<DateUtils> mDateUtilsProvider;

  private InvitationDetailsViewModelBuilder_Factory(
      Provider<LocalizationUtils> mLocalizationUtilsProvider,
      Provider<DateUtils> mDateUtilsProvider) {
    this.mLocalizationUtilsProvider = mLocalizationUtilsProvider;
    this.mDateUtilsProvider = mDateUtilsProvider;
  }

  @Override
  public InvitationDetailsViewModelBuilder get() {
    // Java evaluates arguments left to right, so localization is fetched before the date
    // utilities. Both providers are asked again on every call, and each call yields a separate
    // builder.
    return newInstance(mLocalizationUtilsProvider.get(), mDateUtilsProvider.get());
  }

  public static InvitationDetailsViewModelBuilder_Factory create(
      Provider<LocalizationUtils> mLocalizationUtilsProvider,
      Provider<DateUtils> mDateUtilsProvider) {
    return new InvitationDetailsViewModelBuilder_Factory(mLocalizationUtilsProvider, mDateUtilsProvider);
  }

  public static InvitationDetailsViewModelBuilder newInstance(
      LocalizationUtils mLocalizationUtils, DateUtils mDateUtils) {
    return new InvitationDetailsViewModelBuilder(mLocalizationUtils, mDateUtils);
  }
}
