/*
 * Declares the hook that injects dependencies into a SpecialMealsActivity instance.
 */
package com.quanorex.common.ancillaries.specialmeals.ui;

public interface SpecialMealsActivity_GeneratedInjector {
  void injectSpecialMealsActivity(
      SpecialMealsActivity specialMealsActivity);
}
