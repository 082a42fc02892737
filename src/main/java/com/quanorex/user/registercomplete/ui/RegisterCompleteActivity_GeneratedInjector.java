/*
 * Declares the hook through which Dagger injects a RegisterCompleteActivity's fields.
 */
package com.quanorex.user.registercomplete.ui;

public interface RegisterCompleteActivity_GeneratedInjector {
  void injectRegisterCompleteActivity(RegisterCompleteActivity registerCompleteActivity);
}
