/*
 * Builds survey links for three survey flows and stores the date a survey was completed. getUrl
 * picks a per-flow builder, which resolves a language-specific survey path against the shared host
 * and then adds the rating, user status and flow details before producing a SurveyUrl. The
 * completion date is written to and read from shared preferences under one fixed key, so the
 * setter and getter must keep using the same key.
 */
package com.quanorex.android.data.repository.survey

import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.data.core.sharedPreferences.SharedPreferencesDataSource
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import com.quanorex.android.domain.common.entities.survey.SurveyUrl
import com.quanorex.android.domain.common.repository.locale.LocaleInfo
import com.quanorex.android.domain.common.repository.survey.SurveyRepository
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.lanvotro.instrument.LanvoTro
import java.time.LocalDate
import javax.inject.Inject

/**
 * Gets login state and user category from userRepository, the language from localeInfo and date
 * storage from dataSource.
 */
class SurveyRepositoryImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val localeInfo: LocaleInfo,
    private val dataSource: SharedPreferencesDataSource
) : SurveyRepository {

    /**
     * The when covers each SurveyFlow subtype. CheckIn and Booking pass the flow's own data to
     * their builders, while IberiaPass needs only the rating.
     */
    override suspend fun getUrl(
        flow: SurveyFlow,
        rating: SurveySatisfactionPoint
    ): SurveyUrl = when (flow) {
        is SurveyFlow.CheckIn -> getSurveyUrlForCheckIn(flow, rating)
        is SurveyFlow.Booking -> getSurveyUrlForBooking(flow, rating)
        is SurveyFlow.IberiaPass -> getSurveyUrlForIberiaPass(rating)
    }

    override fun setCompletedTimeSurvey(completedTime: LocalDate) {
        dataSource.put(COMPLETED_TIME_SURVEY, completedTime)
    }

    /**
     * Returns whatever LocalDate was last saved by setCompletedTimeSurvey under the same key. The
     * result is nullable.
     */
    override fun getCompletedTimeSurvey(): LocalDate? =
        dataSource.get(COMPLETED_TIME_SURVEY, LocalDate::class.java)

    private suspend fun getSurveyUrlForCheckIn(
        checkInSurveyFlow: SurveyFlow.CheckIn,
        rating: SurveySatisfactionPoint
    ): SurveyUrl {
        val checkInSurveyUrlBuilder = CheckInSurveyUrlBuilder.Builder()
        val surveyUrl = Environment.surveyCheckinUrlLanguageMap[
            localeInfo.language.uppercase()
        ] ?: Environment.surveyCheckinUrlLanguageMap["EN"]
        checkInSurveyUrlBuilder.withHost(Environment.surveyUrlHost.plus(surveyUrl))
        checkInSurveyUrlBuilder.withRate(rating.points.toString())
        // The current LanvoTro replay is attached so the survey answer can be linked to the
        // session.
        val qmReplay = LanvoTro.getReplay()
        checkInSurveyUrlBuilder.withQmReplay(qmReplay)
        // Each of these four ancillary fields sends "NO" when the flow value is null and otherwise
        // prefixes it. For example, a value of 2 becomes "SI-2".
        checkInSurveyUrlBuilder.withFlexAncillaries(
            checkInSurveyFlow.ancillariesFlexibility?.let { "SI-$it" } ?: "NO"
        )
        checkInSurveyUrlBuilder.withSeatAncillaries(
            checkInSurveyFlow.seatAncillaries?.let { "SI-$it" } ?: "NO"
        )
        checkInSurveyUrlBuilder.withBaggageAncillaries(
            checkInSurveyFlow.baggageAncillaries?.let { "SI-$it" } ?: "NO"
        )
        checkInSurveyUrlBuilder.withSpecialBaggageAncillaries(
            checkInSurveyFlow.specialBaggage?.let { "SI-$it" } ?: "NO"
        )
        checkInSurveyUrlBuilder.withBoardingPassType(checkInSurveyFlow.downloadType)
        checkInSurveyUrlBuilder.withDownloadType(checkInSurveyFlow.boardingPassType)
        checkInSurveyUrlBuilder.withUserState(
            if (userRepository.isUserLogged()) "logado" else "no_logado"
        )
        // If getUserInfo fails or the category is null, the user level is sent as an empty string
        // instead of stopping the URL build.
        checkInSurveyUrlBuilder.withUserLevel(
            userRepository.getUserInfo().getOrNull()?.category?.name.orEmpty()
        )
        checkInSurveyUrlBuilder.withLanguage(localeInfo.language)
        checkInSurveyUrlBuilder.withRoute(checkInSurveyFlow.route)
        // The boolean is sent as "SI" or "NO", not as true or false.
        checkInSurveyUrlBuilder.withIsAirShuttle(if (checkInSurveyFlow.isAirshuttle) "SI" else "NO")
        checkInSurveyUrlBuilder.withPnr(checkInSurveyFlow.pnr)
        return checkInSurveyUrlBuilder.buildSurveyUrl()
    }

    private suspend fun getSurveyUrlForBooking(
        bookingSurveyFlow: SurveyFlow.Booking,
        rating: SurveySatisfactionPoint
    ): SurveyUrl {
        val bookingSurveyUrlBuilder = BookingSurveyUrlBuilder.Builder()
        // This uses the same uppercase lookup with an "EN" fallback as check-in, but reads the
        // booking path map.
        val surveyUrl = Environment.surveyBKIUrlLanguageMap[
            localeInfo.language.uppercase()
        ] ?: Environment.surveyBKIUrlLanguageMap["EN"]
        bookingSurveyUrlBuilder.withHost(Environment.surveyUrlHost.plus(surveyUrl))
        bookingSurveyUrlBuilder.withRate(rating.points.toString())
        val qmReplay = LanvoTro.getReplay()
        bookingSurveyUrlBuilder.withQmReplay(qmReplay)
        bookingSurveyUrlBuilder.withPaymentMethod(bookingSurveyFlow.paymentMethod)
        bookingSurveyUrlBuilder.withMarket(bookingSurveyFlow.market)
        bookingSurveyUrlBuilder.withRatio(bookingSurveyFlow.flightRatio)
        bookingSurveyUrlBuilder.withUserState(
            if (userRepository.isUserLogged()) "logado" else "no_logado"
        )
        // A round trip gives both cabins uppercased. For example, departure "economy" and arrival
        // "business" give "IDA:ECONOMY-VUELTA:BUSINESS". A one-way trip sends the departure cabin
        // unchanged, without uppercasing.
        bookingSurveyUrlBuilder.withCabins(bookingSurveyFlow.cabins.arrival?.let {
            "IDA:${bookingSurveyFlow.cabins.departure.uppercase()}" +
                    "-VUELTA:${it.uppercase()}"
        } ?: bookingSurveyFlow.cabins.departure)
        bookingSurveyUrlBuilder.withUserLevel(
            userRepository.getUserInfo().getOrNull()?.category?.name.orEmpty()
        )
        bookingSurveyUrlBuilder.withLanguage(localeInfo.language)
        bookingSurveyUrlBuilder.withPnr(bookingSurveyFlow.pnr)
        return bookingSurveyUrlBuilder.buildSurveyUrl()
    }

    /**
     * Unlike the other two flows, this URL carries no replay, login state or PNR, only the host
     * path, rating, user level and language.
     */
    private suspend fun getSurveyUrlForIberiaPass(rating: SurveySatisfactionPoint): SurveyUrl {
        val iberiaPassSurveyUrlBuilder = IberiaPassSurveyUrlBuilder.Builder()
        val surveyUrl = Environment.surveyIberiaPassUrlLanguageMap[
            localeInfo.language.uppercase()
        ] ?: Environment.surveyIberiaPassUrlLanguageMap["EN"]
        iberiaPassSurveyUrlBuilder.withHost(Environment.surveyUrlHost.plus(surveyUrl))
        iberiaPassSurveyUrlBuilder.withRate(rating.points.toString())
        iberiaPassSurveyUrlBuilder.withUserLevel(
            userRepository.getUserInfo().getOrNull()?.category?.name.orEmpty()
        )
        iberiaPassSurveyUrlBuilder.withLanguage(localeInfo.language)
        return iberiaPassSurveyUrlBuilder.buildSurveyUrl()
    }

    companion object {
        /**
         * This is the shared preferences key used by both setCompletedTimeSurvey and
         * getCompletedTimeSurvey. Changing it makes previously stored dates unreadable.
         */
        const val COMPLETED_TIME_SURVEY = "COMPLETED_TIME_SURVEY"
    }
}
