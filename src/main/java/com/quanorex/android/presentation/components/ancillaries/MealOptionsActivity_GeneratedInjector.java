/*
 * Declares the single method that injects members into a MealOptionsActivity.
 */
package com.quanorex.android.presentation.components.ancillaries;

public interface MealOptionsActivity_GeneratedInjector {
  void injectMealOptionsActivity(MealOptionsActivity mealOptionsActivity);
}
