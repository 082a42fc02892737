/*
 * Lookup, validation and filtering helpers for lists of FormInputModel. Most lookups go through
 * getInputModelOf, which returns the first model whose id matches and, when a grouping is given,
 * whose grouping matches too; containsInGroup, getValueOf and getSelectedItem build on it. The
 * completeness check requires non-empty values that pass Validation.isValid, and it leaves the
 * frequent-flyer group out when that switch reads false. The Document copy lets callers change
 * fields without knowing which of the three document subtypes they hold.
 */
package com.quanorex.android.common.core_ui.components.forms

import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.card.traveldocument.TravelDocumentUiModel
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputSwitchModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping

/**
 * True when getInputModelOf finds a match; a null grouping matches a model in any grouping.
 */
fun List<FormInputModel>.containsInGroup(id: String, grouping: Int? = null) = getInputModelOf(id, grouping) != null

/**
 * Only the first match is returned, so with duplicate ids and no grouping the earliest wins: two
 * "name" models in groups 1 and 2, searched with grouping null, yield the group 1 model.
 */
fun List<FormInputModel>.getInputModelOf(id: String, grouping: Int? = null) = firstOrNull {
    it.id == id && (grouping == null || it.grouping == grouping)
}

/**
 * Null either when the list itself is null or when no model matches.
 */
fun List<FormInputModel>?.getValueOf(id: String, grouping: Int? = null): String? {
    return this?.getInputModelOf(id, grouping)?.value
}
/**
 * Unlike getValueOf, this skips models whose value is empty, so a later duplicate id that has a
 * value is returned; grouping is ignored.
 */
fun List<FormInputModel>.getValueNotEmptyOf(id: String) = find { it.id == id && it.value.isNotEmpty()}?.value

/**
 * An empty list counts as valid because all is true for no elements; values are not checked for
 * emptiness here.
 */
fun List<FormInputModel>.isValid() = all {
    it.validation.isValid()
}

/**
 * A matching picker model with no selected item yields an empty string, while a missing or
 * non-picker model yields null, so callers can tell the two cases apart.
 */
fun List<FormInputModel>?.getSelectedItem(id: String, grouping: Int? = null): String? {
    val modelItem = this?.getInputModelOf(id, grouping)

    return when (modelItem) {
        is InputCustomPickerModel.Document.CommonDocument -> {
            modelItem.selectedItem?.id.orEmpty()
        }
        is InputCustomPickerModel.Document.DocumentOptionalOcr -> {
            modelItem.selectedItem?.id.orEmpty()
        }
        is InputCustomPickerModel.Document.OcrScanDocument -> {
            modelItem.selectedItem?.id.orEmpty()
        }
        is InputCustomPickerModel.Generic -> {
            modelItem.selectedItem?.id.orEmpty()
        }
        else -> null
    }
}

/**
 * Every model whose id is not in exception must have a non-empty value that passes validation; if
 * the filtering leaves nothing, the result is true.
 */
fun List<FormInputModel>.isCompletedAndValidBKI(exception: List<String> = emptyList()): Boolean {
    // A missing switch, or a model of another type, gives null here and falls to the else branch,
    // so the frequent-flyer fields stay in the check.
    val frequentFlyerSwitchModel = getInputModelOf(SecurityFields.FREQUENT_FLYER_SWITCH.fieldName) as? InputSwitchModel
    // toBoolean is true only for "true" ignoring case, so any other value, empty included, drops
    // the frequent-flyer group.
    return if (frequentFlyerSwitchModel?.value?.toBoolean() == false) {
        val frequentFlyerGroup = SecurityFieldsGrouping.FREQUENT_FLYER.group
        // Models with a null grouping are always kept; the exception filter runs after the group
        // is removed.
        filter { it.grouping == null || it.grouping != frequentFlyerGroup }.filter { exception.contains(it.id).not() }.all { it.value.isNotEmpty() && it.validation.isValid() }
    } else {
        filter { exception.contains(it.id).not() }.all { it.value.isNotEmpty() && it.validation.isValid() }
    }
}

/**
 * Keeps ungrouped models and those of every other group, returning a new list and leaving the
 * receiver unchanged.
 */
fun List<FormInputModel>.removeGroup(grouping: Int) = filter { it.grouping == null || it.grouping != grouping }

// Copies the document, keeping the current value of every property passed as null.
fun InputCustomPickerModel.Document.copy(
    id: String? = null,
    grouping: Int? = null,
    value: String? = null,
    hint: UiText? = null,
    validation: Validation? = null,
    showFormModel: Boolean? = null,
    enabled: Boolean? = null,
    selectedItem: OptionItem? = null,
    allowSearch: Boolean? = null,
    options: List<OptionItem>? = null,
    travelDocuments: List<TravelDocumentUiModel>? = null
): FormInputModel = when (this) {
    is InputCustomPickerModel.Document.CommonDocument ->
        copy(
            id = id ?: this.id,
            grouping = grouping ?: this.grouping,
            value = value ?: this.value,
            hint = hint ?: this.hint,
            validation = validation ?: this.validation,
            showFormModel = showFormModel ?: this.showFormModel,
            enabled = enabled ?: this.enabled,
            selectedItem = selectedItem ?: this.selectedItem,
            allowSearch = allowSearch ?: this.allowSearch,
            options = options ?: this.options,
            travelDocuments = travelDocuments ?: this.travelDocuments,
        )
    is InputCustomPickerModel.Document.DocumentOptionalOcr ->
        copy(
            id = id ?: this.id,
            grouping = grouping ?: this.grouping,
            value = value ?: this.value,
            hint = hint ?: this.hint,
            validation = validation ?: this.validation,
            showFormModel = showFormModel ?: this.showFormModel,
            enabled = enabled ?: this.enabled,
            selectedItem = selectedItem ?: this.selectedItem,
            allowSearch = allowSearch ?: this.allowSearch,
            options = options ?: this.options,
            travelDocuments = travelDocuments ?: this.travelDocuments,
        )
    is InputCustomPickerModel.Document.OcrScanDocument ->
        copy(
            id = id ?: this.id,
            grouping = grouping ?: this.grouping,
            value = value ?: this.value,
            hint = hint ?: this.hint,
            validation = validation ?: this.validation,
            showFormModel = showFormModel ?: this.showFormModel,
            enabled = enabled ?: this.enabled,
            selectedItem = selectedItem ?: this.selectedItem,
            allowSearch = allowSearch ?: this.allowSearch,
            options = options ?: this.options,
            travelDocuments = travelDocuments ?: this.travelDocuments,
        )
}
