/*
 * Entry point through which an UpgradingActivity receives its injected fields.
 */
package com.quanorex.checkin.ui.activities;

public interface UpgradingActivity_GeneratedInjector {
  void injectUpgradingActivity(UpgradingActivity upgradingActivity);
}
