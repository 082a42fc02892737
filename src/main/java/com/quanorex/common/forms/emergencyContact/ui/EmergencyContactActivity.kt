/*
 * Hosts the emergency contact form screen and connects its bound views to the injected presenter
 * in both directions. Name and phone edits, switch toggles, prefix picks and the submit tap are
 * forwarded to the presenter keyed by Id. The presenter sends whole view models back through
 * update, which refreshes every field at once.
 */
package com.quanorex.common.forms.emergencyContact.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.databinding.ActivityEmergencyContactBinding
import com.quanorex.common.forms.emergencyContact.logic.EmergencyContactPresenter
import com.quanorex.common.forms.emergencyContact.logic.viewModel.EmergencyContactViewModel
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import kotlin.math.abs
import com.quanorex.core.presenters.BasePresenter

@AndroidEntryPoint(BaseActivity::class)
class EmergencyContactActivity : Hilt_EmergencyContactActivity(), EmergencyContactViewController {

    private lateinit var binding: ActivityEmergencyContactBinding

    @Inject
    lateinit var presenter: EmergencyContactPresenter
    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityEmergencyContactBinding.inflate(layoutInflater, it, true)
        }

        setTitle(R.string.hint_emergency_contact)
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)

        // The presenter is attached only after the binding is assigned, because update reads the
        // lateinit binding and reading it earlier would throw.
        presenter.onAttach(this)

        setListeners()
    }

    private fun setListeners() {
        with(binding) {
            emergencyContactName.onTextChange {
                presenter.onFieldUpdated(EmergencyContactViewController.Id.NAME, it)
            }
            // Only the phone text passes through StringUtils.cleanSpaces before reaching the
            // presenter; the name is forwarded as typed.
            emergencyContactPhone.onTextChange {
                presenter.onFieldUpdated(
                    EmergencyContactViewController.Id.PHONE,
                    StringUtils.cleanSpaces(it)
                )
            }
            emergencyContactUseForAllSwitch.onSwitchChange {
                presenter.onFieldUpdated(EmergencyContactViewController.Id.USEFORALL, it)
            }
            emergencyContactSubmit.onClicked {
                presenter.onSubmit()
            }
            // Only the first callback argument is forwarded as the prefix value; the second is
            // ignored.
            phonePrefixPicker.onItemSelected { it, _ ->
                presenter.onFieldUpdated(EmergencyContactViewController.Id.PHONE_CODE, it)
            }
        }
    }

    override fun update(viewModel: EmergencyContactViewModel) {
        with(binding) {
            emergencyContactName.update(viewModel.name)
            emergencyContactPhone.update(viewModel.phone)
            phonePrefixPicker.update(viewModel.phoneCode)
            emergencyContactUseForAllSwitch.bind(viewModel.useForAllPax)
        }
    }

    /**
     * Returning true lets the options menu be displayed after the base class populates it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item closes the screen directly; any other item falls through to the base
        // handling.
        if (abs(item.itemId) == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
