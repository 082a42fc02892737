/*
 * Runs the saved-order deletion use case, then publishes AppEvent.ExitFromProfile on the EventBus,
 * deletion always first.
 */
package com.quanorex.user.main.logic

import com.quanorex.android.common.common.utils.AppEvent
import com.quanorex.android.common.common.utils.EventBus

private suspend fun ProfileMainPresenter.exitFromProfile() {
  deleteAllSavedOrdersUseCase.execute(Unit)
  EventBus.publish(AppEvent.ExitFromProfile)
}
