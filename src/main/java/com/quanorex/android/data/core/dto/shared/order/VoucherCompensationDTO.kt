package com.quanorex.android.data.core.dto.shared.order

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.common.entities.order.VoucherCompensation
import com.quanorex.android.domain.common.entities.order.VoucherCompensation.ExternalPersonalInfo
import com.quanorex.android.domain.common.entities.order.VoucherCompensation.Passenger
import com.quanorex.android.domain.common.entities.order.VoucherCompensation.Voucher
import com.quanorex.android.domain.core.DomainMappeable

data class VoucherCompensationDTO(
    val currency: String?,
    val total: Double?,
    val vouchers: List<VoucherDTO>?
) : DomainMappeable<VoucherCompensation> {

    data class ExternalPersonalInfoDTO(
        val firstSurname: String?,
        val lastSurname: String?,
        val name: String?
    ) : DomainMappeable<ExternalPersonalInfo> {
        override fun toDomain(): ExternalPersonalInfo = ExternalPersonalInfo(
            firstSurname.orEmpty(),
            lastSurname.orEmpty(),
            name.orEmpty()
        )
    }

    data class PassengerDTO(
        val firstName: String?,
        val firstSurname: String?,
        val lastSurname: String?
    ) : DomainMappeable<Passenger> {
        override fun toDomain(): Passenger = Passenger(
            firstName.orEmpty(),
            firstSurname.orEmpty(),
            lastSurname.orEmpty()
        )
    }

    data class VoucherDTO(
        val externalPersonalInfo: ExternalPersonalInfoDTO?,
        val name: String?,
        val passenger: PassengerDTO?,
        val total: Double?
    ) : DomainMappeable<Voucher> {
        /**
         * A null nested object is replaced by an instance holding three empty strings, so a
         * voucher without passenger or personal data still maps.
         */
        override fun toDomain(): Voucher = Voucher(
            externalPersonalInfo?.toDomain() ?: ExternalPersonalInfo("", "", ""),
            name.orEmpty(),
            passenger?.toDomain() ?: Passenger("", "", ""),
            total ?: 0.0
        )
    }

    override fun toDomain(): VoucherCompensation = VoucherCompensation(
        currency.orEmpty(),
        total ?: 0.0,
        vouchers?.toDomain().orEmpty()
    )
}
