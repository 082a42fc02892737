/*
 * Action type and owner, each defaulting to a companion constant when not passed.
 */
package com.quanorex.android.data.mmb.voluntaryrefund.dto

data class ActionDTO(
    val actionType: String = ACTION_TYPE_DEFAULT,
    val owner: String = OWNER_DEFAULT
) {
    companion object {
        const val ACTION_TYPE_DEFAULT = "cancel"
        const val OWNER_DEFAULT = "IB"
    }
}
