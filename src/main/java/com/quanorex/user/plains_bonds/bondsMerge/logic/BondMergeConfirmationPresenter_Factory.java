/*
 * Builds BondMergeConfirmationPresenter objects for Dagger from three providers: a detail
 * view-model builder, the user state and the analytics manager. get() pulls one value from each
 * provider and hands the three to the presenter constructor in a fixed order. create builds the
 * factory from providers, and newInstance builds a presenter directly from values that are already
 * resolved.
 */
package com.quanorex.user.plains_bonds.bondsMerge.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondDetailViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BondMergeConfirmationPresenter_Factory implements Factory<BondMergeConfirmationPresenter> {
  /**
   * Supplies the builder that newInstance passes as the presenter's first constructor argument.
   */
  private final Provider<BondDetailViewModelBuilder> vocherDetailViewModelBuilderProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private, so factories are built only through create.
   */
  private BondMergeConfirmationPresenter_Factory(
      Provider<BondDetailViewModelBuilder> vocherDetailViewModelBuilderProvider,
      Provider<UserState> userStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.vocherDetailViewModelBuilderProvider = vocherDetailViewModelBuilderProvider;
    this.userStateProvider = userStateProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public BondMergeConfirmationPresenter get() {
    // Every call constructs a new presenter; whether its dependencies are shared across presenters
    // depends on how each provider is scoped, not on this factory.
    return newInstance(vocherDetailViewModelBuilderProvider.get(), userStateProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static BondMergeConfirmationPresenter_Factory create(
      Provider<BondDetailViewModelBuilder> vocherDetailViewModelBuilderProvider,
      Provider<UserState> userStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new BondMergeConfirmationPresenter_Factory(vocherDetailViewModelBuilderProvider, userStateProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Resolves nothing itself: the three arguments are passed to the presenter constructor in the
   * same order they are received.
   */
  public static BondMergeConfirmationPresenter newInstance(
      BondDetailViewModelBuilder vocherDetailViewModelBuilder, UserState userState,
      IBAnalyticsManager iBAnalyticsManager) {
    return new BondMergeConfirmationPresenter(vocherDetailViewModelBuilder, userState, iBAnalyticsManager);
  }
}
