/*
 * Contract the presenter uses to push holder-info state to the screen; the Id names match the
 * field ids that the pax field rows send.
 */
package com.quanorex.common.ancillaries.insurance.ui

import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceHolderInfoViewModel
import com.quanorex.core.ui.base.BaseViewController

interface InsuranceHolderInfoViewController : BaseViewController {

    fun update(model: InsuranceHolderInfoViewModel)

    enum class Id {
        POLICY_HOLDER,
        DOCUMENT_ID,
        BIRTH_DATE,
        RESPONSABLE_NAME
    }
}
