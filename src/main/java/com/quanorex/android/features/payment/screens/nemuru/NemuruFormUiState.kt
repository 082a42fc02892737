/*
 * Gives a single check for whether the Nemuru form inputs pass validation.
 */
package com.quanorex.android.features.payment.screens.nemuru

import com.quanorex.android.common.common.utils.validation.Validation

/**
 * Returns true only when name, surname, phone, prefix and switch are all SuccessFullValidation;
 * country and email are never checked here.
 */
fun NemuruFormInputs.allValid() =
    name.validation == Validation.SuccessFullValidation
            && surname.validation == Validation.SuccessFullValidation
            && phone.validation == Validation.SuccessFullValidation
            && prefix.validation == Validation.SuccessFullValidation
            && switch.validation == Validation.SuccessFullValidation
