/*
 * Shows the large-family form. It inflates the layout, attaches the injected presenter and
 * forwards every field edit and button press to it. It then redraws the fields from each view
 * model the presenter passes to update. Field listeners send the edited field's Id together with
 * the new text or the chosen item's id. The save button and the update button both call
 * updateLargeFamilyInfoForm.
 */
package com.quanorex.user.largeFamilyForm.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityUserLargeFamilyFormBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.largeFamilyForm.logic.LargeFamilyInfoFormPresenter
import com.quanorex.user.largeFamilyForm.logic.viewModels.LargeFamilyInfoFormViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.abs

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class LargeFamilyInfoFormActivity : Hilt_LargeFamilyInfoFormActivity(), LargeFamilyInfoFormViewController {

    private lateinit var binding: ActivityUserLargeFamilyFormBinding

    @Inject lateinit var presenter: LargeFamilyInfoFormPresenter
    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityUserLargeFamilyFormBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        setTitle(R.string.title_large_family)

        // binding is assigned above, so update can already reach the views if the presenter calls
        // it while attaching.
        presenter.onAttach(this)
        setListeners()
    }

    private fun setListeners() {
        binding.largeFamilyInfoInputDocNumber.onTextChange {
            presenter.onFieldUpdated(
                LargeFamilyInfoFormViewController.Id.DOCNUMBER,
                it
            )
        }

        // Only the picked item's id is sent, which the builder later matches against the community
        // list to restore the selection.
        binding.largeFamilyInfoPickerCommunity.onItemSelected { item, _ ->
            presenter.onFieldUpdated(
                LargeFamilyInfoFormViewController.Id.COMMUNITY,
                item.id
            )
        }

        binding.largeFamilyInfoPickerType.onItemSelected { item, _ ->
            presenter.onFieldUpdated(
                LargeFamilyInfoFormViewController.Id.TYPE,
                item.id
            )
        }

        // Buttons 1 and 2 match, in that order, the update and remove FieldViewModels that the
        // builder places in BottomControlsViewModel.
        binding.updateButton.onButton1Click {
            presenter.updateLargeFamilyInfoForm()
        }
        binding.updateButton.onButton2Click {
            presenter.deleteLargeFamilyInfo()
        }
        // saveButton is the only action visible for a new form, and it goes through the same
        // update call as the update button.
        binding.saveButton.onClicked {
            presenter.updateLargeFamilyInfoForm()
        }
    }

    override fun update(viewModel: LargeFamilyInfoFormViewModel) {
        binding.largeFamilyInfoPickerType.update(viewModel.familyType)
        binding.largeFamilyInfoInputDocNumber.update(viewModel.docNumber)
        binding.largeFamilyInfoPickerCommunity.update(viewModel.community)
        // A non-null bottomControl means an existing record, so the update/remove pair is bound
        // and shown and save is hidden. A null value reverses both visibilities.
        viewModel.bottomControl?.let {
            binding.updateButton.bind(it)
            binding.updateButton.visibility = View.VISIBLE
            binding.saveButton.visibility = View.GONE
        } ?: run {
            binding.updateButton.visibility = View.GONE
            binding.saveButton.visibility = View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The superclass result is ignored, and true is always returned so the menu is shown.
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back icon arrives as android.R.id.home and closes the screen; every other
        // item falls through to the superclass.
        when (abs(item.itemId)) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
