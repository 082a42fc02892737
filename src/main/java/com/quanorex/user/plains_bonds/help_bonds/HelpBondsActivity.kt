/*
 * Runs a paged help tutorial. The injected presenter supplies the step list, and update installs
 * it in a ViewPager with a tab indicator. The Previous, Next and tab controls move between pages,
 * and page changes and tab selections are linked both ways. Every move ends in hideShow, which
 * sets the buttons' visibility from the current page. The action bar is hidden, and the back
 * control closes the screen.
 */
package com.quanorex.user.plains_bonds.help_bonds

import com.quanorex.core.presenters.BasePresenter
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityBiometricTutorialBinding
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class HelpBondsActivity : Hilt_HelpBondsActivity(), HelpBondsViewController {

    private lateinit var binding: ActivityBiometricTutorialBinding

    @Inject
    lateinit var presenter: HelpBondsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before the presenter is attached, because update writes into the
        // pager.
        binding = setupBinding { ActivityBiometricTutorialBinding.inflate(layoutInflater, it, true) }

        supportActionBar?.let {
            showToolbarSeparator(false)
            it.hide()
        }

        presenter.onAttach(this)

        setListeners()
    }

    fun setListeners() {

        binding.back.text = getString(R.string.button_exit)
        binding.nextButton.onClicked {
            binding.tutorialStepsViewPager.setCurrentItem(binding.tutorialStepsViewPager.currentItem + 1, true)
            hideShow()
        }

        binding.previousButton.onClicked {
            binding.tutorialStepsViewPager.setCurrentItem(binding.tutorialStepsViewPager.currentItem - 1, true)
            hideShow()
        }

        // A swipe selects the matching tab, which fires onTabSelected below and so also refreshes
        // the buttons.
        binding.tutorialStepsViewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tutorialStepsViewPagerIndicator))
        binding.tutorialStepsViewPagerIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.tutorialStepsViewPager.currentItem = tab.position
                hideShow()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        binding.back.setOnClickListener { onBackPressed() }
    }

    override fun update(viewModel: List<HelpBondsStepViewModel>) {
        binding.tutorialStepsViewPager.adapter = HelpBondsStepAdapter(this, viewModel)
        binding.tutorialStepsViewPager.clipToPadding = false
        // The indicator becomes visible only once steps have arrived. hideShow runs here so the
        // first page opens with Previous hidden.
        binding.tutorialStepsViewPagerIndicator.setupWithViewPager(binding.tutorialStepsViewPager)
        binding.tutorialStepsViewPagerIndicator.visibility = View.VISIBLE
        hideShow()
    }

    fun hideShow(){
        // Previous is hidden only on page index 0 and Next only on index 3. INVISIBLE keeps each
        // button's space in the layout.
        if (binding.tutorialStepsViewPager.currentItem == 0){
            binding.previousButton.visibility = View.INVISIBLE;
        }else{
            binding.previousButton.visibility = View.VISIBLE;
        }

        if (binding.tutorialStepsViewPager.currentItem == 3){
            binding.nextButton.visibility = View.INVISIBLE;
        }else{
            binding.nextButton.visibility = View.VISIBLE;
        }
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    /**
     * Closes the activity directly instead of calling the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
