/*
 * Builds TransactionsListAdapter instances for Dagger from a DateUtils provider.
 */
package com.quanorex.user.transactions.logic.adapter;

import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransactionsListAdapter_Factory implements Factory<TransactionsListAdapter> {
  private final Provider<DateUtils> dateUtilsProvider;

  private TransactionsListAdapter_Factory(Provider<DateUtils> dateUtilsProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public TransactionsListAdapter get() {
    // Reads the provider on every call and constructs a new adapter each time, because this
    // factory keeps no instance.
    return newInstance(dateUtilsProvider.get());
  }

  public static TransactionsListAdapter_Factory create(Provider<DateUtils> dateUtilsProvider) {
    return new TransactionsListAdapter_Factory(dateUtilsProvider);
  }

  /**
   * Builds straight from a given DateUtils, for callers that hold one without a provider.
   */
  public static TransactionsListAdapter newInstance(DateUtils dateUtils) {
    return new TransactionsListAdapter(dateUtils);
  }
}
