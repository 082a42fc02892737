/*
 * Assembles TransactionsPresenter objects from eight dependency providers. create captures the
 * providers. Each get() reads all eight once, in constructor order, and forwards them to
 * newInstance, which invokes the presenter's constructor. The presenter receives
 * UserStorageService and MembersServiceV2 directly, the same two types TransactionsDao_Factory
 * passes to TransactionsDao. newInstance also lets a caller that already holds all eight values
 * build a presenter without providers.
 */
package com.quanorex.user.transactions.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.services.agl.members.MembersServiceV2;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.user.transactions.logic.viewmodel.TransactionsViewModelBuilder;
import com.quanorex.user.transactions.net.builders.RetrieveTransactionsRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Stores only providers, so a new presenter is made on every get().
 */
public final class TransactionsPresenter_Factory implements Factory<TransactionsPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<TransactionsViewModelBuilder> transactionsViewModelBuilderProvider;

  private final Provider<RetrieveTransactionsRequestBuilder> retrieveTransactionRequestBuilderProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<MembersServiceV2> membersServiceProvider;

  /**
   * Private, so create is the only entry point; the providers are kept exactly as passed.
   */
  private TransactionsPresenter_Factory(Provider<UserManager> userManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<TransactionsViewModelBuilder> transactionsViewModelBuilderProvider,
      Provider<RetrieveTransactionsRequestBuilder> retrieveTransactionRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<MembersServiceV2> membersServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.transactionsViewModelBuilderProvider = transactionsViewModelBuilderProvider;
    this.retrieveTransactionRequestBuilderProvider = retrieveTransactionRequestBuilderProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.membersServiceProvider = membersServiceProvider;
  }

  @Override
  public TransactionsPresenter get() {
    // The eight providers are called left to right; if one throws, the remaining ones are skipped
    // and no presenter is returned.
    return newInstance(userManagerProvider.get(), localizationUtilsProvider.get(), commonsManagerProvider.get(), transactionsViewModelBuilderProvider.get(), retrieveTransactionRequestBuilderProvider.get(), iBAnalyticsManagerProvider.get(), userStorageServiceProvider.get(), membersServiceProvider.get());
  }

  public static TransactionsPresenter_Factory create(Provider<UserManager> userManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CommonsManager> commonsManagerProvider,
      Provider<TransactionsViewModelBuilder> transactionsViewModelBuilderProvider,
      Provider<RetrieveTransactionsRequestBuilder> retrieveTransactionRequestBuilderProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<MembersServiceV2> membersServiceProvider) {
    return new TransactionsPresenter_Factory(userManagerProvider, localizationUtilsProvider, commonsManagerProvider, transactionsViewModelBuilderProvider, retrieveTransactionRequestBuilderProvider, iBAnalyticsManagerProvider, userStorageServiceProvider, membersServiceProvider);
  }

  /**
   * The parameter order mirrors the presenter constructor; since the eight parameter types are
   * distinct, reordering arguments at the call below would not compile.
   */
  public static TransactionsPresenter newInstance(UserManager userManager,
      LocalizationUtils localizationUtils, CommonsManager commonsManager,
      TransactionsViewModelBuilder transactionsViewModelBuilder,
      RetrieveTransactionsRequestBuilder retrieveTransactionRequestBuilder,
      IBAnalyticsManager IBAnalyticsManager, UserStorageService userStorageService,
      MembersServiceV2 membersService) {
    return new TransactionsPresenter(userManager, localizationUtils, commonsManager, transactionsViewModelBuilder, retrieveTransactionRequestBuilder, IBAnalyticsManager, userStorageService, membersService);
  }
}
