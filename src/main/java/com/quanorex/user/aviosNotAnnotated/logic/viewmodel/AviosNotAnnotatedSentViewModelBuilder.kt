/*
 * Builds the fixed model for the sent screen. Each call reads two localized labels through
 * LocalizationUtils and pairs each label with an identifier string and a drawable resource. Both
 * fields have visible, enabled, valid and dirty set to true, so the output does not depend on any
 * input state.
 */
package com.quanorex.user.aviosNotAnnotated.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.ui.viewModels.FieldViewModel

import javax.inject.Inject

class AviosNotAnnotatedSentViewModelBuilder @Inject constructor (
        private val mLocalizationUtils: LocalizationUtils
){
        /**
         * Takes no arguments and reads the labels at call time, so each call uses the current
         * localization.
         */
        fun build(): AviosNotAnnotatedSentViewModel = AviosNotAnnotatedSentViewModel(
                goToNewReqAviosNotAnnotated = FieldViewModel("GO_TO_NEW_AVIOSNOTNOTED",
                        mLocalizationUtils.get(R.string.label_new_request_avios),
                        R.drawable.ic_plus_sign,
                        visible = true,
                        enabled = true,
                        valid = true,
                        dirty = true),
                goToPersonalAreaButton = FieldViewModel("GO_TO_PERSONAL_AREA_BUTTON",
                        mLocalizationUtils.get(R.string.button_bioenrol_status),
                        R.drawable.ic_user_not_logged,
                        visible = true,
                        enabled = true,
                        valid = true,
                        dirty = true)
        )
}
