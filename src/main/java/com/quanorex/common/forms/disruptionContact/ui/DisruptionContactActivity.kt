/*
 * Runs a contact form screen that forwards user input to an injected presenter and shows the view
 * model it is given. onCreate inflates the layout, sets up the toolbar, attaches the presenter and
 * only then registers the widget listeners. Each listener reports a change tagged with a
 * DisruptionContactViewController.Id, and a submit tap is sent to the presenter with no value.
 * update writes each view-model field into its matching widget, and the toolbar home item closes
 * the screen.
 */
package com.quanorex.common.forms.disruptionContact.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityDisruptionContactBinding
import com.quanorex.common.forms.disruptionContact.logic.DisruptionContactPresenter
import com.quanorex.common.forms.disruptionContact.logic.viewModel.DisruptionContactViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.absoluteValue

@AndroidEntryPoint(BaseActivity::class)
class DisruptionContactActivity: Hilt_DisruptionContactActivity(), DisruptionContactViewController {
    private lateinit var binding: ActivityDisruptionContactBinding

    @Inject
    lateinit var presenter: DisruptionContactPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityDisruptionContactBinding.inflate(layoutInflater, it, true)
        }
        setTitle(R.string.title_contact_data)
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        // The presenter is attached before setListeners runs, so it already holds this controller
        // by the time any field event can be forwarded to it.
        presenter.onAttach(this)
        setListeners()
    }

    /**
     * Every field goes through the single onFieldUpdated entry point, so the presenter tells
     * fields apart only by the Id. The value's type depends on the widget: text for email and
     * phone, the picked item for the prefix and a Boolean for the switch.
     */
    private fun setListeners() = binding.run {
        disruptionContactEmail.onTextChange{ presenter.onFieldUpdated(DisruptionContactViewController.Id.EMAIL, it) }
        disruptionContactPhone.onTextChange { presenter.onFieldUpdated(DisruptionContactViewController.Id.PHONE, it) }
        phonePrefixPicker.onItemSelected { selectable, _ -> presenter.onFieldUpdated(DisruptionContactViewController.Id.PHONE_CODE, selectable)}
        disruptionContactUseForAllSwitch.onSwitchChange { checked -> presenter.onFieldUpdated(DisruptionContactViewController.Id.USEFORALL, checked) }
        disruptionContactSubmit.onClicked { presenter.onSubmit() }
    }

    override fun update(viewModel: DisruptionContactViewModel) = binding.run {
        disruptionContactEmail.update(viewModel.email)
        disruptionContactPhone.update(viewModel.phone)
        phonePrefixPicker.update(viewModel.phoneCode)
        disruptionContactUseForAllSwitch.bind(viewModel.useForAllPax)
    }

    /**
     * Returns true whatever the base class returns, so the options menu is always displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home item is handled here, by closing the screen; any other item goes to the
        // base class.
        return when (item.itemId.absoluteValue) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Gives the base activity access to this screen's presenter.
     */
    override fun getPresenter(): BasePresenter<*> = presenter

}
