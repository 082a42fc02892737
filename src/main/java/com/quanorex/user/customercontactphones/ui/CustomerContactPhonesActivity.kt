/*
 * Shows the main and alternate contact phones with toolbar back navigation and lets the user dial
 * either one. onCreate inflates the binding, sets up the toolbar and then attaches the injected
 * presenter, which supplies models through update(). update() writes each model into the bound
 * views and wires the call buttons. Pressing home finishes the screen.
 */
package com.quanorex.user.customercontactphones.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityCustomerContactPhonesBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.user.customercontactphones.logic.CustomerContactPhonesPresenter
import com.quanorex.user.customercontactphones.logic.viewmodel.CustomerContactPhonesViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class CustomerContactPhonesActivity : Hilt_CustomerContactPhonesActivity(), CustomerContactPhonesViewController {

    /**
     * Set in onCreate and read by update(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityCustomerContactPhonesBinding

    @Inject
    lateinit var presenter: CustomerContactPhonesPresenter
    /**
     * Hands the injected presenter to the base activity.
     */
    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivityCustomerContactPhonesBinding.inflate(layoutInflater, it, true) }

        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        setTitle(R.string.label_contact_phone)

        // Attached only after binding is inflated, because update() reads binding.
        presenter.onAttach(this)
    }

    override fun update(model: CustomerContactPhonesViewModel) {
        binding.apply {

            // Shows prefix and number joined, e.g. prefix "+1" and number "5550100" display as
            // "+15550100", while the call button dials number alone.
            customerContactPhonesMainPhoneNumber.update(model.mainPhone.prefix + model.mainPhone.number)
            customerContactPhonesMainPhoneSchedule.update(model.mainPhone.schedule)
            customerContactPhonesMainPhoneInfo.update(model.mainPhone.info)
            // Empty info hides its view.
            if (model.mainPhone.info.isEmpty()){
                customerContactPhonesMainPhoneInfo.visibility = View.GONE
            }

            customerContactPhonesMainPhoneCallButton.setOnClickListener {
                AndroidUtils.dialPhone(this@CustomerContactPhonesActivity, model.mainPhone.number)
            }

            // An empty alternate number hides the whole alternate block and leaves its call button
            // without a listener.
            if (model.altPhone.number.isEmpty()){
                customerContactPhonesAltPhoneContainer.visibility = View.GONE
            } else {
                customerContactPhonesAltPhoneNumber.update(model.altPhone.prefix + model.altPhone.number)
                customerContactPhonesAltPhoneSchedule.update(model.altPhone.schedule)
                customerContactPhonesAltPhoneInfo.update(model.altPhone.info)
                if (model.altPhone.info.isEmpty()){
                    customerContactPhonesAltPhoneInfo.visibility = View.GONE
                }

                customerContactPhonesAltPhoneCallButton.setOnClickListener {
                    AndroidUtils.dialPhone(this@CustomerContactPhonesActivity, model.altPhone.number)
                }
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true lets the options menu be displayed.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home/up item closes the screen; other items fall through to the superclass.
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

}
