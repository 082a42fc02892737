/*
 * Declares the view side that the boarding pass list presenter drives; each new list model arrives
 * through update.
 */
package com.quanorex.common.boardingpasslist.ui

import com.quanorex.common.boardingpasslist.logic.viewmodel.BoardingPassListViewModel
import com.quanorex.core.ui.base.BaseViewController

interface BoardingPassListViewController : BaseViewController {
    fun update(model: BoardingPassListViewModel)
}
