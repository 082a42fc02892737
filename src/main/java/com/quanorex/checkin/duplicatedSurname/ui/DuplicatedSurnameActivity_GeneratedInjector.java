/*
 * Declares the method through which Dagger injects DuplicatedSurnameActivity's fields.
 */
package com.quanorex.checkin.duplicatedSurname.ui;

public interface DuplicatedSurnameActivity_GeneratedInjector {
  void injectDuplicatedSurnameActivity(DuplicatedSurnameActivity duplicatedSurnameActivity);
}
