/*
 * Declares the method through which the Hilt component injects the activity's fields.
 */
package com.quanorex.android.presentation.screens.composable;

public interface IberiaComposableActivity_GeneratedInjector {
  void injectIberiaComposableActivity(IberiaComposableActivity iberiaComposableActivity);
}
