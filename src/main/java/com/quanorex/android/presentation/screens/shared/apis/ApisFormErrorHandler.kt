/*
 * When invoked, reads the current error from the form state and routes it: an expired session and
 * an unexpected server response each go to their own callback.
 */
package com.quanorex.android.presentation.screens.shared.apis

import androidx.compose.runtime.State
import com.quanorex.android.domain.entities.error.IberiaError

class ApisFormErrorHandler(
  private val onSessionExpired: () -> Unit,
  private val onBackPressed: () -> Unit,
  private val model: ApisFormViewModel,
  private val state: State<ApisFormViewModel.ViewModelState>
) : () -> Unit {
  override fun invoke() {
    when (state.value.error) {
      IberiaError.CommonError.SessionExpired -> {
        onSessionExpired.invoke()
      }
      IberiaError.CommonError.UnexpectedServerResponse -> {
        onBackPressed.invoke()
      }
      else -> {
        // Any other value, null included, is answered by passing null to the view model's onError.
        model.onError(null)
      }
    }
  }
}
