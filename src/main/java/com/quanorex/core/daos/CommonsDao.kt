/*
 * Fetches shared reference data (places, languages, booking configuration, partner, security and
 * boarding information) by delegating to several injected service objects. Most methods get a call
 * from a service and enqueue it with a callback that callbackSplitter builds from a success lambda
 * and a failure handler. Results reach the caller only through those lambdas, and the methods
 * return nothing. The two exceptions, document types and sectors, read a bundled raw JSON resource
 * and parse it with Gson, running the callbacks before returning. The class holds no state beyond
 * its constructor dependencies, so no method depends on another having run first.
 */
package com.quanorex.core.daos

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanorex.android.R
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.checkin.requests.PutSecurityInformationRequest
import com.quanorex.core.net.callbacks.FailureCallback
import com.quanorex.core.net.responses.DictionaryLanguageResponse
import com.quanorex.core.net.responses.DigitalBoardingRequest
import com.quanorex.core.net.responses.DigitalBoardingResponse
import com.quanorex.core.net.services.APIService
import com.quanorex.core.net.services.CommonsService
import com.quanorex.core.services.agl.programmes.ProgrammesV1Service
import com.quanorex.core.services.loc.LocationService
import com.quanorex.core.services.loc.LocationServicesCont
import com.quanorex.core.services.loc.responses.GetBookingConfigResponse
import com.quanorex.core.services.loc.responses.entities.Community
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.DocumentType
import com.quanorex.core.services.loc.responses.entities.Municipality
import com.quanorex.core.services.loc.responses.entities.PartnerDetail
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.loc.responses.entities.Sector
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.loc.responses.entities.config.Language
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.core.utils.CallbackSplitter
import com.quanorex.core.utils.FileUtils
import com.quanorex.user.common.net.responses.CustomerContactPhonesResponse
import java.util.Locale
import javax.inject.Inject

/**
 * All seven dependencies arrive through the injected constructor and are held read-only. fileUtils
 * serves only the two raw-resource methods, while every other method goes through one of the five
 * service objects.
 */
class CommonsDao @Inject constructor(
        private val commonsService: CommonsService,
        private val locationService: LocationService,
        private val locationServicesCont: LocationServicesCont,
        private val programmesV1Service: ProgrammesV1Service,
        private val apiService: APIService,
        private val callbackSplitter: CallbackSplitter,
        private val fileUtils: FileUtils
) {

    fun getFrequentFlyerCompanies(
            success: (List<FrequentFlyerType>) -> Unit,
            failureCallback: (HttpClientError) -> Unit) {

        commonsService.getFrequentFlyerCompanies()
                .enqueue(callbackSplitter.split(success, failureCallback))
    }

    fun getPhoneCodes(
            success: (List<PhoneCode>) -> Unit,
            failure: (HttpClientError) -> Unit) {

        locationService.getPhoneCodes()
                .enqueue(callbackSplitter.split(success, failure))

    }

    fun getCountries(success: (List<Country>) -> Unit, failureCallback: (HttpClientError) -> Unit) {
        locationService.getCountries().enqueue(callbackSplitter.split(success, failureCallback))
    }

    fun getNationalities(success: (List<Country>) -> Unit, failureCallback: (HttpClientError) -> Unit) {
        locationService.getNationalities().enqueue(callbackSplitter.split(success, failureCallback))
    }

    /**
     * countryCode is forwarded unchanged with no validation here, so it must already be in the
     * form the service expects; getCommunitites and getMunicipalities follow the same rule.
     */
    fun getStates(countryCode: String, success: (List<State>) -> Unit, failureCallback: (HttpClientError) -> Unit) {
        locationService.getStates(countryCode).enqueue(callbackSplitter.split(success, failureCallback))
    }

    fun getCommunitites(countryCode: String, success: (List<Community>) -> Unit, failureCallback: (HttpClientError) -> Unit) {
        locationService.getCommunities(countryCode).enqueue(callbackSplitter.split(success, failureCallback))
    }

    /**
     * residenceType is passed alongside countryCode as given, with no defaulting or checking.
     */
    fun getMunicipalities(countryCode: String, residenceType: String, success: (List<Municipality>) -> Unit, failureCallback: (HttpClientError) -> Unit) {
        locationService.getMunicipalities(countryCode, residenceType).enqueue(callbackSplitter.split(success, failureCallback))
    }

    fun getOriginCities(
            success: (List<City>) -> Unit,
            failureCallback: (HttpClientError) -> Unit
    ) {

        // Origin and destination lookups differ only in the service method called; both pass the
        // literal true as their single argument.
        locationService.getOriginCities(true)
                .enqueue(callbackSplitter.split(success, failureCallback))
    }

    fun getDestinationCities(
            success: (List<City>) -> Unit,
            failureCallback: (HttpClientError) -> Unit
    ) {
        locationService.getDestinationCities(true)
                .enqueue(callbackSplitter.split(success, failureCallback))
    }

    fun getBookingConfig(
            success: (GetBookingConfigResponse) -> Unit,
            failureCallback: (HttpClientError) -> Unit
    ) {
        locationService.getBookingConfig().enqueue(callbackSplitter.split(success, failureCallback))
    }

    fun getLanguages(success: (List<Language>) -> Unit, failureCallback: (HttpClientError) -> Unit) {
        locationService.getLanguages().enqueue(callbackSplitter.split(success, failureCallback))
    }


    /**
     * The code comes from the default locale's string form, so en_US yields en and fr_FR yields
     * fr. A locale string shorter than two characters makes substring throw before any request is
     * made.
     */
    fun getDictionaryLanguages(
            success: (DictionaryLanguageResponse) -> Unit,
            failureCallback: (HttpClientError) -> Unit
    ) {
        // Two-letter language prefix of the default locale
        programmesV1Service.getLanguages(
                Locale.getDefault().toString().substring(0, 2)
        )
               .enqueue(callbackSplitter.split(success, failureCallback))
    }

    fun getPartnerDetail(
            quadrigam: String,
            success: (List<PartnerDetail>) -> Unit,
            failureCallback: (HttpClientError) -> Unit
    ) {
       locationService.getPartnerDetail(quadrigam).enqueue(callbackSplitter.split(success, failureCallback))
    }

    fun getSecurityInformationForPassenger(
        flowId: String,
        passengersId: List<String>,
        successCallback: (GetSecurityInformationResponse) -> Unit,
        failureCallback: (HttpClientError) -> Unit
    ){
        // The ID list is spread into the service's vararg parameter, so two IDs become two
        // separate arguments and an empty list sends none.
        apiService.getSecurityInformationForPassenger(flowId,*passengersId.toTypedArray()).enqueue(
            callbackSplitter.split(successCallback, failureCallback)
        )
    }

    fun putSecurityInformation(
        flowId: String,
        request: PutSecurityInformationRequest,
        successCallback: (Unit) -> Unit,
        failureCallback: (HttpClientError) -> Unit
    ){
        // The success lambda takes Unit, so the caller learns only that the update succeeded, not
        // any response content.
        apiService.putSecurityInformation(flowId, request).enqueue(
            callbackSplitter.split(successCallback, failureCallback)
        )
    }

    fun getDigitalBoarding(
        request: DigitalBoardingRequest,
        successCallback: (DigitalBoardingResponse?) -> Unit,
        failureCallback: (HttpClientError) -> Unit
    ){
        // splitNullable is used here and the success lambda accepts a null
        // DigitalBoardingResponse, so callers must handle a null result.
        apiService.getDigitalBoarding(request).enqueue(
            callbackSplitter.splitNullable(successCallback, failureCallback)
        )
    }

    fun getCustomerContactPhones(
            successCallback: (CustomerContactPhonesResponse) -> Unit,
            failureCallback: FailureCallback
    ) {
        // This method uses locationServicesCont rather than locationService, and it takes a
        // FailureCallback object instead of an HttpClientError lambda, which is passed to split as
        // its failure argument.
        locationServicesCont.getCustomerContactPhones()
                .enqueue(callbackSplitter.split(successCallback, failureCallback))
    }

    fun getDocumentTypes(
            success: (List<DocumentType>) -> Unit,
            failureCallback: (HttpClientError) -> Unit
    ) {
        try {
            // The bundled JSON is read on the calling thread, so one of the callbacks has already
            // run when this method returns.
            val documentTypes = fileUtils.getRawFileContents(R.raw.document_types)
            // An anonymous TypeToken subclass keeps the full List<DocumentType> type, which Gson
            // needs because a plain class literal would lose the element type to erasure.
            val listType = object : TypeToken<List<DocumentType>>() {}.type
            // Because success is invoked inside the try, an exception thrown by the caller's own
            // success lambda is also caught and reported through failureCallback.
            success(Gson().fromJson(documentTypes, listType))
        } catch (e: Exception) {
            // A new HttpClientError is reported for read and parse failures alike, and the caught
            // exception is discarded, so its cause never reaches the caller.
            failureCallback(HttpClientError())
        }
    }

    fun getSectors(
        success: (List<Sector>) -> Unit,
        failureCallback: (HttpClientError) -> Unit
    ) {
        try {
            // This follows the same read-then-parse path as getDocumentTypes, differing only in
            // the raw resource and the element type.
            val sectors = fileUtils.getRawFileContents(R.raw.transaction_sectors)
            val listType = object : TypeToken<List<Sector>>() {}.type
            success(Gson().fromJson(sectors, listType))
        } catch (e: Exception) {
            failureCallback(HttpClientError())
        }

    }


}
