/*
 * Entry point that a component implements to inject the list activity's fields.
 */
package com.quanorex.user.aviosNotAnnotated.ui;

public interface AviosNotAnnotatedActivity_GeneratedInjector {
  void injectAviosNotAnnotatedActivity(
      AviosNotAnnotatedActivity aviosNotAnnotatedActivity);
}
