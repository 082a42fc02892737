/*
 * Hosts the contact info screen: it inflates the layout binding, attaches itself to the injected
 * presenter as the ContactInfoViewController, and forwards field edits, picker choices and the
 * update button to that presenter. The presenter sends back ContactInfoViewModel instances through
 * update, which redraws all fields and the bottom bar.
 */
package com.quanorex.user.contactData.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.databinding.ActivityUserContactInfoBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.contactData.logic.ContactInfoPresenter
import com.quanorex.user.contactData.logic.viewModels.ContactInfoViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.absoluteValue

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class ContactInfoActivity:
    Hilt_ContactInfoActivity(),
    ContactInfoViewController {

    private lateinit var binding: ActivityUserContactInfoBinding

    @Inject lateinit var presenter: ContactInfoPresenter
    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before presenter.onAttach, so update finds it initialised if the
        // presenter pushes a model while attaching.
        binding = setupBinding {
            ActivityUserContactInfoBinding.inflate(layoutInflater, it, true)
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        setTitle(R.string.label_alternative_contact)
        presenter.onAttach(this)
        // Listeners are wired after onAttach, so no edit reaches the presenter before it is
        // attached.
        binding.setListeners()
    }

    private fun ActivityUserContactInfoBinding.setListeners() {
        contactInfoInputEmail
            .onTextChange { presenter.onFieldUpdated(
                ContactInfoViewController.Id.EMAIL, it) }

        // The typed number passes through StringUtils.cleanSpaces first, while the email is
        // forwarded exactly as typed.
        contactInfoInputPhoneNumber
            .onTextChange { presenter.onFieldUpdated(
                ContactInfoViewController.Id.PHONE, StringUtils.cleanSpaces(it)) }

        // The selected item's id is reported as the PHONE_PREFIX value.
        contactInfoPickerPhonePrefix
            .onItemSelected { it, _ -> presenter.onFieldUpdated(
                ContactInfoViewController.Id.PHONE_PREFIX, it.id) }

        // Only the first bottom button gets a handler, which matches the single button the builder
        // fills.
        updateButton
            .onButton1Click { presenter.updateContactInfo() }
    }

    override fun update(viewModel: ContactInfoViewModel) {
        with(binding) {
            contactInfoInputEmail.update(viewModel.email)
            contactInfoInputPhoneNumber.update(viewModel.phoneNumber)
            contactInfoPickerPhonePrefix.updatePhoneCode(viewModel.phonePrefix)
            updateButton.bind(viewModel.bottomControl)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    /**
     * The item id is compared by its absolute value, and the home toolbar icon finishes the
     * activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId.absoluteValue) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
