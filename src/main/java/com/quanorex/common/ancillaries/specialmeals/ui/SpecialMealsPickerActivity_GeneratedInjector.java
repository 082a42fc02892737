/*
 * Declares the hook that injects dependencies into a SpecialMealsPickerActivity instance.
 */
package com.quanorex.common.ancillaries.specialmeals.ui;

public interface SpecialMealsPickerActivity_GeneratedInjector {
  void injectSpecialMealsPickerActivity(
      SpecialMealsPickerActivity specialMealsPickerActivity);
}
