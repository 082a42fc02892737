/*
 * Declares local storage for partner lists: it saves a list and reads it back, or returns null.
 */
package com.quanorex.android.user_data.datasource.member

import com.quanorex.android.user_data.datasource.member.model.PartnerDataModel

interface MembersLocalDataSource {
    fun savePartners(partners: List<PartnerDataModel>)
    fun getPartners(): List<PartnerDataModel>?
}
