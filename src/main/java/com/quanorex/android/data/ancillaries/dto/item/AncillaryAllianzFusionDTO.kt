package com.quanorex.android.data.ancillaries.dto.item

import com.quanorex.android.data.ancillaries.dto.AncillariesDTO
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.core.DomainMappeable

data class AncillaryAllianzFusionDTO(
    override val type: String,
    override val status: AncillariesDTO.AncillaryStatusDTO,
    val currency: String?,
    val products: List<AllianzProductDTO>?,
    val locations: List<AllianzLocationDTO>?,
    val countriesRequiredInfo: List<AllianzCountryRequiredInfoDTO>?
) : AncillariesDTO.AncillaryItemDTO {

    /**
     * The incoming type string is not read here: the domain type is always ALLIANZ_FUSION. Status
     * is converted by its own mapper, and currency may stay null.
     */
    override fun toDomain(): AncillariesModel.AncillaryModel.AllianzFusionModel {
        return AncillariesModel.AncillaryModel.AllianzFusionModel(
            type = AncillaryType.ALLIANZ_FUSION,
            status = status.toDomain(),
            currency = currency,
            products = products?.map { it.toDomain() } ?: emptyList(),
            locations = locations?.map { it.toDomain() } ?: emptyList(),
            countriesRequiredInfo = countriesRequiredInfo?.map { it.toDomain() } ?: emptyList()
        )
    }

    /**
     * Pairs a passenger type string with groups of required fields. Both parts are kept as
     * received, apart from a null group list becoming empty.
     */
    data class AllianzPassengerTypeRequiredFieldDTO(
        val passengerType: String?,
        val requiredFieldsGroups: List<AllianzRequiredFieldsGroupDTO>?
    ) : DomainMappeable<AncillariesModel.AllianzPassengerTypeRequiredFieldModel> {
        override fun toDomain(): AncillariesModel.AllianzPassengerTypeRequiredFieldModel {
            return AncillariesModel.AllianzPassengerTypeRequiredFieldModel(
                passengerType = passengerType,
                requiredFieldsGroups = requiredFieldsGroups?.map { it.toDomain() } ?: emptyList()
            )
        }
    }

    /**
     * Wraps a list of required fields, so a country entry can carry several separate sets of
     * fields for one passenger type.
     */
    data class AllianzRequiredFieldsGroupDTO(
        val requiredFields: List<AllianzRequiredFieldDTO>?
    ) : DomainMappeable<AncillariesModel.AllianzRequiredFieldsGroupModel> {
        override fun toDomain(): AncillariesModel.AllianzRequiredFieldsGroupModel {
            return AncillariesModel.AllianzRequiredFieldsGroupModel(
                requiredFields = requiredFields?.map { it.toDomain() } ?: emptyList()
            )
        }
    }

    data class AllianzRequiredFieldDTO(
        val requiredField: String?,
        val requiredForAll: Boolean?,
        val pattern: String?
    ) : DomainMappeable<AncillariesModel.AllianzRequiredFieldModel> {
        /**
         * requiredForAll stays a nullable Boolean, so callers see null apart from false. pattern
         * is passed on as a raw string and is not compiled or checked here.
         */
        override fun toDomain(): AncillariesModel.AllianzRequiredFieldModel {
            return AncillariesModel.AllianzRequiredFieldModel(
                requiredField = requiredField,
                requiredForAll = requiredForAll,
                pattern = pattern
            )
        }
    }

    data class AllianzCountryRequiredInfoDTO(
        val countriesGroup: String?,
        val countries: List<String>?,
        val passengerTypeRequiredFields: List<AllianzPassengerTypeRequiredFieldDTO>?
    ) : DomainMappeable<AncillariesModel.AllianzCountryRequiredInfoModel> {
        /**
         * Countries are deduplicated through toSet, which keeps first-seen order. For example,
         * ["ES","FR","ES"] becomes ["ES","FR"]. A null countriesGroup is passed through.
         */
        override fun toDomain(): AncillariesModel.AllianzCountryRequiredInfoModel {
            return AncillariesModel.AllianzCountryRequiredInfoModel(
                countriesGroup = countriesGroup,
                countries = countries?.toSet()?.toList() ?: emptyList(),
                passengerTypeRequiredFields = passengerTypeRequiredFields?.map { it.toDomain() } ?: emptyList()
            )
        }
    }

    data class AllianzLocationDTO(
        val outputJSON: AllianzOutputJsonDTO?
    ) : DomainMappeable<AncillariesModel.AllianzLocationModel> {
        /**
         * A missing outputJSON stays null in the model rather than becoming an empty object.
         * Callers must therefore handle a location with no output as well as one with no offers.
         */
        override fun toDomain(): AncillariesModel.AllianzLocationModel {
            return AncillariesModel.AllianzLocationModel(
                outputJSON = outputJSON?.toDomain()
            )
        }
    }

    data class AllianzOutputJsonDTO(
        val mobileappoffers: List<MobileAppOfferDTO>?
    ) : DomainMappeable<AncillariesModel.AllianzOutputJsonModel> {
        /**
         * The lowercase payload property mobileappoffers is exposed as mobileAppOffers on the
         * model. A null list becomes empty, so a present outputJSON always yields a usable list.
         */
        override fun toDomain(): AncillariesModel.AllianzOutputJsonModel {
            return AncillariesModel.AllianzOutputJsonModel(
                mobileAppOffers = mobileappoffers?.map { it.toDomain() } ?: emptyList()
            )
        }
    }

    data class MobileAppOfferDTO(
        val messageTag: String?,
        val compiledMessage: String?,
        val externalCode: String?
    ) : DomainMappeable<AncillariesModel.MobileAppOfferModel> {
        /**
         * The three strings are copied one-to-one with no parsing of compiledMessage.
         */
        override fun toDomain(): AncillariesModel.MobileAppOfferModel {
            return AncillariesModel.MobileAppOfferModel(
                messageTag = messageTag,
                compiledMessage = compiledMessage,
                externalCode = externalCode
            )
        }
    }

    data class AllianzProductDTO(
        val externalCode: String?,
        val individualPrices: List<AllianzIndividualPriceDTO>?,
        val productCode: String?,
        val productName: String?,
        val productSpecificMessages: List<AllianzProductSpecificMessageDTO>?,
        val totalPrice: Double?
    ) : DomainMappeable<AncillariesModel.AllianzProductModel> {
        /**
         * totalPrice is taken from the payload as-is, not summed from individualPrices. The two
         * can be read independently, and either may be null or empty.
         */
        override fun toDomain(): AncillariesModel.AllianzProductModel {
            return AncillariesModel.AllianzProductModel(
                externalCode = externalCode,
                individualPrices = individualPrices?.map { it.toDomain() } ?: emptyList(),
                productCode = productCode,
                productName = productName,
                productSpecificMessages = productSpecificMessages?.map { it.toDomain() } ?: emptyList(),
                totalPrice = totalPrice
            )
        }
    }

    data class AllianzIndividualPriceDTO(
        val price: Double?,
        val passengerId: String?,
        val adminFee: Double?
    ) : DomainMappeable<AncillariesModel.AllianzIndividualPriceModel> {
        /**
         * Only price and passengerId reach the model. adminFee is read from the payload but stays
         * on the DTO.
         */
        override fun toDomain(): AncillariesModel.AllianzIndividualPriceModel {
            return AncillariesModel.AllianzIndividualPriceModel(
                price = price,
                passengerId = passengerId
            )
        }
    }

    data class AllianzProductSpecificMessageDTO(
        val type: String?,
        val text: String?,
        val uri: String?
    ) : DomainMappeable<AncillariesModel.AllianzProductSpecificMessageModel> {
        /**
         * type, text and uri are copied as strings. The uri is not parsed or checked here.
         */
        override fun toDomain(): AncillariesModel.AllianzProductSpecificMessageModel {
            return AncillariesModel.AllianzProductSpecificMessageModel(
                type = type,
                text = text,
                uri = uri
            )
        }
    }
}
