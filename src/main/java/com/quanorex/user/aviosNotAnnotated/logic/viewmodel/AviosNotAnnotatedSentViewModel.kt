/*
 * Holds the two Int-typed field models shown after an Avios-not-annotated request is sent.
 */
package com.quanorex.user.aviosNotAnnotated.logic.viewmodel

import com.quanorex.core.ui.viewModels.FieldViewModel

data class AviosNotAnnotatedSentViewModel (
        val goToNewReqAviosNotAnnotated: FieldViewModel<Int>,
        val goToPersonalAreaButton: FieldViewModel<Int>
)
