/*
 * Declares the contract for a list screen of AviosNotAnnotated records. It has update with a view
 * model, showAviosNotAnnotated taking a PagedList that loads records in pages, and handlers for a
 * tapped record and for the add button.
 */
package com.quanorex.user.aviosNotAnnotated.ui

import androidx.paging.PagedList
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.AviosNotAnnotatedViewModel

interface AviosNotAnnotatedViewController : BaseViewController {
    fun update(viewModel: AviosNotAnnotatedViewModel)

    fun showAviosNotAnnotated(aviosNotAnnotated: PagedList<AviosNotAnnotated>)

    fun onAviosNotAnnotatedClicked(aviosNotAnnotated: AviosNotAnnotated)

    fun onAddButtonClicked()
}
