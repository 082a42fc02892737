/*
 * Supplies TransactionsViewModelBuilder instances to Dagger. create stores four providers. Each
 * get() reads all four and hands the values to newInstance, which calls the constructor.
 */
package com.quanorex.user.transactions.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.common.helpers.UserInfoPointsHelper;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransactionsViewModelBuilder_Factory implements Factory<TransactionsViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<UserInfoPointsHelper> userInfoPointsHelperProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * Private, so create is the only way to obtain this factory.
   */
  private TransactionsViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserInfoPointsHelper> userInfoPointsHelperProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.userInfoPointsHelperProvider = userInfoPointsHelperProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public TransactionsViewModelBuilder get() {
    // Providers are read in the constructor's parameter order, and a fresh builder is made on each
    // call, so nothing is cached here. An exception from any provider stops construction before
    // the builder exists.
    return newInstance(localizationUtilsProvider.get(), userStorageServiceProvider.get(), userInfoPointsHelperProvider.get(), dateUtilsProvider.get());
  }

  public static TransactionsViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<UserInfoPointsHelper> userInfoPointsHelperProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new TransactionsViewModelBuilder_Factory(localizationUtilsProvider, userStorageServiceProvider, userInfoPointsHelperProvider, dateUtilsProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build without providers. The argument
   * order must stay in step with the TransactionsViewModelBuilder constructor.
   */
  public static TransactionsViewModelBuilder newInstance(LocalizationUtils localizationUtils,
      UserStorageService userStorageService, UserInfoPointsHelper userInfoPointsHelper,
      DateUtils dateUtils) {
    return new TransactionsViewModelBuilder(localizationUtils, userStorageService, userInfoPointsHelper, dateUtils);
  }
}
