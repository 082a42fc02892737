/*
 * Holds a received-invitation list in which each notification has nullable type and subType
 * strings and a data block with the invitation id and invitee names.
 */
package com.quanorex.android.user_data.dto.familyaccount

data class InvitationListReceivedDTO (
    val notifications:List<InvitationDTO>?

){
    data class InvitationDTO (
        val type:String?,
        val subType:String?,
        val data:DataDTO?){
        data class DataDTO(
            val invitationId:String?,
            val name:String?,
            val surname:String?,
            val frequentFlyer:String?
        )
    }

}
