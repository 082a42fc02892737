/*
 * Shows a paged walkthrough of tutorial steps, with previous/next buttons, a tab indicator and a
 * back control that closes the screen. The injected presenter is attached after the binding
 * exists, and it fills the pager through update(). Every way of changing page ends in hideShow(),
 * so button visibility follows the current step.
 */
package com.quanorex.common.biometric.walkthrough

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.quanorex.android.databinding.ActivityBiometricTutorialBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class BiometricTutorialActivity : Hilt_BiometricTutorialActivity(), BiometricTutorialViewController {

    private lateinit var binding: ActivityBiometricTutorialBinding

    override fun getPresenter(): BasePresenter<*> =
        tutorialPresenter

    @Inject
    lateinit var tutorialPresenter: BiometricTutorialPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivityBiometricTutorialBinding.inflate(layoutInflater, it, true) }

        // The toolbar is hidden only when an action bar exists, so the screen shows its own back
        // control instead.
        if (supportActionBar != null) {
            showToolbarSeparator(false)
            supportActionBar?.hide()
        }

        // Binding is assigned first because update() dereferences it, and the lateinit would throw
        // if update() ran before assignment.
        tutorialPresenter.onAttach(this)

        binding.nextButton.onClicked {
            // ViewPager clamps the index to the adapter's range, so pressing next past the end
            // keeps the current page.
            binding.tutorialStepsViewPager.setCurrentItem(binding.tutorialStepsViewPager.currentItem + 1, true)
            hideShow()
        }

        binding.previousButton.onClicked {
            binding.tutorialStepsViewPager.setCurrentItem(binding.tutorialStepsViewPager.currentItem - 1, true)
            hideShow()
        }

        // Moves the indicator tab whenever the pager's page changes, including by swiping.
        binding.tutorialStepsViewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(binding.tutorialStepsViewPagerIndicator)
        )

        binding.tutorialStepsViewPagerIndicator
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab taps jump without smooth scrolling, unlike the buttons.
                    binding.tutorialStepsViewPager.setCurrentItem(tab.position)
                    hideShow()
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}

                override fun onTabUnselected(tab: TabLayout.Tab) {}
            })

        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * A new adapter is built on every call, and the indicator is rebuilt from that adapter's
     * pages.
     */
    override fun update(viewModel: List<TutorialStepViewModel>) {
        binding.tutorialStepsViewPager.adapter = TutorialStepAdapter(this, viewModel)
        // Lets neighbouring pages draw into the pager's padding.
        binding.tutorialStepsViewPager.clipToPadding = false
        binding.tutorialStepsViewPagerIndicator.setupWithViewPager(binding.tutorialStepsViewPager)
        binding.tutorialStepsViewPagerIndicator.visibility = View.VISIBLE
        // Sets button visibility for the page the pager starts on.
        hideShow()
    }

    // Hides the previous button on the first step and the next button on the last (sixth) step
    fun hideShow() {
        if (binding.tutorialStepsViewPager.currentItem == 0) {
            binding.previousButton.visibility = View.INVISIBLE
        } else {
            binding.previousButton.visibility = View.VISIBLE
        }
        if (binding.tutorialStepsViewPager.currentItem == 5) {
            binding.nextButton.visibility = View.INVISIBLE
        } else {
            binding.nextButton.visibility = View.VISIBLE
        }
    }

    /**
     * Finishing directly means back always leaves this screen rather than stepping to the previous
     * page.
     */
    override fun onBackPressed() {
        finish()
    }
}
