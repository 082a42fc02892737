/*
 * Declares the single hook a component calls to inject a SearchActivity.
 */
package com.quanorex.common.search.ui;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
