/*
 * Shows the user's claims screen. onCreate inflates the layout, sets up the toolbar and attaches
 * the presenter, which then drives the screen through the ClaimsViewController callbacks. update
 * switches between the list and the empty layout based on the view model's sentClaims count, and
 * showClaims connects the injected adapter to the recycler view. Both bottom buttons open the
 * claims web page, and tapping a claim opens its detail screen.
 */
package com.quanorex.user.claims.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityClaimListBinding
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.claims.domain.Claim
import com.quanorex.user.claims.logic.ClaimsPresenter
import com.quanorex.user.claims.logic.adapter.ClaimListAdapter
import com.quanorex.user.claims.logic.viewmodel.ClaimsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A count above this shows the list; zero or less shows the empty layout.
 */
private const val EMPTY_SIZE = 0

@AndroidEntryPoint(BaseActivity::class)
internal class ClaimsActivity : Hilt_ClaimsActivity(), ClaimsViewController, ClaimListAdapter.ClaimClickListener {
	companion object {
		const val EXTRA_CLAIM = "pExtraClaim"
	}

	private lateinit var binding: ActivityClaimListBinding
	@Inject lateinit var mAdapter: ClaimListAdapter
	@Inject lateinit var mPresenter: ClaimsPresenter

	override fun getPresenter(): BasePresenter<*> = mPresenter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// binding is assigned before the presenter is attached and before listeners are set,
		// because both update and setListeners read it.
		binding = setupBinding { ActivityClaimListBinding.inflate(layoutInflater, it, true) }

		setToolbarIcon(R.drawable.ic_menu_back)
		setTitle(R.string.label_claims)
		showToolbarSeparator(false)
		mPresenter.onAttach(this)
		setListeners()
	}

	override fun update(viewModel: ClaimsViewModel) {
		// For example, sentClaims 3 shows the list and asks the presenter to show the claims,
		// while 0 shows the empty layout and leaves the list untouched.
		if (viewModel.sentClaims > EMPTY_SIZE) {
			binding.lyClaimList.visibility = View.VISIBLE
			binding.lyClaimListEmpty.visibility = View.GONE
			mPresenter.showClaims()
		} else {
			binding.lyClaimList.visibility = View.GONE
			binding.lyClaimListEmpty.visibility = View.VISIBLE
		}
        // The buttons are bound in both branches, so they appear whether or not there are claims.
        binding.buttonsClaims.bind(viewModel.buttons)
    }

	override fun showClaims(claims: List<Claim>) {
		with(binding) {
			// The layout manager, listener and adapter are set again on every call, before the new
			// list is submitted.
			rvClaimList.layoutManager = LinearLayoutManager(context)
			mAdapter.mListener = this@ClaimsActivity
			rvClaimList.adapter = mAdapter
			mAdapter.submitList(claims)
		}
	}

	private fun setListeners() {
		with(binding.buttonsClaims) {
            onButton1Click { navigateToClaims() }
            onButton2Click { navigateToClaims() }
		}
	}

	/**
	 * Taps that report a position go to the presenter to resolve; taps that report a Claim open
	 * its details directly.
	 */
	override fun onClaimClicked(position: Int) {
		mPresenter.onClaimClicked(position)
	}

	override fun onClaimClicked(claim: Claim) {
		Navigator.navigateToClaimDetails(this, claim)
	}

	override fun navigateToClaimDetails(claim: Claim) {
		Navigator.navigateToClaimDetails(this, claim)
	}

	override fun navigateToClaims() {
		IberiaWebActivityStarter.start(this, getString(R.string.url_claims))
	}
}
