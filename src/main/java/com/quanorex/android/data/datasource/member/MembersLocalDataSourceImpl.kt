/*
 * Stores partners in shared preferences under one fixed key. Data models are converted to storage
 * models on save and converted back on read. Both methods pass the same key and element class, so
 * getPartners reads back what savePartners wrote.
 */
package com.quanorex.android.data.datasource.member

import com.quanorex.android.data.datasource.member.mapper.toDao
import com.quanorex.android.data.datasource.member.mapper.toData
import com.quanorex.android.data.datasource.member.model.PartnerDaoModel
import com.quanorex.android.data.datasource.member.model.PartnerDataModel
import com.quanorex.android.data.datasource.sharedPreferences.SharedPreferencesDataSource

import javax.inject.Inject

class MembersLocalDataSourceImpl @Inject constructor(
    private val dataSource: SharedPreferencesDataSource
) : MembersLocalDataSource {

    companion object {
        /**
         * Key shared by the read and the write; renaming it means lists saved under the old key
         * are no longer found.
         */
        const val USER_PARTNER_PREF_NAME = "USER_PARTNER_PREF_NAME"
    }

    /**
     * Returns null when getList yields null. Otherwise each stored element is mapped to its data
     * form, so an empty stored list stays empty.
     */
    override fun getPartners(): List<PartnerDataModel>? =
        dataSource
            .getList(
                USER_PARTNER_PREF_NAME,
                PartnerDaoModel::class.java
            )
            ?.map { element -> element.toData() }

    /**
     * Converts each partner to its storage form and passes the element class so getPartners can
     * read the list back.
     */
    override fun savePartners(partners: List<PartnerDataModel>) {
        dataSource.putList(
            USER_PARTNER_PREF_NAME,
            partners.map { element -> element.toDao() }, PartnerDaoModel::class
                .java
        )
    }
}
