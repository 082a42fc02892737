/*
 * Shows the primary contact of an on-hold order. onCreate inflates the layout, sets the title and
 * back icon, then attaches the injected presenter, which delivers field models through update.
 * update sends each field to its widget by id. Back, whether from the toolbar home item or the
 * system, only finishes the activity.
 */
package com.quanorex.trips.onholdcontactinfo.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityOnholdContactInfoBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.trips.onholdcontactinfo.logic.OnHoldContactInfoPresenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class OnHoldContactInfoActivity : Hilt_OnHoldContactInfoActivity(), OnHoldContactInfoViewController {
    private lateinit var binding: ActivityOnholdContactInfoBinding
    // Renamed getter avoids clashing with the inherited getPresenter()
    @Inject
    @get:JvmName("getPresenter_2")
    lateinit var presenter: OnHoldContactInfoPresenter

    override fun getPresenter(): BasePresenter<*>? {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivityOnholdContactInfoBinding.inflate(layoutInflater, it, true ) }
        setTitle(R.string.label_onhold_contact_information)
        setToolbarIcon(R.drawable.ic_menu_back)
        // This stays after setupBinding: if attaching triggers update right away, update reads
        // binding, which must already be set.
        presenter.onAttach(this)

    }

    override fun update(model: List<FieldViewModel<*>>) {
        for (field in model) {
        // A field with any id other than "EMAIL" or "PHONE" is ignored, and an empty list leaves
        // both widgets unbound.
        when(field.id){
            "EMAIL" -> binding.onHoldContactEmail.bind(field)
            "PHONE" -> binding.onHoldContactPhone.bind(field)
        }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home item is handled here; any other item returns false so it can be
        // processed elsewhere.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            false
        }
    }

    override fun onBackPressed() {
        // Back only finishes this activity and skips the superclass's back handling.
        finish()
    }
}
