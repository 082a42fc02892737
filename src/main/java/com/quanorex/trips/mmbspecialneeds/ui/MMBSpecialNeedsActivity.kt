/*
 * Shows the special-needs form for one passenger: each checkbox or wheelchair radio button reports
 * its new state to the presenter under a CHECKBOX_ID, and the submit button asks the presenter to
 * submit. The presenter sends state back through update, which sets every control and shows or
 * hides the wheelchair list and the companion-dog info link. The presenter is attached in onCreate
 * before the listeners exist, and reattached on each resume.
 */
package com.quanorex.trips.mmbspecialneeds.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityMmbSpecialNeedsBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.trips.mmbspecialneeds.logic.MMBSpecialNeedsPresenter
import com.quanorex.trips.mmbspecialneeds.logic.viewmodel.MMBSpecialNeedsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class MMBSpecialNeedsActivity : Hilt_MMBSpecialNeedsActivity(), MMBSpecialNeedsViewController {

    @Inject
    lateinit var presenter: MMBSpecialNeedsPresenter

    private lateinit var binding: ActivityMmbSpecialNeedsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects fields inside this call, so presenter must not be used before it.
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityMmbSpecialNeedsBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.label_special_needs)
        setToolbarWhite(false)
        showToolbarSeparator(false)

        // The presenter is attached before setListeners, so any update it pushes now does not send
        // checkbox changes back through changeValue.
        presenter.onAttach(this)
        setListeners()
    }

    private fun setListeners() {
        binding.mmbSpecialNeedsSubmit.setOnClickListener {
            presenter.submit()
        }

        // Checkbox listeners also fire when update sets isChecked to a different value, so state
        // pushed through update is echoed back to the presenter via changeValue.
        binding.blindCheckBox.setOnCheckedChangeListener { _, isChecked ->
            presenter.changeValue(
                MMBSpecialNeedsViewController.CHECKBOX_ID.BLIND,
                isChecked
            )
        }

        binding.deafCheckBox.setOnCheckedChangeListener { _, isChecked ->
            presenter.changeValue(
                MMBSpecialNeedsViewController.CHECKBOX_ID.DEAF,
                isChecked
            )
        }

        binding.dpnaCheckBox.setOnCheckedChangeListener { _, isChecked ->
            presenter.changeValue(
                MMBSpecialNeedsViewController.CHECKBOX_ID.DPNA,
                isChecked
            )
        }

        binding.companionDogCheckBox.setOnCheckedChangeListener { _, isChecked ->
            presenter.changeValue(
                MMBSpecialNeedsViewController.CHECKBOX_ID.DOG,
                isChecked
            )
            // The info link is shown only while the dog box is checked.
            if (isChecked)
                binding.companyDogExtraInfo.visibility = View.VISIBLE
            else
                binding.companyDogExtraInfo.visibility = View.GONE
        }

        binding.chairCheckBox.setOnCheckedChangeListener { _, isChecked ->
            presenter.changeValue(
                MMBSpecialNeedsViewController.CHECKBOX_ID.CHAIR_LIST,
                isChecked
            )
            if (isChecked)
                binding.specialNeedsChairListView.visibility = View.VISIBLE
            else
                binding.specialNeedsChairListView.visibility = View.GONE
        }

        // Radio buttons use click listeners, so only taps reach the presenter, not update's
        // programmatic isChecked. isChecked is read after the tap has been applied.
        binding.chairRRadioButton.setOnClickListener {
            presenter.changeValue(
                MMBSpecialNeedsViewController.CHECKBOX_ID.WEEL_CHAIR_R,
                binding.chairRRadioButton.isChecked
            )
        }

        binding.chairSRadioButton.setOnClickListener {
            presenter.changeValue(
                MMBSpecialNeedsViewController.CHECKBOX_ID.WEEL_CHAIR_S,
                binding.chairSRadioButton.isChecked
            )
        }

        binding.chairCRadioButton.setOnClickListener {
            presenter.changeValue(
                MMBSpecialNeedsViewController.CHECKBOX_ID.WEEL_CHAIR_C,
                binding.chairCRadioButton.isChecked
            )
        }

        binding.companyDogExtraInfo.setOnClickListener {
            openURLInWebview(getString(R.string.label_support_animal_more_info_url))
        }
    }

    override fun update(viewModel: MMBSpecialNeedsViewModel) {
        binding.mmbPaxInfoSpecialNeedsName.text = viewModel.name
        binding.chairSRadioButton.isChecked = viewModel.chairSStatus
        binding.chairRRadioButton.isChecked = viewModel.chairRStatus
        binding.chairCRadioButton.isChecked = viewModel.chairCStatus
        binding.chairCheckBox.isChecked = viewModel.chairStatus
        // Visibility is set here directly because setting isChecked to its current value fires no
        // listener. For example, with chairStatus true and the box already checked, only this line
        // shows the list.
        binding.specialNeedsChairListView.visibility = if (binding.chairCheckBox.isChecked) View.VISIBLE else View.GONE
        binding.deafCheckBox.isChecked = viewModel.deaf
        binding.blindCheckBox.isChecked = viewModel.blind
        binding.companionDogCheckBox.isChecked = viewModel.dog
        binding.companyDogExtraInfo.visibility = if (binding.companionDogCheckBox.isChecked) View.VISIBLE else View.GONE
        binding.dpnaCheckBox.isChecked = viewModel.dpna
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true keeps the options menu that the superclass call fills.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar back icon set in onCreate arrives as home and acts as back. Any other
            // item returns false, so it is left unhandled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one right after onAttach in onCreate.
        presenter.onReattach(this)
    }

    /**
     * Exposes the injected presenter to the base activity as a BasePresenter.
     */
    override fun getPresenter(): BasePresenter<*> = presenter
}
