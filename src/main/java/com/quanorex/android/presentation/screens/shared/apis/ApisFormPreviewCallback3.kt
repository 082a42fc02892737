/*
 * A stateless no-op satisfying the () -> Unit type with an empty invoke.
 */
package com.quanorex.android.presentation.screens.shared.apis

object ApisFormPreviewCallback3 : () -> Unit {
  override fun invoke() {}
}
