/*
 * Shows checkboxes for blind, hearing-impaired, dog and wheelchair needs, plus wheelchair option
 * rows, an alert banner and a save button. Each user action goes to the presenter as an Id and a
 * boolean. The presenter sends state back through update, which redraws every control. The
 * presenter is attached in onCreate once the binding exists, and reattached on each resume. The
 * dog and chair listeners toggle their dependent views at once, and update sets the same
 * visibility again from the view model's enabled flags.
 */
package com.quanorex.user.special_needs.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import com.quanorex.android.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.databinding.ActivitySpecialNeedsBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.UserNavigator
import com.quanorex.user.flight_preferences.ui.views.AlertBannerWithClick
import com.quanorex.user.special_needs.logic.SpecialNeedsPresenter
import com.quanorex.user.special_needs.logic.viewModels.SpecialNeedsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class SpecialNeedsActivity : Hilt_SpecialNeedsActivity(), SpecialNeedsViewController {
    /**
     * Assigned in onCreate; update and setListeners both read it, so nothing may call them before
     * the binding is inflated.
     */
    private lateinit var binding: ActivitySpecialNeedsBinding

    @Inject
    lateinit var presenter: SpecialNeedsPresenter

    /**
     * Hands the injected presenter to the base activity as its generic presenter.
     */
    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupBinding supplies the parent container, and the layout is attached to it because
        // attachToRoot is true.
        binding = setupBinding {
            ActivitySpecialNeedsBinding.inflate(layoutInflater, it, true)
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        setTitle(R.string.label_special_needs)
        // update reads binding, so the presenter is attached only after the binding is assigned.
        presenter.onAttach(this)
        setListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The back icon set in onCreate arrives as android.R.id.home and closes the screen
            // without calling onSave.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Checkbox states come from the fields, and the dog alert and chair group show only while that
     * field is enabled. For example, chairCheckboxField.enabled false hides rgOptionsChair
     * whatever the radio flags hold.
     */
    override fun update(viewModel: SpecialNeedsViewModel) = with(binding) {
        cbNeedsBlind.update(viewModel.blindCheckboxField)
        cbNeedsHearingImpaired.update(viewModel.impairCheckboxField)
        cbNeedsDog.update(viewModel.dogCheckboxField)
        cbNeedsChair.update(viewModel.chairCheckboxField)

        messageAlert.isVisible = viewModel.dogCheckboxField.enabled
        rgOptionsChair.isVisible = viewModel.chairCheckboxField.enabled

        rbOpt1.isChecked = viewModel.chair1RadioButton
        rbOpt2.isChecked = viewModel.chair2RadioButton
        rbOpt3.isChecked = viewModel.chair3RadioButton
    }

    override fun onResume() {
        super.onResume()
        // onResume also follows the first onCreate, so the presenter gets onAttach and then
        // onReattach on first launch.
        presenter.onReattach(this)
    }

    private fun setListeners() {
        with(binding) {
            cbNeedsBlind.onCheckedChanged { presenter.onFieldUpdated(SpecialNeedsViewController.Id.NEED_BLIND, it) }
            cbNeedsHearingImpaired.onCheckedChanged { presenter.onFieldUpdated(SpecialNeedsViewController.Id.NEED_IMPAIR, it) }
            cbNeedsDog.onCheckedChanged {
                // Shown or hidden at once, before the presenter replies, to match what update
                // derives from dogCheckboxField.enabled.
                messageAlert.isVisible = it
                presenter.onFieldUpdated(SpecialNeedsViewController.Id.NEED_DOG, it)
            }
            cbNeedsChair.onCheckedChanged {
                rgOptionsChair.isVisible = it
                presenter.onFieldUpdated(SpecialNeedsViewController.Id.NEED_CHAIR, it)
            }

            // Row clicks always report true, and the radio buttons are checked only in update from
            // the view model.
            layoutChair1.setOnClickListener {
                presenter.onFieldUpdated(SpecialNeedsViewController.Id.CHAIR_01, true)
            }

            layoutChair2.setOnClickListener {
                presenter.onFieldUpdated(SpecialNeedsViewController.Id.CHAIR_02, true)
            }

            layoutChair3.setOnClickListener {
                presenter.onFieldUpdated(SpecialNeedsViewController.Id.CHAIR_03, true)
            }

            messageAlert.apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, not when
                // the view is detached.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                )
                setContent {
                    IberiaTheme {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The click lambda is remembered with the activity as key, so
                            // recompositions reuse one instance.
                            AlertBannerWithClick.AlertBanner(
                                text = getString(
                                    R.string.label_special_needs_status_warning_msg_separated,
                                ),
                                // Opens the support animal info page in a web view
                                onClick = remember(this@SpecialNeedsActivity) {
                                    {
                                        openURLInWebview(getString(R.string.label_support_animal_more_info_url))
                                    }
                                },
                            )
                        }
                    }
                }
            }

            // onSave takes no arguments, so it works from whatever state the presenter built from
            // the onFieldUpdated calls.
            specialNeedsButtonSave.setOnClickListener {
                presenter.onSave()
            }
        }
    }

    /**
     * Each navigate method passes this activity to UserNavigator and does nothing else.
     */
    override fun navigateToPreferredAirport() {
        UserNavigator.navigateToPreferredAirport(this)
    }

    override fun navigateToSeatPreference() {
        UserNavigator.navigateToSeatPreference(this)
    }

    override fun navigateToSpecialDiet() {
        UserNavigator.navigateToSpecialDiet(this)
    }

    override fun navigateToSpecialNeeds() {
        UserNavigator.navigateToSpecialNeeds(this)
    }
}
