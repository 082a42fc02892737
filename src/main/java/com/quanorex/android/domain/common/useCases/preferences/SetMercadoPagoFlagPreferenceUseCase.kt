/*
 * Stores a nullable order id as the MercadoPago flag in the preferences repository, and a null
 * argument is forwarded as it is, with no check here.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class SetMercadoPagoFlagPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    operator fun invoke(orderId: String?) = preferencesRepository.setMercadoPagoFlag(orderId)
}
