/*
 * View-side contract for the boarding pass screen: a BaseViewController that can be refreshed from
 * a BoardingPassViewModel.
 */
package com.quanorex.common.boardingpass.ui

import com.quanorex.common.boardingpass.logic.viewmodel.BoardingPassViewModel
import com.quanorex.core.ui.base.BaseViewController

interface BoardingPassViewController : BaseViewController {

	// region INTERFACE

	fun update(model: BoardingPassViewModel)

	// endregion
}
