package com.quanorex.user.personalInfo.logic.listeners

import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.responses.GetPersonalDataIBPResponse
import com.quanorex.core.net.responses.GetPersonalDataZeroResponse

/**
 * Listener cargue de datos personales
 */
interface GetPersonalDataListener : BaseServiceListener {
    /**
     * Llamada al servicio realizada con éxito
     */
    fun onRetrievePersonalDataSuccess(personalData: GetPersonalDataIBPResponse)

    /**
     * Llamada al servicio realizada con éxito
     */
    fun onRetrievePersonalDataSuccess(personalData: GetPersonalDataZeroResponse)

    /**
     * Llamada al servicio fallida
     */
    fun onRetrievePersonalDataFailed(errors: DefaultErrorResponse)
}
