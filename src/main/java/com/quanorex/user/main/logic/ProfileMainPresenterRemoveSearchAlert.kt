/*
 * Shows a yes/no removal dialog through the view. Yes dismisses it, starts deleting all saved
 * orders on an IO coroutine and finishes at once. No only dismisses and finishes.
 */
package com.quanorex.user.main.logic

import com.quanorex.android.R
import com.quanorex.core.ui.dialogs.IberiaDialog
import com.quanorex.core.utils.IberiaDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.functions.Action1

fun ProfileMainPresenter.showRemoveSearchAlert() {
    view?.showError(
        IberiaDialogViewModel(
            localizationUtils.get(R.string.alert_title_remove_search),
            localizationUtils.get(R.string.alert_message_removeBookings),
            localizationUtils.get(R.string.button_yes),
            localizationUtils.get(R.string.button_no),
            Action1<IberiaDialog> { dialog ->
                dialog.dismiss()
                // This new scope is not tied to the presenter, so finish runs without waiting for
                // the deletion.
                CoroutineScope(Dispatchers.IO).launch {
                    deleteAllSavedOrdersUseCase.execute(Unit)
                }
                finish()
            },
            Action1<IberiaDialog> { dialog ->
                dialog.dismiss()
                finish()
            },
            false
        )
    )
}
