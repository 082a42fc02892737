/*
 * Declares the hook through which Dagger injects an EnrollmentActivity's fields.
 */
package com.quanorex.user.register.ui;

public interface EnrollmentActivity_GeneratedInjector {
  void injectEnrollmentActivity(EnrollmentActivity enrollmentActivity);
}
