/*
 * Hosts the preferred-airport screen and passes its lifecycle to the injected presenter. The
 * presenter is attached once in onCreate, after the layout and toolbar are set up, and reattached
 * on every onResume. The presenter drives the view through PreferredAirportViewController. Its
 * showAirportPicker call configures the shared static state of PickerForAirportActivity and then
 * launches that picker. The toolbar's home button closes the screen.
 */
package com.quanorex.user.preferred_airport.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityPreferredAirportBinding
import com.quanorex.common.picker.PickerForAirportActivity
import com.quanorex.common.picker.PickerForAirportActivityStarter
import com.quanorex.core.models.PickerForAirportSelectable
import com.quanorex.core.models.PickerForAirportSelectableBase
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.preferred_airport.logic.PreferredAirportPresenter
import com.quanorex.user.preferred_airport.logic.viewModels.PreferredAirportViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Passing BaseActivity to the annotation makes the class extend Hilt_PreferredAirportActivity,
 * which injects presenter during super.onCreate.
 */
@AndroidEntryPoint(BaseActivity::class)
class PreferredAirportActivity : Hilt_PreferredAirportActivity(), PreferredAirportViewController {
    private lateinit var binding: ActivityPreferredAirportBinding

    @Inject
    lateinit var presenter: PreferredAirportPresenter
    /**
     * The base activity reaches this screen's presenter through this override.
     */
    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and attached to the container that setupBinding passes in as it.
        binding = setupBinding {
            ActivityPreferredAirportBinding.inflate(layoutInflater, it, true)
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)

        setTitle(R.string.label_preferred_airport_data)

        presenter.onAttach(this)
    }

    /**
     * Returning true lets the menu be displayed. This class adds no items of its own.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        return true
    }

    /**
     * PickerForAirportActivity is configured through shared static members, so list, listener and
     * cache key must be set before start. The listener ignores both selection arguments.
     */
    override fun showAirportPicker(departureCities: List<PickerForAirportSelectableBase>) {
        PickerForAirportActivity.list = departureCities as List<PickerForAirportSelectable>
        PickerForAirportActivity.onAirportSelectedListener = { _, _ -> }
        PickerForAirportActivity.setCacheKey("PREFERRED_AIRPORT")

        PickerForAirportActivityStarter.start(
            this@PreferredAirportActivity,
            getString(R.string.label_select_airport),
        )
    }

    /**
     * Model updates have no visible effect on this screen.
     */
    override fun update(viewModel: PreferredAirportViewModel) = Unit

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // home is the toolbar's back icon; finishing the activity returns to the previous
            // screen.
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after the first onCreate, so onAttach is followed by onReattach
        // when the screen opens.
        presenter.onReattach(this)
        clearFocus()
    }
}
