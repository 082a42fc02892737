/*
 * Wraps the repository's phone-code lookup in an injectable use case whose invoke forwards the
 * call and returns its Result untouched.
 */
package com.quanorex.android.domain.useCases.location

import com.quanorex.android.domain.entities.common.PhoneCode
import com.quanorex.android.domain.repository.location.LocationRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class GetPhoneCodesUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) : UseCaseInterface {

    /**
     * Nothing is filtered or cached here, so each call reaches the repository again.
     */
    suspend operator fun invoke(): Result<List<PhoneCode>> {
        return locationRepository.getPhoneCodes()
    }

}
