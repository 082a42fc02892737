/*
 * Declares a singleton no-argument function that does nothing when invoked.
 */
package com.quanorex.android.presentation.components.misc

internal object InfoBlockLambda111: Function0<Unit> {
  override fun invoke() {
  }
}
