/*
 * Returns the stored MercadoPago flag string unchanged. Null passes through and the string is not
 * parsed here.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class GetMercadoPagoFlagPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {
    operator fun invoke(): String? = preferencesRepository.getMercadoPagoFlag()
}
