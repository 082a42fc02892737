/*
 * Declares the single hook through which a DisruptionContactActivity receives its injected
 * members.
 */
package com.quanorex.common.forms.disruptionContact.ui;

public interface DisruptionContactActivity_GeneratedInjector {
  void injectDisruptionContactActivity(DisruptionContactActivity disruptionContactActivity);
}
