/*
 * Stores partners in shared preferences under one fixed key. savePartners maps each data model to
 * its DAO form and writes the list. getPartners reads DAO items back and maps each one to a data
 * model.
 */
package com.quanorex.android.user_data.datasource.member

import com.quanorex.android.data.core.sharedPreferences.SharedPreferencesDataSource
import com.quanorex.android.user_data.datasource.member.mapper.toDao
import com.quanorex.android.user_data.datasource.member.mapper.toData
import com.quanorex.android.user_data.datasource.member.model.PartnerDaoModel
import com.quanorex.android.user_data.datasource.member.model.PartnerDataModel
import javax.inject.Inject

class MembersLocalDataSourceImpl @Inject constructor(
    private val dataSource: SharedPreferencesDataSource
) : MembersLocalDataSource {
    companion object {
        /**
         * Reads and writes use this same key, so renaming it leaves any earlier saved list unread.
         */
        const val USER_PARTNER_PREF_NAME = "USER_PARTNER_PREF_NAME"
    }

    /**
     * If getList returns null, null is passed on as is and is not turned into an empty list.
     */
    override fun getPartners(): List<PartnerDataModel>? = dataSource.getList(USER_PARTNER_PREF_NAME, PartnerDaoModel::class.java)?.map {
        it.toData()
    }

    override fun savePartners(partners: List<PartnerDataModel>) = dataSource.putList(
        key = USER_PARTNER_PREF_NAME,
        value = partners.map { it.toDao() },
        type = PartnerDaoModel::class.java
    )
}
