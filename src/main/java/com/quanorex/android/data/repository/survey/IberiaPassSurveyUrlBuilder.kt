/*
 * Builds the shortest survey URL variant, joining host, rate, the fixed mode and action fragments,
 * the optional user level, language and platform in that order and wrapping them in a SurveyUrl;
 * setters only store fragments, so they may be called in any order.
 */
package com.quanorex.android.data.repository.survey

import com.quanorex.android.domain.common.entities.survey.SurveyUrl

class IberiaPassSurveyUrlBuilder {

    @Suppress("LongParameterList")
    class Builder {

        private var host: String = ""
        private var rate: String = ""
        private var modeWeb = "&modeweb=Apps"
        private var actionName = "&actionname=Control"
        private var userLevel: String = ""
        private var language: String = ""
        private var platform = "&mobileso=Android"

        fun buildSurveyUrl() =
            SurveyUrl(
                StringBuilder()
                    .append(
                        host,
                        rate,
                        modeWeb,
                        actionName,
                        userLevel,
                        language,
                        platform
                    )
                    .toString()
            )

        fun withHost(host: String) {
            this.host = host
        }

        fun withRate(rate: String) {
            this.rate = "#rate=$rate"
        }

        fun withLanguage(language: String) {
            this.language = "&idioma=$language"
        }

        fun withUserLevel(userLevel: String) {
            // An empty level is omitted: with host "h", rate "5" and nothing else set, the result
            // is h#rate=5&modeweb=Apps&actionname=Control&mobileso=Android.
            this.userLevel = if (userLevel.isEmpty()) "" else "&nivelusuario=$userLevel"
        }
    }
}
