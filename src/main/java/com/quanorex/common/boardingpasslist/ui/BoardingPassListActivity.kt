/*
 * Shows the stored boarding passes as a list screen. onCreate inflates the layout, sets up the
 * toolbar and attaches the injected presenter with the optional locator filter. The presenter then
 * pushes BoardingPassListViewModel snapshots through update. Each row's share, open and delete
 * taps come back here: share and open start the boarding pass screen, and delete asks for
 * confirmation before calling the presenter.
 */
package com.quanorex.common.boardingpasslist.ui

import activitystarter.Arg
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBoardingPassListBinding
import com.quanorex.common.boardingpass.ui.BoardingPassActivityStarter
import com.quanorex.common.boardingpasslist.logic.BoardingPassListPresenter
import com.quanorex.common.boardingpasslist.logic.viewmodel.BoardingPassListViewModel
import com.quanorex.common.boardingpasslist.ui.view.BoardingPassListItemView
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class BoardingPassListActivity : Hilt_BoardingPassListActivity(), BoardingPassListViewController {

    private lateinit var binding: ActivityBoardingPassListBinding

    /**
     * Optional launch argument. When it is absent it stays null, and orEmpty turns it into an
     * empty string before it reaches the presenter.
     */
    @Arg(optional = true) var filterByLocator: String? = null

    @Inject lateinit var presenter: BoardingPassListPresenter

    override fun getPresenter() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityBoardingPassListBinding.inflate(layoutInflater, it, true)
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        setTitle(getString(R.string.title_boarding_passes))

        // The binding must be assigned before the presenter is attached. Any update the presenter
        // makes during onAttach reads binding, and reading a lateinit property before assignment
        // throws.
        presenter.onAttach(this, filterByLocator.orEmpty())
    }

    /**
     * Returning true keeps the options menu shown after the base class has filled it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The back icon set on the toolbar arrives as android.R.id.home, and this screen
            // closes instead of passing the item to the base class.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Switches between the list and the empty-state text. An empty boardingPasses list shows the
     * text and hides the collection. Any non-empty list does the reverse and rebuilds the rows.
     */
    override fun update(model: BoardingPassListViewModel) {
        (binding.boardingPassListCollection as SimpleCollectionView<BoardingPassListItemView, BoardingPassListViewModel.BoardingPassItemViewModel>).apply {
            if (model.boardingPasses.isNotEmpty()) {
                binding.boardingPassListEmptyText.visibility = View.GONE
                visibility = View.VISIBLE
                // setList builds one BoardingPassListItemView per item model. Each row's listeners
                // capture that row's model, so every tap acts on its own boarding pass id.
                setList(model.boardingPasses) { boardingPassModel ->
                    BoardingPassListItemView(this@BoardingPassListActivity).apply {
                        onShareListener {
                            // Share opens the same boarding pass screen as a plain tap, but adds
                            // SCREEN_CAPTURE_MODE as an extra argument.
                            BoardingPassActivityStarter.start(this@BoardingPassListActivity,
                                    boardingPassModel.id, "SCREEN_CAPTURE_MODE")
                        }
                        onClickListener {
                            BoardingPassActivityStarter.start(this@BoardingPassListActivity,
                                    boardingPassModel.id)
                        }
                        onDeleteClicked {
                            showDialogToDeleteBoardingPass(boardingPassModel)
                        }
                    }
                }
            } else {
                binding.boardingPassListEmptyText.visibility = View.VISIBLE
                visibility = View.GONE
            }
        }
    }

    /**
     * Deletion happens only in the dialog's first callback, which passes the item id to the
     * presenter. The second callback just dismisses, leaving the list unchanged.
     */
    private fun showDialogToDeleteBoardingPass(
        boardingPassModel: BoardingPassListViewModel.BoardingPassItemViewModel
    ): Boolean {
        showError(
            getString(R.string.alert_title_info),
            getString(R.string.label_boarding_pass_list_delete_confirm),
            { dialog ->
                presenter.deleteBoardingPass(boardingPassModel.id)
                dialog.dismiss()
            }
        ) { dialog ->
            dialog.dismiss()
        }
        return true
    }

}
