/*
 * Declares the single injection method for AircheckDocumentsActivity, which Hilt's component
 * implements to fill the activity's injected members.
 */
package com.quanorex.android.presentation.screens.mmb;

public interface AircheckDocumentsActivity_GeneratedInjector {
  void injectAircheckDocumentsActivity(AircheckDocumentsActivity aircheckDocumentsActivity);
}
