/*
 * Entry point that a component implements to inject the new-entry activity's fields.
 */
package com.quanorex.user.aviosNotAnnotated.ui;

public interface NewAviosNotAnnotatedActivity_GeneratedInjector {
  void injectNewAviosNotAnnotatedActivity(
      NewAviosNotAnnotatedActivity newAviosNotAnnotatedActivity);
}
