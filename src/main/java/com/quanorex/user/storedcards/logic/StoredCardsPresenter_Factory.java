/*
 * Builds StoredCardsPresenter objects from five dependency providers. create stores the providers.
 * Each get() asks every provider for a value in constructor order and passes them to newInstance,
 * which calls the presenter's constructor. Because newInstance is static, a caller that already
 * holds the five values can build a presenter without any providers. Every get() returns a new
 * presenter, and the dependencies inside it may be shared or fresh, depending on each provider.
 */
package com.quanorex.user.storedcards.logic;

import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.storedcards.logic.viewModel.StoredCardsViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Keeps no presenter of its own, so results of get() are never cached here.
 */
public final class StoredCardsPresenter_Factory implements Factory<StoredCardsPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<StoredCardsViewModelBuilder> storedCardsViewModelBuilderProvider;

  private final Provider<UserState> userStateProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private StoredCardsPresenter_Factory(Provider<UserManager> userManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<StoredCardsViewModelBuilder> storedCardsViewModelBuilderProvider,
      Provider<UserState> userStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.storedCardsViewModelBuilderProvider = storedCardsViewModelBuilderProvider;
    this.userStateProvider = userStateProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public StoredCardsPresenter get() {
    // Providers are queried left to right on each call; if one throws, the later ones are not
    // asked and no presenter is built.
    return newInstance(userManagerProvider.get(), commonsManagerProvider.get(), storedCardsViewModelBuilderProvider.get(), userStateProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static StoredCardsPresenter_Factory create(Provider<UserManager> userManagerProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<StoredCardsViewModelBuilder> storedCardsViewModelBuilderProvider,
      Provider<UserState> userStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new StoredCardsPresenter_Factory(userManagerProvider, commonsManagerProvider, storedCardsViewModelBuilderProvider, userStateProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Argument order must match the presenter constructor; the five parameter types all differ, so
   * swapping two of them fails to compile instead of miswiring.
   */
  public static StoredCardsPresenter newInstance(UserManager userManager,
      CommonsManager commonsManager, StoredCardsViewModelBuilder storedCardsViewModelBuilder,
      UserState userState, IBAnalyticsManager IBAnalyticsManager) {
    return new StoredCardsPresenter(userManager, commonsManager, storedCardsViewModelBuilder, userState, IBAnalyticsManager);
  }
}
