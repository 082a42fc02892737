/*
 * The presenter renders both field states through update and opens the detail screen with a bond
 * through navigateToDetail.
 */
package com.quanorex.user.plains_bonds.bondsCheck.ui

import android.os.Parcelable
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.core.ui.viewModels.TextFieldViewModel

interface BondCheckFormViewController: BaseViewController {
    fun update(email: TextFieldViewModel, bondCodeViewModel: TextFieldViewModel)
    fun navigateToDetail(bond: Parcelable)
}
