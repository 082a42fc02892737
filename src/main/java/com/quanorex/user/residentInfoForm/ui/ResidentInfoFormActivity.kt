/*
 * Android screen for the resident info form. It inflates its binding, forwards picker selections
 * and button clicks to the injected presenter, and redraws from each view model passed to update.
 * binding is assigned and listeners are registered before presenter.onAttach. That way update,
 * which dereferences the lateinit binding, can run as soon as the presenter holds the view.
 */
package com.quanorex.user.residentInfoForm.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityUserResidentFormBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.residentInfoForm.logic.ResidentInfoFormPresenter
import com.quanorex.user.residentInfoForm.logic.viewModels.ResidentInfoFormViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class ResidentInfoFormActivity : Hilt_ResidentInfoFormActivity(),
    ResidentInfoFormViewController {
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityUserResidentFormBinding

    @Inject
    lateinit var presenter: ResidentInfoFormPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityUserResidentFormBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        setTitle(R.string.title_resident_info)
        setListeners()

        presenter.onAttach(this)
    }

    private fun setListeners() {
        // Each selection sends the chosen item's id tagged with the field Id; the presenter owns
        // the resulting state and any rebuilt view model.
        binding.residentInfoPickerCommunity.onItemSelected { viewModel, _ ->
            presenter.onFieldUpdated(ResidentInfoFormViewController.Id.COMMUNITY, viewModel.id)
        }
        binding.residentInfoPickerMunicipality.onItemSelected { viewModel, _ ->
            presenter.onFieldUpdated(ResidentInfoFormViewController.Id.MUNICIPALITY, viewModel.id)
        }
        // The bottom-control update button and the new-form save button both call
        // updateResidentInfoForm; only which of them is visible differs.
        binding.updateButton.onButton1Click {
            presenter.updateResidentInfoForm()
        }
        binding.updateButton.onButton2Click {
            presenter.deleteResidentInfoForm()
        }
        binding.saveButton.onClicked {
            presenter.updateResidentInfoForm()
        }
    }

    override fun update(viewModel: ResidentInfoFormViewModel) {
        binding.residentInfoPickerMunicipality.update(viewModel.municipality)
        binding.residentInfoPickerCommunity.update(viewModel.community)
        // Visibility is set on every update, so switching between new and existing forms never
        // leaves both button areas shown.
        if (viewModel.bottomControl != null) {
            binding.updateButton.bind(viewModel.bottomControl)
            binding.updateButton.visibility = View.VISIBLE
            binding.saveButton.visibility = View.GONE
        } else {
            binding.updateButton.visibility = View.GONE
            binding.saveButton.visibility = View.VISIBLE
        }
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    /**
     * Returning true after the base call tells Android to display the options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home icon closes the screen; any other item falls through to the base
        // handling.
        if (Math.abs(item.itemId) == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
