/*
 * Activity showing one trip slice: onCreate inflates the layout, styles the toolbar and only then
 * attaches the injected MMBSliceDetailsPresenter, which drives the screen through update. update
 * sets the title, shows or hides the Madrid stopover Compose block and fills the segment list with
 * one MMBSliceDetailItemView per segment. A tap on the stopover block opens a web page through
 * navigateToWebView.
 */
package com.quanorex.trips.mmbSliceDetail.ui

import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivitySliceDetailsBinding
import com.quanorex.android.presentation.components.stopover.StopOverDetailComponent
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.trips.mmbSliceDetail.logic.MMBSliceDetailsPresenter
import com.quanorex.trips.mmbSliceDetail.logic.viewmodel.MMBSliceDetailViewModel
import com.quanorex.trips.mmbSliceDetail.ui.view.MMBSliceDetailItemView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_MMBSliceDetailsActivity on top of BaseActivity and injects presenter during
 * super.onCreate, so it is set before the rest of onCreate runs.
 */
@AndroidEntryPoint(BaseActivity::class)
class MMBSliceDetailsActivity : Hilt_MMBSliceDetailsActivity(), MMBSegmentsDetailsViewController {

    @Inject
    lateinit var presenter: MMBSliceDetailsPresenter

    private lateinit var binding: ActivitySliceDetailsBinding

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    //region LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lambda receives the parent container from setupBinding and attaches the inflated
        // layout to it.
        binding = setupBinding {
            ActivitySliceDetailsBinding.inflate(layoutInflater, it, true)
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        setToolbarWhite(true)
        showToolbarSeparator(false)
        setBackground(R.color.iberia_white)

        // Attaching last means binding is already initialized if the presenter calls update
        // straight away.
        presenter.onAttach(this)
    }

    //endregion

    //region MMBSegmentsDetailsViewController
    override fun update(viewModel: MMBSliceDetailViewModel) {
        // A stopover slice is titled with the stopover label; any other slice shows its booking
        // locator.
        title =
            if (viewModel.isStopOverMadrid) context.getString(R.string.label_stopover_madrid)
            else viewModel.locator

        if(viewModel.isStopOverMadrid) {
            binding.composeViewStopOver.setContent {
                StopOverDetailComponent {
                    // The component's click callback opens the stopover link string resource in
                    // the in-app web view.
                    navigateToWebView(context.getString(R.string.link_mmb_stopover_holaMadrid))
                }
            }
        } else {
            binding.composeViewStopOver.visibility = View.GONE
        }

        binding.mmbSegmentList.setList(viewModel.segments) { -> MMBSliceDetailItemView(context) }
    }

    override fun navigateToWebView(url: String) {
        IberiaWebActivityStarter.start(this, url)
    }
    //endregion
}
