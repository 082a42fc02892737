/*
 * Shows the outcome of sending a request, using an error text taken from the intent or a default
 * string. onCreate inflates the layout, sets a fixed title, attaches to the injected presenter,
 * then fills the message and wires the buttons. Unlike the details screen, button clicks go to the
 * presenter first. The navigation itself lives in the controller callbacks
 * onGoToNewAvioNotAnnotated and onGoToMyPersonalArea.
 */
package com.quanorex.user.aviosNotAnnotated.ui

import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityAviosnotannotatedSentBinding
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.aviosNotAnnotated.logic.AviosNotAnnotatedSentPresenter
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.AviosNotAnnotatedSentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class AviosNotAnnotatedSentActivity :
    Hilt_AviosNotAnnotatedSentActivity(),
    AviosNotAnnotatedSentController {

    private lateinit var binding: ActivityAviosnotannotatedSentBinding
    @Inject
    lateinit var mPresenter: AviosNotAnnotatedSentPresenter

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityAviosnotannotatedSentBinding.inflate(
                layoutInflater,
                it,
                true
            )
        }
        setToolbarIcon(R.drawable.ic_menu_back)
        title = resources.getString(R.string.label_new_request_avios)
        showToolbarSeparator(false)
        mPresenter.onAttach(this)
        // The default text replaces only a missing (null) extra; an empty string from the intent
        // is shown as it is.
        binding.messageError.text = intent.getStringExtra(E_FIELD_ERROR_MESSAGE)
            ?: context.getString(R.string.label_title_process_not_completed_description)
        setListeners()
    }

    /**
     * Button 1 gets the new-request label and button 2 the personal-area label, matching the click
     * handlers in setListeners.
     */
    override fun initButtons(viewModel: AviosNotAnnotatedSentViewModel) {
        binding.btAvioNotNotedActions.bind(
            BottomControlsViewModel(
                viewModel.goToNewReqAviosNotAnnotated,
                viewModel.goToPersonalAreaButton,
                null
            )
        )
    }

    private fun setListeners() {
        binding.btAvioNotNotedActions.onButton1Click {
            mPresenter.onGoToNewAvioNotAnnotated()
        }

        binding.btAvioNotNotedActions.onButton2Click {
            mPresenter.onGoToMyPersonalAreaClicked()
        }
    }

    override fun onGoToMyPersonalArea() {
        navigateToNewHome()
        navigateToIberiaPlusProfile()
    }

    /**
     * Finishing removes this result screen, so Back from the new request does not return to it.
     */
    override fun onGoToNewAvioNotAnnotated() {
        Navigator.navigateToNewAviosNotAnnotated(this)
        finish()
    }

    companion object {
        @JvmField
        val E_FIELD_ERROR_MESSAGE = "messageError"
    }
}
