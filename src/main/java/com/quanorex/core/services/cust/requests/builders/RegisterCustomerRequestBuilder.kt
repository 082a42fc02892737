/*
 * Turns the registration screen's presenter state into a RegisterCustomerRequest. build copies the
 * state into general, address and communication sections, reads the device default locale for both
 * language fields, and derives the marketing permissions from the newsletter choice. Several
 * fields are unwrapped with !!, so build throws if the birth date, nationality, gender, country or
 * phone code is still null.
 */
package com.quanorex.core.services.cust.requests.builders

import com.quanorex.core.services.cust.entities.CustomerAddressData
import com.quanorex.core.services.cust.entities.CustomerCommunicationData
import com.quanorex.core.services.cust.entities.CustomerGeneralData
import com.quanorex.core.services.cust.entities.CustomerMarketingPermission
import com.quanorex.core.services.cust.requests.RegisterCustomerRequest
import com.quanorex.user.register.logic.RegisterPresenterState
import java.util.Locale
import javax.inject.Inject

class RegisterCustomerRequestBuilder @Inject constructor() {

    /**
     * Each constant's name is sent as the permission code string, so renaming a constant changes
     * the value in the request.
     */
    private enum class MarketingPermission {
        SPECIAL_OFFER,
        MAGAZINE,
        AUTO_CKI_ONLINE,
        QUALITY_COMMITMENT,
        API_ALERT,
        PREDEPARTURE_ALERT,
        SURVEYS,
        COMMERCIAL_CAMPAING
    }

    fun build(presenterState: RegisterPresenterState): RegisterCustomerRequest {
        // For these countries, presenterState.state is sent as region and state is null; for
        // example, "ES" sends the state value as region. Any other country, such as "FR", sends
        // region and state as entered.
        val spainOrTerritories = listOf("ES", "US", "CA", "AR", "BR").contains(presenterState.country)

        // A null docType becomes documentType 0, and an empty surname2 is sent as null rather than
        // as an empty string.
        return RegisterCustomerRequest(
                generalData = CustomerGeneralData(
                        name = presenterState.name,
                        surname1 = presenterState.surname1,
                        surname2 = if (presenterState.surname2.isEmpty()) null else presenterState.surname2,
                        documentType = presenterState.docType?.toInt() ?: 0,
                        documentId = presenterState.docNumber,
                        birthDate = presenterState.birthDate!!.toString(DATE_FORMAT),
                        nationality = presenterState.nationality!!,
                        // 2 for female, 3 for male
                        gender = if (presenterState.gender!!) 2 else 3
                ),
                addressData = CustomerAddressData(
                        type = "PERSONAL",
                        companyName = null,
                        companyId = null,
                        economicActivity = null,
                        profession = null,
                        position = null,
                        address = presenterState.street,
                        addressExtra = "",
                        number = presenterState.number,
                        numberExtra = presenterState.floor,
                        postCode = presenterState.zipCode,
                        town = presenterState.city,
                        region = if (spainOrTerritories) presenterState.state else presenterState.region,
                        state = if (spainOrTerritories) null else presenterState.state,
                        country = presenterState.country!!,
                        phone = null,
                        phonePrefix = null,
                        fax = null),
                communicationData = CustomerCommunicationData(
                        email = presenterState.email,
                        phone = presenterState.phone,
                        phonePrefix = presenterState.phoneCode!!
                ),
                preferredLanguage = getPreferredLanguage(),
                communicationLanguage = getCommunicationLanguage(),
                marketingPermissions = getMarketingPermissions(presenterState.rejectedNewsletter),
                newPin = presenterState.pin

        )
    }

    /**
     * When the newsletter is rejected, this returns one false entry for each of the eight
     * constants. Otherwise it returns only two entries, with COMMERCIAL_CAMPAING granted and
     * SPECIAL_OFFER refused, and the rest left absent.
     */
    private fun getMarketingPermissions(rejectedNewsletter: Boolean): List<CustomerMarketingPermission> {
        return if (rejectedNewsletter) {
            MarketingPermission.values().map { CustomerMarketingPermission(it.name, false) }
        } else {
            listOf(CustomerMarketingPermission(MarketingPermission.COMMERCIAL_CAMPAING.name, true),
                    CustomerMarketingPermission(MarketingPermission.SPECIAL_OFFER.name, false))
        }
    }

    /**
     * Only English and Spanish are kept; any other default language, such as "de", falls back to
     * "en".
     */
    private fun getCommunicationLanguage() = if (listOf("en", "es").contains(Locale.getDefault().language)) {
        Locale.getDefault().language
    } else {
        "en"
    }

    /**
     * Seven languages are accepted here, so a device set to "de" gets preferred language "de" but
     * communication language "en".
     */
    private fun getPreferredLanguage() = if (listOf("en", "de", "es", "fr", "it", "pt", "ru").contains(Locale.getDefault().language)) {
        Locale.getDefault().language
    } else {
        "en"
    }
}
