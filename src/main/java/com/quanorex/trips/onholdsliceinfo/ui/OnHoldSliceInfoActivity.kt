/*
 * Shows a back-navigable screen listing the segments of one slice. The title and SliceType arrive
 * as intent extras. onCreate attaches the injected presenter and asks it for that slice's list.
 * The presenter hands rows back through update, which fills the collection view with one item view
 * per view model.
 */
package com.quanorex.trips.onholdsliceinfo.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityOnholdSliceInfoBinding
import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.trips.onholdsliceinfo.logic.OnHoldSliceInfoPresenter
import com.quanorex.trips.onholdsliceinfo.logic.viewmodel.OnHoldSegmentInfoViewModel
import com.quanorex.trips.onholdsliceinfo.ui.view.OnHoldSegmentInfoItemView
import activitystarter.Arg
import com.marcinmoskala.activitystarter.argExtra
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.quanorex.core.presenters.BasePresenter

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class OnHoldSliceInfoActivity: Hilt_OnHoldSliceInfoActivity(), OnHoldSliceInfoViewController {

    private lateinit var binding: ActivityOnholdSliceInfoBinding

    /**
     * Read from the launching intent through argExtra, so it must be supplied when the activity is
     * started; sliceType below follows the same rule.
     */
    @Arg
    var activityTitle: String by argExtra()

    @Arg
    var sliceType: SliceType by argExtra()

    @Inject
    lateinit var presenter: OnHoldSliceInfoPresenter
    /**
     * Exposes the injected presenter to the base activity as an untyped BasePresenter.
     */
    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityOnholdSliceInfoBinding.inflate(layoutInflater, it, true)
        }

        title = activityTitle
        setToolbarIcon(R.drawable.ic_menu_back)
        // Attached before generateSliceList so the presenter already holds this view when the list
        // is requested.
        presenter.onAttach(this)

        presenter.generateSliceList(sliceType)
    }

    /**
     * The cast fixes the item view and model types, and the factory builds each row view with this
     * activity as its context.
     */
    override fun update(model: List<OnHoldSegmentInfoViewModel>) {
        (binding.onHoldSliceInfoList as SimpleCollectionView<OnHoldSegmentInfoItemView, OnHoldSegmentInfoViewModel>).setList(model) { ->
            OnHoldSegmentInfoItemView(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returns true whatever super returns, so the menu is displayed.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This id comes from the back icon set on the toolbar in onCreate; any other id
            // returns false and is left unhandled here.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> false
        }
    }

    override fun onBackPressed() {
        finish()
    }
}
