/*
 * Supplies BeneficiariesPresenter objects by reading five dependencies from providers given at
 * construction and passing them to the presenter's constructor. The values are resolved only when
 * get is called, so one factory can produce presenters that reflect whatever the bindings return
 * at that moment. newInstance skips the providers for callers that already hold the values.
 */
package com.quanorex.user.beneficiaries.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.user.beneficiaries.logic.viewModels.NavigateToBeneficiaryViewModelBuilder;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeneficiariesPresenter_Factory implements Factory<BeneficiariesPresenter> {
  private final Provider<UserState> userStateProvider;

  private final Provider<NavigateToBeneficiaryViewModelBuilder> beneficiaryViewModelBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  public BeneficiariesPresenter_Factory(Provider<UserState> userStateProvider,
      Provider<NavigateToBeneficiaryViewModelBuilder> beneficiaryViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    // Providers are stored without null checks, so a missing one fails only when get dereferences
    // it.
    this.userStateProvider = userStateProvider;
    this.beneficiaryViewModelBuilderProvider = beneficiaryViewModelBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userManagerProvider = userManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public BeneficiariesPresenter get() {
    // Arguments are evaluated left to right, so user state is fetched first and the analytics
    // manager last. If any provider throws, the later ones are not consulted and no presenter
    // results.
    return newInstance(userStateProvider.get(), beneficiaryViewModelBuilderProvider.get(), localizationUtilsProvider.get(), userManagerProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static BeneficiariesPresenter_Factory create(Provider<UserState> userStateProvider,
      Provider<NavigateToBeneficiaryViewModelBuilder> beneficiaryViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    // The parameter order here matches the order in the constructor, in newInstance and in the
    // presenter's constructor. Reordering one of them means reordering all the others.
    return new BeneficiariesPresenter_Factory(userStateProvider, beneficiaryViewModelBuilderProvider, localizationUtilsProvider, userManagerProvider, iBAnalyticsManagerProvider);
  }

  public static BeneficiariesPresenter newInstance(UserState userState,
      NavigateToBeneficiaryViewModelBuilder beneficiaryViewModelBuilder,
      LocalizationUtils localizationUtils, UserManager userManager,
      IBAnalyticsManager iBAnalyticsManager) {
    return new BeneficiariesPresenter(userState, beneficiaryViewModelBuilder, localizationUtils, userManager, iBAnalyticsManager);
  }
}
