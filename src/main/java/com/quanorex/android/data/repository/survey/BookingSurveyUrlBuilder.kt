/*
 * Builds a booking survey URL by joining strings. Each with* setter stores a complete fragment,
 * separator included, and buildSurveyUrl joins all fragments in a fixed order whatever order the
 * setters were called in, then wraps the text in a SurveyUrl. Unset fields are empty and add
 * nothing, except mode, action and platform, which carry fixed defaults. Setters return Unit, so
 * calls cannot be chained, and a repeated call replaces the earlier value.
 */
package com.quanorex.android.data.repository.survey

import com.quanorex.android.domain.common.entities.survey.SurveyUrl

class BookingSurveyUrlBuilder {

    @Suppress("LongParameterList")
    class Builder {

        /**
         * Stored without any prefix, so it must hold everything that comes before the #rate part.
         */
        private var host: String = ""
        private var rate: String = ""
        private var qmReplay: String = ""
        private var modeWeb = "&modeweb=Apps"
        private var actionName = "&actionname=Control"
        private var paymentMethod: String = ""
        private var market: String = ""
        private var ratio: String = ""
        private var userState: String = ""
        private var cabins: String = ""
        private var userLevel: String = ""
        private var language: String = ""
        private var pnr: String = ""
        private var platform = "&mobileso=Android"

        /**
         * Example: host "h", rate "4" and nothing else set yields
         * h#rate=4&modeweb=Apps&actionname=Control&mobileso=Android; values are inserted as given,
         * without encoding.
         */
        fun buildSurveyUrl() =
            SurveyUrl(
                StringBuilder()
                    .append(
                        host,
                        rate,
                        qmReplay,
                        modeWeb,
                        actionName,
                        paymentMethod,
                        market,
                        ratio,
                        userState,
                        cabins,
                        userLevel,
                        language,
                        pnr,
                        platform
                    )
                    .toString()
            )

        fun withPnr(pnr: String) {
            this.pnr = "&pnr=$pnr"
        }

        fun withLanguage(language: String) {
            this.language = "&idioma=$language"
        }

        fun withUserLevel(userLevel: String) {
            // An empty level drops the parameter entirely, and ratio and qmReplay below follow the
            // same rule, while the other setters always emit their key even for an empty value.
            this.userLevel = if (userLevel.isEmpty()) "" else "&nivelusuario=$userLevel"
        }

        fun withCabins(cabins: String) {
            this.cabins = "&cabinas=$cabins"
        }

        fun withUserState(userState: String) {
            this.userState = "&estadousuario=$userState"
        }

        fun withRatio(ratio: String) {
            this.ratio = if (ratio.isEmpty()) "" else "&radio=$ratio"
        }

        fun withMarket(market: String) {
            this.market = "&mercado=$market"
        }

        fun withPaymentMethod(paymentMethod: String) {
            this.paymentMethod = "&paymentmethod=$paymentMethod"
        }

        fun withHost(host: String) {
            this.host = host
        }

        fun withRate(rate: String) {
            this.rate = "#rate=$rate"
        }

        fun withQmReplay(qmReplay: String) {
            this.qmReplay = if (qmReplay.isEmpty()) "" else "&qmreplay=$qmReplay"
        }
    }
}
