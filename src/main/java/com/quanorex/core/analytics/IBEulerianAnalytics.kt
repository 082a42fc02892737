/*
 * Enriches an Eulerian analytics model with user and screen details and posts it, but only when
 * the tracking preference is true. postEulerianAnalytics reads the preference, builds an enriched
 * copy through createEulerianGenericModel and hands that copy to the post use case. The copy takes
 * login, loyalty and plus status from UserStorageService and market, language, screen, process and
 * step from a shared parameter store through getParam. Search and Cart also get a hashed e-mail,
 * while Sale also gets operator, cabin, fare and haul values.
 */
package com.quanorex.core.analytics

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.AnalyticsParameters.*
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.domain.common.entities.analytics.EulerianGenericModel
import com.quanorex.android.domain.common.useCases.analytics.PostEulerianAnalyticsUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetTrackingPreferenceUseCase
import com.quanorex.core.storage.UserStorageService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IBEulerianAnalytics @Inject constructor(
    private val userStorageService: UserStorageService,
    private val eulerianUseCase: PostEulerianAnalyticsUseCase,
    private val getTrackingPreferenceUseCase: GetTrackingPreferenceUseCase
) {

    suspend fun postEulerianAnalytics(model: EulerianGenericModel) {
        val tracking = getTrackingPreferenceUseCase.invoke()
        // Only an explicit true posts; any other result skips both building and posting the model.
        if (tracking == true) {
            val eulerianModel = createEulerianGenericModel(model)
            eulerianUseCase.execute(eulerianModel)
        }
    }

    private fun createEulerianGenericModel(model: EulerianGenericModel): EulerianGenericModel {
        // Passed through StringUtils.hashStringToSha256 when present; with no user info or no
        // e-mail the field stays null.
        val email = userStorageService.getUserInfo()?.email?.let { StringUtils.hashStringToSha256(it) }
        val logged = if (userStorageService.isUserLogged()) "logado" else "no_logado"
        val client = userStorageService.getUserLoyaltyCard()?.category
        // The shared values are read once here and reused by every branch below.
        val co = getParam(MARKET_EP2)
        val la = getParam(LANGUAGE_EP1)
        val screen = getParam(SCREEN_NAME_EP124)
        val process = getParam(PROCESS_EP95)
        val step = getParam(STEP_96)

        // Search and Cart receive identical fields; only Sale adds flight details and treats path
        // differently.
        return when (model) {
            is EulerianGenericModel.Search -> {
                model.copy(
                    userEmail = email,
                    market = co,
                    language = la,
                    path = screen,
                    userStatus = logged,
                    userLevel = client,
                    ibPlusHolder = if (userStorageService.isIBPlus()) "si" else "no",
                    process = process,
                    step = step,
                    urlp = screen
                )
            }
            is EulerianGenericModel.Cart -> {
                model.copy(
                    userEmail = email,
                    market = co,
                    language = la,
                    path = screen,
                    userStatus = logged,
                    userLevel = client,
                    ibPlusHolder = if (userStorageService.isIBPlus()) "si" else "no",
                    process = process,
                    step = step,
                    urlp = screen
                )
            }
            is EulerianGenericModel.Sale -> {
                // These four values are read only for sales.
                val operator = getParam(OPERATOR_EP15)
                val cabin = getParam(CABIN_EP16)
                val fare = getParam(FARE_FAMILY_EP17)
                val fly = getParam(FLIGHT_HAUL_EP12)
                // Sale keeps its own userEmail, and keeps a non-empty path for both path and urlp,
                // using the screen name only when path is empty. prdr0 joins market and haul with
                // a hyphen, e.g. market "A" and haul "B" give "A-B".
                model.copy(
                    market = co,
                    language = la,
                    path = model.path.ifEmpty { screen },
                    userStatus = logged,
                    userLevel = client,
                    flightHaul = fly,
                    ibPlusHolder = if (userStorageService.isIBPlus()) "si" else "no",
                    process = process,
                    step = step,
                    urlp = model.path.ifEmpty { screen },
                    prdr0 = "$co-$fly",
                    cabin = cabin,
                    fareFamily = fare,
                    operator = operator
                )
            }
        }
    }

    private fun getParam(params: AnalyticsParameters): String {
        // Looks up the parameter's firebaseValue key in AnalyticsStaticObject.params with an empty
        // default, so the result is never null.
        return params.run { AnalyticsStaticObject.params.getString(firebaseValue, "") }
    }

}
