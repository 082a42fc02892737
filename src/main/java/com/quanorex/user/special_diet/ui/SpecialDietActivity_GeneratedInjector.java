/*
 * Declares the one method through which a component injects SpecialDietActivity fields.
 */
package com.quanorex.user.special_diet.ui;

public interface SpecialDietActivity_GeneratedInjector {
  void injectSpecialDietActivity(SpecialDietActivity specialDietActivity);
}
