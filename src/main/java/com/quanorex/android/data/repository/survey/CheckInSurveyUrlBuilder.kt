/*
 * Builds a check-in survey URL by joining prebuilt fragments in the fixed order of buildSurveyUrl,
 * which wraps the result in a SurveyUrl. Each with* setter stores its value with its own key and
 * separator, and a later call overwrites an earlier one; setters return Unit and cannot be
 * chained. Unset fields stay empty and add nothing, while mode, action and platform always appear
 * through their defaults. Unlike the booking and pass builders, no setter here skips an empty
 * value, so an empty argument still yields a bare key such as &nivelusuario=.
 */
package com.quanorex.android.data.repository.survey

import com.quanorex.android.domain.common.entities.survey.SurveyUrl

class CheckInSurveyUrlBuilder {

    @Suppress("LongParameterList")
    class Builder {

        private var userLevel: String = ""
        private var host: String = ""
        private var rate: String = ""
        private var pnr: String = ""
        private var qmReplay: String = ""
        private var modeWeb = "&modeweb=Apps"
        private var actionName = "&actionname=Control"
        private var userState: String = ""
        private var cabins: String = ""
        private var seatAncillaries: String = ""
        private var baggageAncillaries: String = ""
        private var specialBaggageAncillary: String = ""
        private var insuranceAncillary: String = ""
        private var flexAncillary: String = ""
        private var downloadType: String = ""
        private var boardingPassType: String = ""
        private var route: String = ""
        private var language: String = ""
        private var isAirShuttle: String = ""
        private var platform = "&mobileso=Android"

        /**
         * The platform fragment sits mid-string, right after language, not at the end. Example:
         * host "h", rate "3" and pnr "ABC" alone give
         * h#rate=3&pnr=ABC&modeweb=Apps&actionname=Control&mobileso=Android.
         */
        fun buildSurveyUrl() =
            SurveyUrl(
                StringBuilder()
                    .append(
                        host,
                        rate,
                        pnr,
                        qmReplay,
                        modeWeb,
                        actionName,
                        userState,
                        language,
                        platform,
                        cabins,
                        userLevel,
                        baggageAncillaries,
                        insuranceAncillary,
                        specialBaggageAncillary,
                        seatAncillaries,
                        flexAncillary,
                        isAirShuttle,
                        route,
                        downloadType,
                        boardingPassType
                    ).toString()
            )

        fun withLanguage(language: String) {
            this.language = "&idioma=$language"
        }

        fun withUserState(userState: String) {
            this.userState = "&estadousuario=$userState"
        }

        /**
         * Taken as is with no prefix; it supplies everything before the #rate fragment that
         * follows it.
         */
        fun withHost(host: String) {
            this.host = host
        }

        fun withPnr(pnr: String) {
            this.pnr = "&pnr=$pnr"
        }

        fun withRate(rate: String) {
            this.rate = "#rate=$rate"
        }

        fun withUserLevel(userLevel: String) {
            this.userLevel = "&nivelusuario=$userLevel"
        }

        fun withQmReplay(qmReplay: String) {
            this.qmReplay = "&qmreplay=$qmReplay"
        }

        /**
         * Each ancillary setter takes an already formatted string and emits it under its own key;
         * buildSurveyUrl orders them baggage, insurance, special baggage, seat, then flex.
         */
        fun withSeatAncillaries(ancillary: String) {
            this.seatAncillaries = "&ancillariesasientos=$ancillary"
        }

        fun withBaggageAncillaries(ancillary: String) {
            this.baggageAncillaries = "&ancillariesmaletas=$ancillary"
        }

        fun withInsuranceAncillaries(ancillary: String) {
            this.insuranceAncillary = "&ancillariesseguros=$ancillary"
        }

        fun withSpecialBaggageAncillaries(ancillary: String) {
            this.specialBaggageAncillary = "&ancillariesequipajesespeciales=$ancillary"
        }

        fun withFlexAncillaries(ancillary: String) {
            this.flexAncillary = "&ancillariesflexibility=$ancillary"
        }

        fun withBoardingPassType(boardingPassType: String) {
            this.boardingPassType = "&formatodescarga=$boardingPassType"
        }

        /**
         * The flag arrives as a String and is emitted verbatim, so its spelling is decided by the
         * caller.
         */
        fun withIsAirShuttle(isAirshuttle: String) {
            this.isAirShuttle = "&puenteaereo=$isAirshuttle"
        }

        fun withDownloadType(downloadType: String) {
            this.downloadType = "&bptype=$downloadType"
        }

        fun withRoute(route: String) {
            this.route = "&trayectoaeropuerto=$route"
        }
    }
}
