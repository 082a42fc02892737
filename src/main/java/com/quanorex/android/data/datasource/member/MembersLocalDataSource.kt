/*
 * Contract for reading and saving the local partner list, where a read may return null.
 */
package com.quanorex.android.data.datasource.member

import com.quanorex.android.data.datasource.member.model.PartnerDataModel

interface MembersLocalDataSource {

    fun getPartners(): List<PartnerDataModel>?

    fun savePartners(partners: List<PartnerDataModel>)
}
