/*
 * Turns the APIS form's sealed AnalyticsEvent values into parameter maps and hands them to the
 * injected IBAnalyticsBaseInterface. A caller passes an event to emitAnalyticEvent, whose when
 * sends either a view event or a link event, taking the action and label values from the constant
 * groups in the companion object. Most link events go through sendAnalyticsLink, which adds the
 * shared category, screen name and process keys; OnApisCompleted and FilledSuccess build their
 * whole map inline. The comingFromMMB flag is the only mutable state and sets the process value of
 * every event, so setComingFromMMB must be called before the events it should affect.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import javax.inject.Inject

/**
 * Each instance keeps its own comingFromMMB flag, so the instance that received setComingFromMMB
 * has to be the one that emits the events meant to carry that process value.
 */
class ApisAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsBaseInterface
) {

    /**
     * Holds the string values sent under the EVENT_ACTION_EP122 and EVENT_LABEL_EP123 keys; keys
     * and the remaining values come from AnalyticsParameters and Analytics.
     */
    companion object {
        /**
         * OnClickOcrBtn and OnMyDocumentsClick both send this action, so only their labels tell
         * the two apart.
         */
        private const val EP122_CLICK = "clic"
        /**
         * Sent only by OnApisCompleted, which is also the only event whose screen name is not the
         * form's.
         */
        private const val APIS_FORM_COMPLETED = "formulario completado"

        /**
         * Private, so these values are reachable only inside this class; EP123_LABEL is the label
         * of every TravelDocuments event and of OnApisCompleted when myTravelDocUsed wins.
         */
        private object TravelDoc {
            const val EP123_LABEL = "mis documentos"
            const val EP122_SHOW_BTN = "impresion si"
            const val EP122_HIDE_BTN = "impresion no"
            /**
             * Same string as OcrAnalytics.EP122_KO_CANCEL; the label is what separates a cancelled
             * document selection from a dismissed scan sheet.
             */
            const val EP122_ACTION_CANCEL = "cancelar"
            const val EP122_ACTION_SELECT = "seleccionar"
            const val EP122_ACTION_SELECT_EXPIRED = "continuar docs caducados"
            const val EP122_ACTION_NOT_SAVE_DOC = "no guardar docs"
            const val EP122_ACTION_SAVE_DOC = "guardar docs"
            const val EP122_ACTION_UPDATE_DOC = "actualizar docs"
            const val EP122_ACTION_NOT_UPDATE_DOC = "no actualizar docs"
        }

        /**
         * Has no visibility modifier, so it is public and other classes can read it as
         * ApisAnalytics.OcrAnalytics; it holds the values for both the OCR and the TIMATIC events.
         */
        object OcrAnalytics {
            const val EP123 = "acceso a ocr"
            const val EP122_CAM = "usar camara"
            const val EP123_SCAN = "documento ocr"
            const val EP122_DOC = "subir imagen"
            /**
             * Label shared by all four TIMATIC events; only the action value differs between them.
             */
            const val EP123_TIMATIC = "timatic"
            const val EP122_TIMATIC_VISA = "falta visado"
            const val EP122_TIMATIC_RETURN = "falta billete de vuelta"
            const val EP122_TIMATIC_PASSPORT = "caducidad documento invalida"
            const val EP122_TIMATIC_VISA_PASSPORT = "falta visado y caducidad doc invalida"
            const val EP122_KO_CANCEL = "cancelar"
            const val EP122_KO_INVALID_DOC = "ko documento no permitido"
            const val EP122_KO_INFO_DOC = "ko por informacion del doc"
            const val EP122_OK = "ok"
            const val EP122_EMPTY = "campos vacios"
            /**
             * Label for InvalidDoc, InvalidInfoDoc, FilledSuccess and OnValidationFailed, while
             * the scan-sheet events (dismiss, camera, file search) use EP123_SCAN instead.
             */
            const val EP123_OK = "documento prepopulado"
        }
    }

    /**
     * Starts false, so every event reports Analytics.FlowViews.CHECKIN.value as PROCESS_EP95 until
     * setComingFromMMB(true) is called.
     */
    private var comingFromMMB: Boolean = false

    /**
     * Nothing resets the flag; the value stays for every later event on this instance until this
     * is called again.
     */
    fun setComingFromMMB(value: Boolean) {
        comingFromMMB = value
    }

    /**
     * Each leaf subtype of AnalyticsEvent has exactly one branch and each call sends exactly one
     * event; because the subject is sealed, adding a subtype makes the compiler demand a new
     * branch here. OCR, TIMATIC and TravelDocuments themselves do not implement AnalyticsEvent, so
     * only their nested objects can be passed in.
     */
    fun emitAnalyticEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.OnEnterApisForm -> {
                // No extra params are passed, so the view event carries only PROCESS_EP95.
                sendViewEvent()
            }

            is AnalyticsEvent.OnApisCompleted -> {

                // ocrUsed is tested first, so OnApisCompleted(ocrUsed = true, myTravelDocUsed =
                // true) sends the label "acceso a ocr" and the travel document label is dropped.
                val ocrParam = when {
                    event.ocrUsed -> mapOf(
                        AnalyticsParameters.EVENT_LABEL_EP123 to OcrAnalytics.EP123
                    )

                    // With both flags false the map is empty, and the event goes out with its four
                    // base keys and no EVENT_LABEL_EP123 at all.
                    event.myTravelDocUsed -> mapOf(
                        AnalyticsParameters.EVENT_LABEL_EP123 to TravelDoc.EP123_LABEL
                    )

                    else -> emptyMap()
                }

                // Calls the manager directly rather than sendAnalyticsLink because the screen name
                // here is "vuelos y pasajeros", not the form's; ocrParam only ever adds
                // EVENT_LABEL_EP123, so it never replaces a base key.
                analyticsManager.sendLinkEventWithOnlyTheseParams(
                    mapOf(
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to "formulario de apis",
                        AnalyticsParameters.SCREEN_NAME_EP124 to "vuelos y pasajeros",
                        AnalyticsParameters.PROCESS_EP95 to if (comingFromMMB) Analytics.FlowViews.MMB.value else Analytics.FlowViews.CHECKIN.value,
                        AnalyticsParameters.EVENT_ACTION_EP122 to APIS_FORM_COMPLETED,
                    ) + ocrParam
                )
            }

            is AnalyticsEvent.OCR.OnDismissScanBottomSheet ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to OcrAnalytics.EP122_KO_CANCEL,
                        AnalyticsParameters.EVENT_LABEL_EP123 to OcrAnalytics.EP123_SCAN
                    )
                )

            is AnalyticsEvent.OCR.InvalidDoc ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to OcrAnalytics.EP122_KO_INFO_DOC,
                        AnalyticsParameters.EVENT_LABEL_EP123 to OcrAnalytics.EP123_OK
                    )
                )

            is AnalyticsEvent.OCR.InvalidInfoDoc ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to OcrAnalytics.EP122_KO_INVALID_DOC,
                        AnalyticsParameters.EVENT_LABEL_EP123 to OcrAnalytics.EP123_OK
                    )
                )

            is AnalyticsEvent.OCR.FilledSuccess ->
                analyticsManager.sendLinkEventWithOnlyTheseParams(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to OcrAnalytics.EP122_OK,
                        AnalyticsParameters.EVENT_LABEL_EP123 to OcrAnalytics.EP123_OK,
                        AnalyticsParameters.EVENT_CATEGORY_EP121 to "formulario de apis",
                        AnalyticsParameters.SCREEN_NAME_EP124 to "formulario de apis",
                        AnalyticsParameters.PROCESS_EP95 to if (comingFromMMB) Analytics.FlowViews.MMB.value else Analytics.FlowViews.CHECKIN.value
                    )
                )

            is AnalyticsEvent.OCR.OnSearchFile ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to OcrAnalytics.EP122_DOC,
                        AnalyticsParameters.EVENT_LABEL_EP123 to OcrAnalytics.EP123_SCAN
                    )
                )

            is AnalyticsEvent.OCR.OnValidationFailed ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to OcrAnalytics.EP122_EMPTY,
                        AnalyticsParameters.EVENT_LABEL_EP123 to OcrAnalytics.EP123_OK
                    )
                )

            is AnalyticsEvent.OCR.OnClickOcrBtn ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to EP122_CLICK,
                        AnalyticsParameters.EVENT_LABEL_EP123 to OcrAnalytics.EP123
                    )
                )

            is AnalyticsEvent.OCR.OnCameraClick ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to OcrAnalytics.EP122_CAM,
                        AnalyticsParameters.EVENT_LABEL_EP123 to OcrAnalytics.EP123_SCAN
                    )
                )

            is AnalyticsEvent.TIMATIC.TimaticPassportError ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to OcrAnalytics.EP122_TIMATIC_PASSPORT,
                        AnalyticsParameters.EVENT_LABEL_EP123 to OcrAnalytics.EP123_TIMATIC
                    )
                )

            is AnalyticsEvent.TIMATIC.TimaticReturnTicketError ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to OcrAnalytics.EP122_TIMATIC_RETURN,
                        AnalyticsParameters.EVENT_LABEL_EP123 to OcrAnalytics.EP123_TIMATIC
                    )
                )

            is AnalyticsEvent.TIMATIC.TimaticVisaError ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to OcrAnalytics.EP122_TIMATIC_VISA,
                        AnalyticsParameters.EVENT_LABEL_EP123 to OcrAnalytics.EP123_TIMATIC
                    )
                )

            is AnalyticsEvent.TIMATIC.TimaticVisaPassportError ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to OcrAnalytics.EP122_TIMATIC_VISA_PASSPORT,
                        AnalyticsParameters.EVENT_LABEL_EP123 to OcrAnalytics.EP123_TIMATIC
                    )
                )

            is AnalyticsEvent.TravelDocuments.OnShowButton ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to TravelDoc.EP122_SHOW_BTN,
                        AnalyticsParameters.EVENT_LABEL_EP123 to TravelDoc.EP123_LABEL
                    )
                )

            is AnalyticsEvent.TravelDocuments.OnHideButton ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to TravelDoc.EP122_HIDE_BTN,
                        AnalyticsParameters.EVENT_LABEL_EP123 to TravelDoc.EP123_LABEL
                    )
                )

            is AnalyticsEvent.TravelDocuments.OnMyDocumentsClick ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to EP122_CLICK,
                        AnalyticsParameters.EVENT_LABEL_EP123 to TravelDoc.EP123_LABEL
                    )
                )

            is AnalyticsEvent.TravelDocuments.OnCancelSelection ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to TravelDoc.EP122_ACTION_CANCEL,
                        AnalyticsParameters.EVENT_LABEL_EP123 to TravelDoc.EP123_LABEL
                    )
                )

            is AnalyticsEvent.TravelDocuments.OnDocSelection ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to TravelDoc.EP122_ACTION_SELECT,
                        AnalyticsParameters.EVENT_LABEL_EP123 to TravelDoc.EP123_LABEL
                    )
                )

            is AnalyticsEvent.TravelDocuments.AllDocumentsExpired ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_ACTION_EP122 to TravelDoc.EP122_ACTION_SELECT_EXPIRED,
                        AnalyticsParameters.EVENT_LABEL_EP123 to TravelDoc.EP123_LABEL
                    )
                )

            is AnalyticsEvent.TravelDocuments.NotSaveDocuments ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_LABEL_EP123 to TravelDoc.EP123_LABEL,
                        AnalyticsParameters.EVENT_ACTION_EP122 to TravelDoc.EP122_ACTION_NOT_SAVE_DOC,
                    )
                )

            is AnalyticsEvent.TravelDocuments.OnSaveDocument ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_LABEL_EP123 to TravelDoc.EP123_LABEL,
                        AnalyticsParameters.EVENT_ACTION_EP122 to TravelDoc.EP122_ACTION_SAVE_DOC,
                    )
                )

            is AnalyticsEvent.TravelDocuments.OnUpdateDocument ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_LABEL_EP123 to TravelDoc.EP123_LABEL,
                        AnalyticsParameters.EVENT_ACTION_EP122 to TravelDoc.EP122_ACTION_UPDATE_DOC,
                    )
                )

            is AnalyticsEvent.TravelDocuments.NotUpdateDocuments ->
                sendAnalyticsLink(
                    mapOf(
                        AnalyticsParameters.EVENT_LABEL_EP123 to TravelDoc.EP123_LABEL,
                        AnalyticsParameters.EVENT_ACTION_EP122 to TravelDoc.EP122_ACTION_NOT_UPDATE_DOC,
                    )
                )
        }
    }

    /**
     * Map plus lets entries in params replace the base entry, so a params map holding PROCESS_EP95
     * would override the flag-derived value; the only call passes nothing.
     */
    private fun sendViewEvent(params: Map<AnalyticsParameters, Any> = emptyMap()) {
        // The screen name is passed as the first argument, separate from the parameter map.
        analyticsManager.sendViewEvent(
            "formulario de apis",
            mapOf(
                AnalyticsParameters.PROCESS_EP95 to if (comingFromMMB) Analytics.FlowViews.MMB.value else Analytics.FlowViews.CHECKIN.value,
            ) + params
        )
    }

    /**
     * Used by every branch except OnEnterApisForm, OnApisCompleted and FilledSuccess. Because
     * extraParams is added on the right, any of its keys that match category, screen name or
     * process replace them; current callers pass only action and label.
     */
    private fun sendAnalyticsLink(extraParams: Map<AnalyticsParameters, String>) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(
            mapOf(
                AnalyticsParameters.EVENT_CATEGORY_EP121 to "formulario de apis",
                AnalyticsParameters.SCREEN_NAME_EP124 to "formulario de apis",
                AnalyticsParameters.PROCESS_EP95 to if (comingFromMMB) Analytics.FlowViews.MMB.value else Analytics.FlowViews.CHECKIN.value,
            ) + extraParams
        )
    }

    // --------------- MODELS -------------

    sealed interface AnalyticsEvent {
        /**
         * Emitted as a view event, unlike every other subtype, which becomes a link event.
         */
        data object OnEnterApisForm : AnalyticsEvent

        /**
         * Both flags default to false, so OnApisCompleted() with no arguments reports completion
         * without any label.
         */
        data class OnApisCompleted(
            val ocrUsed: Boolean = false,
            val myTravelDocUsed: Boolean = false
        ) : AnalyticsEvent

        /**
         * Serves only as a namespace for OCR events; it is not an AnalyticsEvent itself.
         */
        data object OCR {
            data object OnDismissScanBottomSheet : AnalyticsEvent
            data object InvalidDoc : AnalyticsEvent
            data object InvalidInfoDoc : AnalyticsEvent
            /**
             * Its branch builds the map inline, yet the result has the same five keys and values
             * that sendAnalyticsLink would produce for action "ok" and label "documento
             * prepopulado".
             */
            data object FilledSuccess : AnalyticsEvent
            data object OnSearchFile : AnalyticsEvent
            data object OnCameraClick : AnalyticsEvent
            data object OnClickOcrBtn : AnalyticsEvent
            data object OnValidationFailed : AnalyticsEvent
        }

        /**
         * Namespace for document-check errors; each one maps to a distinct action under the shared
         * EP123_TIMATIC label.
         */
        data object TIMATIC {
            data object TimaticPassportError : AnalyticsEvent
            data object TimaticVisaError : AnalyticsEvent
            data object TimaticReturnTicketError : AnalyticsEvent
            data object TimaticVisaPassportError : AnalyticsEvent
        }

        /**
         * Namespace for saved document events; all ten send TravelDoc.EP123_LABEL and differ only
         * by action.
         */
        data object TravelDocuments {
            data object OnShowButton : AnalyticsEvent
            data object OnHideButton : AnalyticsEvent
            data object OnMyDocumentsClick : AnalyticsEvent
            data object OnDocSelection : AnalyticsEvent
            data object OnCancelSelection : AnalyticsEvent
            data object AllDocumentsExpired : AnalyticsEvent
            data object NotSaveDocuments : AnalyticsEvent
            data object OnSaveDocument : AnalyticsEvent
            data object NotUpdateDocuments : AnalyticsEvent
            data object OnUpdateDocument : AnalyticsEvent
        }
    }
}
