/*
 * Shows a single price line and its total on a screen with no presenter. onCreate inflates the
 * layout through setupBinding, hides the action bar and copies the "concept" and "price" intent
 * extras into the views, with the price shown both as the line amount and as the total. Both the
 * icon and the system back button close the screen through onBackPressed, which sets the
 * slide-down exit animation.
 */
package com.quanorex.common.priceBreakdown.ui

import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBuyingItemsBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class PriceBreakdownV2Activity : Hilt_PriceBreakdownV2Activity(), BaseViewController {

    private lateinit var binding: ActivityBuyingItemsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inflated layout is attached to the parent that setupBinding supplies, and the result
        // is cast back to the concrete binding so its views can be reached by name.
        binding = setupBinding { parent ->
            ActivityBuyingItemsBinding.inflate(layoutInflater, parent, true)
        } as ActivityBuyingItemsBinding

        supportActionBar?.let {
            showToolbarSeparator(false)
            it.hide()
        }

        // The launching intent has to supply both extras as strings, because a missing one makes
        // the non-null cast fail.
        val concept = intent.extras?.get("concept") as String
        val priceBreakdown = intent.extras?.get("price") as String

        binding.concept.text = concept
        binding.price.text = priceBreakdown
        binding.totalPriceTextView.text = priceBreakdown

        binding.totalBreakdownIconView.setOnClickListener {
            this.onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super so the pending transition applies to the finishing activity.
        this.overridePendingTransition(R.anim.animation_none, R.anim.to_bottom)
    }

    override fun getPresenter(): BasePresenter<*>? {
        return null
    }
}
