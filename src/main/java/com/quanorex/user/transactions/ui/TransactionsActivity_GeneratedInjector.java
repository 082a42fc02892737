/*
 * Declares one method that injects dependencies into a TransactionsActivity.
 */
package com.quanorex.user.transactions.ui;

public interface TransactionsActivity_GeneratedInjector {
  void injectTransactionsActivity(TransactionsActivity transactionsActivity);
}
