/*
 * Screen contract for claim details: implementers render a whole ClaimDetailsViewModel on each
 * update call.
 */
package com.quanorex.user.claims.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.claims.logic.viewmodel.ClaimDetailsViewModel

interface ClaimDetailsViewController : BaseViewController {
    fun update(viewModel: ClaimDetailsViewModel)
}
