/*
 * Fetches endpoint configuration for a build number through GetEndpointsUseCase.
 */
package com.quanorex.core.managers

import com.quanorex.android.domain.common.entities.EndpointsModel
import com.quanorex.android.domain.common.useCases.endpoints.GetEndpointsUseCase
import com.quanorex.android.domain.core.getDataOrNull
import javax.inject.Inject

class EnvironmentManager @Inject constructor(
    private val getEndpointsUseCase: GetEndpointsUseCase
) {
    /**
     * getDataOrNull turns a failed use-case result into null, so callers get an EndpointsModel or
     * nothing.
     */
    suspend fun getEndpointsUseCase(buildNumber: String): EndpointsModel? = getEndpointsUseCase.execute(buildNumber).getDataOrNull()

}
