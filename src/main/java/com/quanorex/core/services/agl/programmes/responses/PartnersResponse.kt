package com.quanorex.core.services.agl.programmes.responses

import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import com.quanorex.android.domain.common.entities.user.PartnerProductDomainModel
import com.quanorex.android.domain.common.entities.user.PartnerProductTierDomainModel
import com.quanorex.core.entities.user.Alarm
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.LocalDate

data class PartnersResponse(
    var totalRecords: Int,
    var partners: List<Partners>?
) {

    data class Partners(
        var partnerIdentifier: String?,
        var partnerName: String?,
        var type: String?,
        var partnerProduct: PartnerProduct?
    ) {
        data class PartnerProduct(
            var identifier: String?,
            var productName: String?,
            var benefitReference: String?,
            var startDate: String?,
            var endDate: String?,
            var priority: String?,
            var productDescription: String?,
            var percentDiscount: String?,
            var productTier: String?,
            var userMustFly: Boolean?
        )
    }


    companion object {

        /**
         * A null partner identifier becomes "", and a tier string outside the four listed ones
         * maps to null. percentDiscount.toInt() throws NumberFormatException on non-numeric text.
         * endDate, benefitReference and userMustFly are not carried into the domain model.
         */
        fun Partners.toDomain(): PartnerDomainModel {
            return PartnerDomainModel(
                identifier = partnerIdentifier ?: "",
                name = partnerName,
                type = type,
                product = PartnerProductDomainModel(
                    identifier = partnerProduct?.identifier,
                    name = partnerProduct?.productName,
                    percentDiscount = partnerProduct?.percentDiscount?.toInt(),
                    description = partnerProduct?.productDescription,
                    tier = when (partnerProduct?.productTier) {
                        "BASIC" -> PartnerProductTierDomainModel.BASIC
                        "PREMIUM" -> PartnerProductTierDomainModel.PREMIUM
                        "ELITE" -> PartnerProductTierDomainModel.ELITE
                        "UNKNOWN" -> PartnerProductTierDomainModel.UNKNOWN
                        else -> null
                    },
                    priority = partnerProduct?.priority,
                    startDate = partnerProduct?.startDate,
                )
            )
        }

        /**
         * Returns an empty list when totalRecords is zero or negative. Otherwise it starts from
         * the first partner and lets later ones replace it.
         */
        fun PartnersResponse.toDomainModel(): List<Alarm> {
            val alarms = mutableListOf<Alarm>()
            if (!(totalRecords > 0)) {
                return alarms
            }

            val today = LocalDate.now()
            var currentPartner = partners?.first()

            // Keep the still active product with priority below 10 that outranks the current pick
            (partners ?: emptyList()).forEach { partner ->
                if (today < (partner.partnerProduct?.endDate).parseDate() ||
                    partner.partnerProduct?.endDate == null) {
                    if ((partner.partnerProduct?.priority?.toInt() ?: 0) < 10) {
                        // A missing priority counts as 0. The candidate replaces the current pick
                        // when its priority is higher, when the current priority exceeds 10, or
                        // when the current product has expired. For example, with A at priority 12
                        // listed first and B active at 4, B is taken because 12 > 10. The first
                        // partner compared with itself never replaces itself unless it has
                        // expired.
                        if ((partner.partnerProduct?.priority?.toInt()
                                ?: 0) > (currentPartner?.partnerProduct?.priority?.toInt()
                                ?: 0) ||
                            (currentPartner?.partnerProduct?.priority?.toInt() ?: 0) > 10 ||
                            today > (currentPartner?.partnerProduct?.endDate).parseDate()
                        ) {
                            currentPartner = partner
                        }
                    }
                }
            }

            // Alarm only when the chosen product is still active and has priority below 10
            if ((today < (currentPartner?.partnerProduct?.endDate).parseDate() && (currentPartner?.partnerProduct?.priority?.toInt()
                    ?: 0) < 10) || currentPartner?.partnerProduct?.endDate == null && (currentPartner?.partnerProduct?.priority?.toInt()
                    ?: 0) < 10
            ) {
                // The alarm parameters use "0" in place of a missing product identifier or benefit
                // reference.
                val alarm = Alarm()
                val parameters = listOf(
                    "DUMBO",
                    currentPartner?.partnerProduct?.identifier ?: "0",
                    currentPartner?.partnerProduct?.benefitReference ?: "0"
                )

                alarm.number = 11
                alarm.params = parameters
                alarms.add(alarm)
            }

            return alarms
        }

    }

    /**
     * Parsing uses the default locale and drops the time of day when building LocalDate. Text that
     * does not match the pattern makes parse throw ParseException.
     */
    fun String?.parseDate(): LocalDate {
        return this?.let {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val date = format.parse(it)
            LocalDate(date)
        } ?: LocalDate.now()
    }
}
