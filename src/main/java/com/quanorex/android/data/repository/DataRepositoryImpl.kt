/*
 * Serves frequent flyer companies from the remote service, mapped to domain models and cached in
 * memory for the life of this instance.
 */
package com.quanorex.android.data.repository

import com.quanorex.android.data.datasource.data.DataRemoteService
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.repository.data.DataRepository

import javax.inject.Inject

class DataRepositoryImpl @Inject constructor(
    private val dataRemoteService: DataRemoteService) : DataRepository {
    private var companies: List<FrequentFlyerModel> = emptyList()

    override suspend fun getFrequentFlyerCompanies(): List<FrequentFlyerModel> {
        // An empty remote result is stored but still counts as uncached, so the next call fetches
        // again.
        if(companies.isNotEmpty()) return companies

        return dataRemoteService.getFrequentFlyerCompanies().map {
            it.toDomain()
        }.also {
            companies = it
        }
    }
}
