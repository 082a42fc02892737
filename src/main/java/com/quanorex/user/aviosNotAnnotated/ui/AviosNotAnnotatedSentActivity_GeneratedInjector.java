/*
 * Entry point that a component implements to inject the sent activity's fields.
 */
package com.quanorex.user.aviosNotAnnotated.ui;

public interface AviosNotAnnotatedSentActivity_GeneratedInjector {
  void injectAviosNotAnnotatedSentActivity(
      AviosNotAnnotatedSentActivity aviosNotAnnotatedSentActivity);
}
