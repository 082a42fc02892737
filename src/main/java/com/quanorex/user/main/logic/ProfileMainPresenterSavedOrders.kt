/*
 * Opens the removal alert on the main thread when saved orders exist, and otherwise finishes
 * straight away. A failed load counts as empty.
 */
package com.quanorex.user.main.logic

import com.quanorex.android.domain.core.dataOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileMainPresenter.loadSavedOrdersOnItemClick(){
    val savedOrders = getSavedOrdersUseCase.execute(false).dataOrNull ?: emptyList()
    if(savedOrders.isEmpty()){
        finish()
        return
    }
    withContext(Dispatchers.Main) {
        showRemoveSearchAlert()
    }
}
