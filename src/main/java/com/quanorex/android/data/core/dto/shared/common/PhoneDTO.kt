/*
 * Builds a Phone from the required number and the nested country code's code, dropping its
 * description. A missing object or code yields a null country code.
 */
package com.quanorex.android.data.core.dto.shared.common

import com.quanorex.android.domain.common.entities.common.Phone
import com.quanorex.android.domain.core.DomainMappeable

data class PhoneDTO(
  val countryCode: CountryCodeDTO?,
  val number: String,
) : DomainMappeable<Phone> {

  override fun toDomain() = Phone(
    number = number,
    countryCode = countryCode?.code
  )

  data class CountryCodeDTO(
    val code: String?,
    val description: String?
  )
}
