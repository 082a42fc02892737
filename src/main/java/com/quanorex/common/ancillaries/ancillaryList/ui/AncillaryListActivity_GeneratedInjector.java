/*
 * Declares the method that injects the dependencies of an AncillaryListActivity.
 */
package com.quanorex.common.ancillaries.ancillaryList.ui;

public interface AncillaryListActivity_GeneratedInjector {
  void injectAncillaryListActivity(AncillaryListActivity ancillaryListActivity);
}
