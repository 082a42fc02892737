/*
 * Passes the location repository's phone code list through as a suspend call, returning its Result
 * unchanged so the caller handles success or failure.
 */
package com.quanorex.android.domain.common.useCases.location

import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.repository.location.LocationRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface

import javax.inject.Inject

class GetPhoneCodesUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) : UseCaseInterface {
    suspend operator fun invoke(): Result<List<PhoneCode>> {
        return locationRepository.getPhoneCodes()
    }
}
