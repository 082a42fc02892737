/*
 * Declares the single method a Dagger component implements to inject FrequentFlyerActivity.
 */
package com.quanorex.checkin.frequentFlyer.ui;

public interface FrequentFlyerActivity_GeneratedInjector {
  void injectFrequentFlyerActivity(FrequentFlyerActivity frequentFlyerActivity);
}
