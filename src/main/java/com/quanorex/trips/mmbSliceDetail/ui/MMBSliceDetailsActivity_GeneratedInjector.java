/*
 * Declares the single hook through which MMBSliceDetailsActivity receives injection.
 */
package com.quanorex.trips.mmbSliceDetail.ui;

public interface MMBSliceDetailsActivity_GeneratedInjector {
  void injectMMBSliceDetailsActivity(MMBSliceDetailsActivity activity);
}
