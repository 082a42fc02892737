/*
 * Entry point that a component implements to inject the details activity's fields.
 */
package com.quanorex.user.aviosNotAnnotated.ui;

public interface AviosNotAnnotatedDetailsActivity_GeneratedInjector {
  void injectAviosNotAnnotatedDetailsActivity(
      AviosNotAnnotatedDetailsActivity aviosNotAnnotatedDetailsActivity);
}
