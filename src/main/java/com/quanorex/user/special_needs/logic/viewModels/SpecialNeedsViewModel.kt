/*
 * Holds the display state of the special-needs form: four checkbox field models, plus three
 * booleans taken unchanged from the presenter state's chair option flags.
 */
package com.quanorex.user.special_needs.logic.viewModels

import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel

data class SpecialNeedsViewModel(
        val blindCheckboxField: CheckboxFieldViewModel,
        val impairCheckboxField: CheckboxFieldViewModel,
        val dogCheckboxField: CheckboxFieldViewModel,
        val chairCheckboxField: CheckboxFieldViewModel,
        val chair1RadioButton: Boolean,
        val chair2RadioButton: Boolean,
        val chair3RadioButton: Boolean
)
