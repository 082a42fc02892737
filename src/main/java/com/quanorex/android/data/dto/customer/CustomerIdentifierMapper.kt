package com.quanorex.android.data.dto.customer

import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierRequestModel
import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierResponseModel

object CustomerIdentifierMapper {

    /**
     * Fields are copied unchanged, and exactMatch is always "No".
     */
    fun toData(requestModel: CustomerIdentifierRequestModel): CustomerIdentifierRequestDTO {
        return CustomerIdentifierRequestDTO(
            firstName = requestModel.firstName,
            lastName = requestModel.lastName,
            identityDocument = requestModel.identityDocument?.let {
                // Built only when the model has an identity document; otherwise identityDocument
                // stays null.
                CustomerIdentifierRequestDTO.CustomerIdentifierDocumentDTO(
                    it.documentID,
                    it.documentType
                )
            },
            email = requestModel.email,
            phoneNumber = requestModel.phoneNumber,
            birthDate = requestModel.birthDate,
            ffnumber = requestModel.ffnumber,
            exactMatch = "No"
        )
    }

    fun toDomain(responseDTO: CustomerIdentifierResponseDTO): CustomerIdentifierResponseModel {
        return CustomerIdentifierResponseModel(
            customers = responseDTO.customers?.let {
                // A null customers block maps to null, and each customer entry keeps only its
                // salesforceContactID.
                CustomerIdentifierResponseModel.CustomerIdentifierResultModel(
                    matchesCount = it.matchesCount,
                    customer = it.customer.map { customer ->
                        CustomerIdentifierResponseModel.CustomerIdentifierListModel(
                            salesforceContactID = customer.salesforceContactID
                        )
                    }
                )
            }
        )
    }
}
