/*
 * Creates BiometricPromptManagerForClassic objects for Dagger, each tied to an AppCompatActivity
 * from an injected provider; create keeps the provider, and get fetches the activity and hands it
 * to newInstance.
 */
package com.quanorex.android.common.core_ui.utils.biometric;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BiometricPromptManagerForClassic_Factory implements Factory<BiometricPromptManagerForClassic> {
  private final Provider<AppCompatActivity> activityProvider;

  private BiometricPromptManagerForClassic_Factory(Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BiometricPromptManagerForClassic get() {
    // Each call looks up the activity again and builds a new manager around it.
    return newInstance(activityProvider.get());
  }

  public static BiometricPromptManagerForClassic_Factory create(
      Provider<AppCompatActivity> activityProvider) {
    return new BiometricPromptManagerForClassic_Factory(activityProvider);
  }

  public static BiometricPromptManagerForClassic newInstance(AppCompatActivity activity) {
    return new BiometricPromptManagerForClassic(activity);
  }
}
