/*
 * Declares the method a Dagger component implements so it can fill a DetailActivity's injected
 * fields.
 */
package com.quanorex.flightStatus.detail.ui;

public interface DetailActivity_GeneratedInjector {
  void injectDetailActivity(DetailActivity activity);
}
