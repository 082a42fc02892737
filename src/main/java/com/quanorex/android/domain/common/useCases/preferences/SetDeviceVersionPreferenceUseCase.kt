/*
 * Records a device version string as the device version code in the preferences repository,
 * unchanged, and invoke returns whatever that setter returns.
 */
package com.quanorex.android.domain.common.useCases.preferences

import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class SetDeviceVersionPreferenceUseCase @Inject constructor(
    private val preferencesRepository: PreferencesRepository
) : UseCaseInterface {

    operator fun invoke(deviceVersion: String) =
        preferencesRepository.setDeviceVersionCode(deviceVersion)
}
