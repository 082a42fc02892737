/*
 * Provides the frequent-flyer form screen, with an airline picker and a number field. Picker
 * choices, text changes and submit taps are passed to an injected presenter, and updateView draws
 * a FrequentFlyerFormViewModel back into the fields. The presenter is attached in onCreate only
 * after the binding exists. The toolbar back icon closes the screen.
 */
package com.quanorex.common.forms.fflyerForm.ui

import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityFrequentFlyerFormBinding
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.common.forms.fflyerForm.logic.FrequentFlyerFormPresenter
import com.quanorex.common.forms.fflyerForm.logic.viewModels.FrequentFlyerFormViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class FrequentFlyerFormActivity : Hilt_FrequentFlyerFormActivity(), FrequentFlyerFormViewController {

    private lateinit var binding: ActivityFrequentFlyerFormBinding

    @Inject lateinit var presenter: FrequentFlyerFormPresenter
    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityFrequentFlyerFormBinding.inflate(layoutInflater, it, true)
        }
        setTitle(R.string.title_frequent_flyer)
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)

        // Must come after setupBinding, because binding is lateinit and any updateView call
        // reaching it earlier would throw UninitializedPropertyAccessException.
        presenter.onAttach(this)

        setListeners()
    }

    private fun setListeners() {
        binding.submitButton.onClicked {
            presenter.onSubmit()
        }

        // The picker item's originalReference must hold a FrequentFlyerType, otherwise this cast
        // throws ClassCastException.
        binding.ffFormView.frequentFlyerTypePickerField.onItemSelected { data, _ ->
            presenter.updateCompany(data.originalReference as FrequentFlyerType)
        }

        binding.ffFormView.frequentFlyerNumberTextField.onTextChange {
            presenter.updateNumber(it)
        }
    }

    override fun updateView(viewModel: FrequentFlyerFormViewModel) {
        binding.ffFormView.frequentFlyerNumberTextField.update(viewModel.ffNumber)
        binding.ffFormView.frequentFlyerNumberTextField.editText.inputType = if (viewModel.isIberia) {
            InputType.TYPE_CLASS_NUMBER
        } else {
            InputType.TYPE_CLASS_TEXT
        }
        binding.ffFormView.frequentFlyerInfoBlock.visibility = if (viewModel.isIberia) View.VISIBLE else View.GONE
        binding.ffFormView.frequentFlyerTypePickerField.update(viewModel.fflyerCompany)
        // Submit is made visible on every render, and nothing in this class hides it again.
        binding.submitButton.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The id is compared by absolute value, so an item whose id is the negation of
        // android.R.id.home also closes the screen.
        when (abs(item.itemId)) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
