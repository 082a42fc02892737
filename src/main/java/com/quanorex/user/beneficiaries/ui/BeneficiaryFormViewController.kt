/*
 * Defines the view contract the beneficiary form presenter drives, with field Ids that tag edits
 * sent to the presenter and scroll targets.
 */
package com.quanorex.user.beneficiaries.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.beneficiaries.logic.viewModels.BeneficiaryFormViewModel

interface BeneficiaryFormViewController : BaseViewController {

    fun update(viewModel: BeneficiaryFormViewModel)

    fun scrollTo(field: Id?)

    enum class Id {
        GENDER, NAME, SURNAME1, SURNAME2, DOCTYPE, DOCNUM, BIRTHDATE, TERMS, RELATIONSHIP, AIRLINE, FFNUMBER
    }
}
