/*
 * A profile card screen must redraw from a view model and can open a passbook file in another app.
 */
package com.quanorex.user.profilecard.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.profilecard.logic.viewmodel.ProfileCardViewModel
import java.io.File

interface ProfileCardViewController: BaseViewController {

    fun update(viewModel: ProfileCardViewModel)
    fun openPassbookInExternalApp(passbookFile: File)

}
