package com.quanorex.android.data.dto.order

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.data.core.dto.shared.common.ContextMetadataDTO
import com.quanorex.android.data.core.dto.shared.common.FlagDTO
import com.quanorex.android.data.core.dto.shared.common.RelatedContentPairDTO
import com.quanorex.android.data.core.dto.shared.common.TicketDTO
import com.quanorex.android.data.core.dto.shared.common.WarningDTO
import com.quanorex.android.data.core.dto.shared.order.OrderDTO
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.order.OrderModel.OrderPassengerModel
import com.quanorex.android.domain.core.DomainMappeable

data class OrderResponseDTO(
    val order: OrderDTO?,
    val passengers: List<PassengerDTO>?,
    val tickets: List<TicketDTO>?,
    val warnings: List<WarningDTO>?,
    val contextMetadata: ContextMetadataDTO?,
    val relatedContent: List<RelatedContentPairDTO>?,
    val errorsWithAdditionalInfo: Boolean?,
    val syncHasChangedPassengerName: Boolean?,
    val flowType: String?,
    val orderFlags: List<FlagDTO>?,
    val infoValidationFF: InfoValidationFFDTO?,
    val syncHasChangedSpecialNeeds: Boolean?,
    val syncHasChangedBaggage: Boolean?,
    val syncHasChangedSeats: Boolean?,
    val syncHasChangedPriorityBoarding: Boolean?,
) : DomainMappeable<OrderModel> {
    /**
     * At the top level of the result, null only reaches `OrderModel` where a nested mapper passes
     * it through. `flowType` becomes an empty string and all five sync flags become `false` when
     * absent.
     */
    override fun toDomain(): OrderModel {
        // The placeholder `Order` below is built only when `order` is null. As a result, its
        // `order?.aviosRedeemed`, `order?.timeLimit` and `order?.voucherCompensation` reads all
        // evaluate to null there, and `timeLimit` never reaches the date conversion.
        return OrderModel(
            order = order?.toDomain() ?: Order(
                id = "",
                status = Order.Status.UNKNOWN,
                slices = listOf(),
                bookingReferences = listOf(),
                orderItems = listOf(),
                price = Price(0.0, null, "", 0.0, 0.0, 0.0),
                flightRatio = null,
                aviosRedeemed = order?.aviosRedeemed,
                timeLimit = order?.timeLimit?.let { with(DateExtension) { it.toLocalDateTimeFromOffsetZone() } },
                voucherCompensation = order?.voucherCompensation?.toDomain()
            ),
            passengers = passengers?.map { it.toDomain() } ?: listOf(),
            tickets = tickets?.map { it.toDomain() } ?: listOf(),
            warnings = warnings?.map { it.toDomain() } ?: listOf(),
            contextMetadata = contextMetadata?.toDomain() ?: ContextMetadata(
                country = "",
                language = "",
                currencies = listOf()
            ),
            relatedContent = relatedContent?.map { it.toDomain() } ?: listOf(),
            errorsWithAdditionalInfo = errorsWithAdditionalInfo ?: false,
            syncHasChangedPassengerName = syncHasChangedPassengerName ?: false,
            flowType = flowType ?: "",
            orderFlags = orderFlags?.map { it.toDomain() } ?: listOf(),
            infoValidationFF = infoValidationFF?.toDomain()
                ?: OrderModel.InfoValidationFFModel(
                    validatedFF = false,
                    name = "",
                    firstSurname = "",
                    frequentFlyerInfo = PassengerFrequentFlyerModel(
                        company = null,
                        number = ""
                    )
                ),
            syncHasChangedSpecialNeeds = syncHasChangedSpecialNeeds ?: false,
            syncHasChangedBaggage = syncHasChangedBaggage ?: false,
            syncHasChangedSeats = syncHasChangedSeats ?: false,
            syncHasChangedPriorityBoarding = syncHasChangedPriorityBoarding ?: false,
        )
    }

    /**
     * Shared by `InfoValidationFFDTO` and `PassengerDTO` for their frequent-flyer fields.
     */
    data class FrequentFlyerDTO(
        val company: String?,
        val number: String?
    ) : DomainMappeable<PassengerFrequentFlyerModel> {
        /**
         * The company is always wrapped in a `FrequentFlyerModel`, even when `company` is null. In
         * that case the result is `FrequentFlyerModel("", "", "")`. The fallbacks used elsewhere
         * when the whole `FrequentFlyerDTO` is missing give `company = null` instead, so callers
         * can meet either form.
         */
        override fun toDomain(): PassengerFrequentFlyerModel {
            return PassengerFrequentFlyerModel(
                company = FrequentFlyerModel(company ?: "", "", ""),
                number = number ?: ""
            )
        }
    }

    /**
     * Validation details for a frequent-flyer entry. When this object is absent, the top-level
     * mapper substitutes a model with `validatedFF = false` and blank names.
     */
    data class InfoValidationFFDTO(
        val validatedFF: Boolean?,
        val name: String?,
        val firstSurname: String?,
        val frequentFlyerInfo: FrequentFlyerDTO?
    ) : DomainMappeable<OrderModel.InfoValidationFFModel> {
        /**
         * A missing `validatedFF` counts as not validated. A missing `frequentFlyerInfo` yields a
         * null company and an empty number.
         */
        override fun toDomain(): OrderModel.InfoValidationFFModel {
            return OrderModel.InfoValidationFFModel(
                validatedFF = validatedFF ?: false,
                name = name ?: "",
                firstSurname = firstSurname ?: "",
                frequentFlyerInfo = frequentFlyerInfo?.toDomain()
                    ?: PassengerFrequentFlyerModel(
                        company = null,
                        number = ""
                    )
            )
        }
    }

    /**
     * The `Any?` fields (`documentInfos`, `redressInfo`, `emergencyContactInfo`,
     * `indirectOnBusinessInfo`) are copied to the domain model unchanged, with no default.
     */
    data class PassengerDTO(
        val passengerType: String?,
        val personalInfo: PersonalInfoDTO?,
        val passengerId: String?,
        val relatedPassengerId: String?,
        val idInfo: IdInfoDto?,
        val contactInfo: PrimaryContactInfoDTO?,
        val residenceAccreditationStatus: String?,
        val documentInfos: Any?,
        val redressInfo: Any?,
        val emergencyContactInfo: Any?,
        val externalPersonalInfo: ExternalPersonalInfoDTO?,
        val indirectOnBusinessInfo: Any?,
        val frequentFlyerInfo: FrequentFlyerDTO?,
    ) : DomainMappeable<OrderPassengerModel> {
        /**
         * The three parts are joined with single spaces, and the spaces are kept even when a part
         * is missing. For example, first name "Ana", first surname "Ruiz" and a null last surname
         * give "Ana Ruiz " with a trailing space. A null `personalInfo` gives two spaces.
         */
        private val fullName: String
            get() {
                return "${personalInfo?.firstName ?: ""} ${personalInfo?.firstSurname ?: ""} ${
                    personalInfo?.lastSurname ?: ""
                }"
            }

        /**
         * `relatedPassengerId` and `contactInfo` are the only mapped fields left nullable here.
         * Every other missing field receives an empty-string or blank-model default.
         */
        override fun toDomain(): OrderPassengerModel {
            return OrderPassengerModel(
                // Unknown or missing types fall back to ADULT
                passengerType = (passengerType?.let {
                    try {
                        // `valueOf` needs the exact constant name, so a lowercase "adult" also
                        // throws and takes the fallback.
                        PassengerType.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }) ?: PassengerType.ADULT,
                personalInfo = personalInfo?.toDomain() ?: OrderPassengerModel.PersonalInfoModel(
                    firstName = "",
                    firstSurname = "",
                    lastSurname = "",
                    gender = ""
                ),
                passengerId = passengerId ?: "",
                relatedPassengerId = relatedPassengerId,
                fullName = fullName,
                idInfo = idInfo?.toDomain() ?: OrderPassengerModel.IdInfoModel(
                    type = "",
                    value = ""
                ),
                contactInfo = contactInfo?.let { passenger ->
                    OrderPassengerModel.PrimaryContactInfo(phone = passenger.phone, phonePrefix = passenger.phonePrefix, email = passenger.email, phoneType = passenger.phoneType)
                },
                residenceAccreditationStatus = residenceAccreditationStatus ?: "",
                documentInfos = documentInfos,
                redressInfo = redressInfo,
                emergencyContactInfo = emergencyContactInfo,
                externalPersonalInfo = externalPersonalInfo?.toDomain() ?: OrderPassengerModel.ExternalPersonalInfoModel(
                    name = "",
                    firstSurname = "",
                    lastSurname = "",
                ),
                indirectOnBusinessInfo = indirectOnBusinessInfo,
                frequentFlyerInfo = frequentFlyerInfo?.toDomain()
                    ?: PassengerFrequentFlyerModel(company = null, number = "")
            )
        }

        /**
         * Name and gender parts for one passenger. `PassengerDTO.fullName` reads these raw values,
         * not the mapped model.
         */
        data class PersonalInfoDTO(
            val firstName: String?,
            val firstSurname: String?,
            val lastSurname: String?,
            val gender: String?,
        ) : DomainMappeable<OrderPassengerModel.PersonalInfoModel> {
            /**
             * Each missing part becomes an empty string, matching the blank `PersonalInfoModel`
             * used when the whole object is absent.
             */
            override fun toDomain(): OrderPassengerModel.PersonalInfoModel {
                return OrderPassengerModel.PersonalInfoModel(
                    firstName = firstName ?: "",
                    firstSurname = firstSurname ?: "",
                    lastSurname = lastSurname ?: "",
                    gender = gender ?: ""
                )
            }
        }

        /**
         * Identity document type and value, mapped field by field with empty-string defaults.
         */
        data class IdInfoDto(
            val type: String?,
            val value: String?,
        ) : DomainMappeable<OrderPassengerModel.IdInfoModel> {
            override fun toDomain(): OrderPassengerModel.IdInfoModel {
                return OrderPassengerModel.IdInfoModel(
                    type = type ?: "",
                    value = value ?: ""
                )
            }
        }

        data class PrimaryContactInfoDTO(
            val phone: String,
            val phonePrefix: String? = null,
            val email: String,
            val phoneType: String? = "MOBILE",
        )

        /**
         * Name parts of the external personal info. The field names differ from `PersonalInfoDTO`
         * (`name` rather than `firstName`).
         */
        data class ExternalPersonalInfoDTO(
            val name: String?,
            val firstSurname: String?,
            val lastSurname: String?,
        ) : DomainMappeable<OrderPassengerModel.ExternalPersonalInfoModel> {
            /**
             * Missing parts become empty strings, the same values as the placeholder used when the
             * whole object is null.
             */
            override fun toDomain(): OrderPassengerModel.ExternalPersonalInfoModel {
                return OrderPassengerModel.ExternalPersonalInfoModel(
                    name = name ?: "",
                    firstSurname = firstSurname ?: "",
                    lastSurname = lastSurname ?: ""
                )
            }
        }
    }
}
