/*
 * Turns the presenter's stored subscription choices and the list of available languages into a
 * SubscriptionsViewModel. build first turns each language into a picker entry. It then relabels
 * the entry that matches the stored preferred language with a string from app resources. Finally
 * it fills the picker and checkbox builders with hints from localizationUtils and values from
 * presenterState. The isIBPlus flag decides which of the two offer checkboxes is visible.
 */
package com.quanorex.user.subscriptions.logic.viewmodel

import com.quanorex.IberiaApp
import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.net.responses.DictionaryLanguageResponse
import com.quanorex.core.ui.viewModels.builders.ButtonFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.CheckboxFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.user.subscriptions.logic.SubscriptionsPresenterState
import java.util.Locale
import javax.inject.Inject

/**
 * Holds no mutable state besides the injected localizationUtils, so the output depends only on the
 * arguments of build and on app resources.
 */
class SubscriptionsViewModelBuilder @Inject constructor(
        private val localizationUtils: LocalizationUtils
) {
    /**
     * Método generador del SubscriptionsViewModel
     * @param presenterState SubscriptionsPresenterState - estado del presentador
     * @param languages List<DictionaryLanguageResponse.Language> - idiomas disponibles
     * @param isIBPlus ¿Tiene el usuario IBPlus?
     * @return SubscriptionsViewModel - Modelo generado con los datos necesarios
     */
    fun build(presenterState: SubscriptionsPresenterState, languages: List<DictionaryLanguageResponse.Language>,
              isIBPlus:Boolean): SubscriptionsViewModel {
        // Entry ids are lowercased with the default locale so they can be compared with
        // presenterState.preferredLanguage, which is matched as it is; for example id "EN" becomes
        // "en" and matches a stored "en" but not a stored "EN". The index given by mapIndexed is
        // ignored.
        val valueList: List<PickerSelectable> = languages.mapIndexed { _, item ->
            val itemId = item.id.lowercase(Locale.getDefault())
            // The language response itself is kept as the entry payload, and its value becomes the
            // initial label.
            PickerSelectable(itemId, item, item.value)
        }.toList()

        // Etiqueta traducida del idioma seleccionado
        val subscriptionItem = valueList.firstOrNull { it.id == presenterState.preferredLanguage }
        // A null label is replaced by an empty string; when no entry matches the preferred
        // language, the safe calls make this line do nothing.
        subscriptionItem?.label = subscriptionItem?.label ?: ""
        // Only the matched entry is relabelled. Because it is the same object held in valueList,
        // the picker list shows the translated name for that entry while the others keep their
        // response values. Example: preferredLanguage "fr" with an entry id "fr" gets
        // R.string.label_french. Codes outside these ten keep their label, and a null app context
        // or resources gives an empty label.
        when(subscriptionItem?.id){
            "en" -> subscriptionItem.label = IberiaApp.getContext()?.resources?.getString(R.string.label_english)?: ""
            "es" -> subscriptionItem.label = IberiaApp.getContext()?.resources?.getString(R.string.label_spanish)?: ""
            "it" -> subscriptionItem.label = IberiaApp.getContext()?.resources?.getString(R.string.label_italian)?: ""
            "fr" -> subscriptionItem.label = IberiaApp.getContext()?.resources?.getString(R.string.label_french)?: ""
            "de" -> subscriptionItem.label = IberiaApp.getContext()?.resources?.getString(R.string.label_german)?: ""
            "pt" -> subscriptionItem.label = IberiaApp.getContext()?.resources?.getString(R.string.label_portuguese)?: ""
            "nl" -> subscriptionItem.label = IberiaApp.getContext()?.resources?.getString(R.string.label_dutch)?: ""
            "ru" -> subscriptionItem.label = IberiaApp.getContext()?.resources?.getString(R.string.label_russian)?: ""
            "ja" -> subscriptionItem.label = IberiaApp.getContext()?.resources?.getString(R.string.label_japanese)?: ""
            "zh" -> subscriptionItem.label = IberiaApp.getContext()?.resources?.getString(R.string.label_chinese)?: ""
        }

        // Generación del ViewModel
        val validLanguages = listOf("en", "es")
        val validPrefLanguages: List<PickerSelectable> = valueList.filter {it.id in validLanguages}
        // promoAndOffers is shown only for IBPlus users and offers only for everyone else, so
        // exactly one of the two is visible; the other checkboxes get no visibility setting here.
        // The picker value is the same entry relabelled above, or null when the preferred language
        // has no entry in the list.
        return SubscriptionsViewModel(
                preferredLanguage = PickerFieldViewModelBuilder("PREF_LANGUAGE")
                        .setHint(localizationUtils.get(R.string.label_correspondence_language))
                        .setValueList(valueList)
                        .setValue(valueList.find { it.id == presenterState.preferredLanguage })
                        .build(),
                promoAndOffers = CheckboxFieldViewModelBuilder("PROMO_AND_OFFERS")
                        .setHint(localizationUtils.get(R.string.label_promo_and_offers_info))
                        .setValue(presenterState.promoAndOffers)
                        .setVisible(isIBPlus)
                        .build(),
                offers = CheckboxFieldViewModelBuilder("OFFERS")
                        .setHint(localizationUtils.get(R.string.label_we_will_send_offer))
                        .setValue(presenterState.offers)
                        .setVisible(!isIBPlus)
                        .build(),
                boardingPasses = CheckboxFieldViewModelBuilder("BOARDING_PASSES")
                        .setHint(localizationUtils.get(R.string.label_boarding_passes_notification))
                        .setValue(presenterState.boardingPasses)
                        .build(),
                flightWarnings = CheckboxFieldViewModelBuilder("FLIGHT_WARNINGS")
                        .setHint(localizationUtils.get(R.string.label_flight_info_warning))
                        .setValue(presenterState.flightWarnings)
                        .build(),
                flightBefore6days = CheckboxFieldViewModelBuilder("FLIGHT_6DAYS")
                        .setHint(localizationUtils.get(R.string.label_flight_info_befor_six_days))
                        .setValue(presenterState.flightBefore6days)
                        .build(),
                surveys = CheckboxFieldViewModelBuilder("SURVEYS")
                        .setHint(localizationUtils.get(R.string.label_survey_service))
                        .setValue(presenterState.surveys)
                        .build(),
                submit = ButtonFieldViewModelBuilder("submit")
                        .setValue(localizationUtils.get(R.string.button_save))
                        .build()
        )
    }
}
