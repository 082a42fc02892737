/*
 * Screen where the user enters insurance policy holder data, with one block of fields per
 * passenger. onCreate builds the binding, sets up the toolbar, reads the flow extra and uses it to
 * pick one of three presenters, then attaches that presenter and wires the buttons. The presenter
 * pushes InsuranceHolderInfoViewModel objects into update, which redraws the passenger list, the
 * buttons and the per-passenger field rows. Field edits go back through presenter.onFieldUpdated,
 * and both buttons call presenter.onUpdateInsurance. The presenter must be assigned before
 * onAttach and before any listener can fire.
 */
package com.quanorex.common.ancillaries.insurance.ui

import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityInsuranceHolderInfoBinding
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderInfoPresenter
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceHolderInfoViewModel
import com.quanorex.common.ancillaries.insurance.ui.view.FormNavigationItemView
import com.quanorex.common.ancillaries.insurance.ui.view.InsuranceFormPaxFieldsItemView
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class InsuranceHolderInfoActivity : Hilt_InsuranceHolderInfoActivity(),
    InsuranceHolderInfoViewController {

    /**
     * Lets onCreate fetch one of three presenter bindings from the activity component at runtime,
     * instead of field-injecting a single presenter.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface PresenterEntryPoint {
        fun bkInsuranceHolderInfoPresenter(): InsuranceHolderInfoPresenter
        fun ckiInsuranceHolderInfoPresenter(): InsuranceHolderInfoPresenter
        fun mmbInsuranceHolderInfoPresenter(): InsuranceHolderInfoPresenter
    }

    private lateinit var binding: ActivityInsuranceHolderInfoBinding

    /**
     * Assigned in onCreate, so calling getPresenter before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: InsuranceHolderInfoPresenter

    var flowType: Flow? = null

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { parent ->
            ActivityInsuranceHolderInfoBinding.inflate(layoutInflater, parent, true)
        }

        setTitle(R.string.label_policy_holder_data)
        setToolbarIcon(R.drawable.ic_menu_back)
        setToolbarWhite(false)
        showToolbarSeparator(true)

        // A missing extra, or one that is not a Flow, leaves this null, and the when below then
        // falls through to the check-in presenter.
        flowType = intent.extras?.get("flow") as? Flow

        // The presenter implementation depends on the flow the screen was opened from
        with(EntryPointAccessors.fromActivity(this, PresenterEntryPoint::class.java)) {
            // For example, Flow.BOOKING selects the booking presenter, Flow.MMB selects the MMB
            // presenter, and null or any other flow selects the check-in presenter.
            presenter =
                when (flowType) {
                    Flow.BOOKING -> bkInsuranceHolderInfoPresenter()
                    Flow.MMB -> mmbInsuranceHolderInfoPresenter()
                    else -> ckiInsuranceHolderInfoPresenter()
                }
        }

        // Attached only after the binding exists, because update writes straight into binding
        // views.
        presenter.onAttach(this)

        setListeners()
    }

    override fun update(model: InsuranceHolderInfoViewModel) {
        val list = model.passengersList
        // A null or empty list hides the passenger collection entirely.
        if (list == null || list.isEmpty()) {
            binding.insurancePassengersCollection.visibility = View.GONE
        } else {
            binding.insurancePassengersCollection.visibility = View.VISIBLE
            binding.insurancePassengersCollection.setList(model.passengersList, itemViewFactory = { ->
                FormNavigationItemView(this)
            })
        }

        binding.updateInsuranceHolderInfo.bind(model.bottomControlsViewModel)
        // Exactly one of the two actions is visible: the bottom controls when their button1 is
        // visible, otherwise the standalone submit button.
        if (model.bottomControlsViewModel.button1.visible) {
            binding.holderInfoSubmitButton.visibility = View.GONE
            binding.updateInsuranceHolderInfo.visibility = View.VISIBLE
        } else {
            binding.holderInfoSubmitButton.visibility = View.VISIBLE
            binding.updateInsuranceHolderInfo.visibility = View.GONE
        }

        // Each new row forwards its edits to the presenter as a field id with a (paxId, value)
        // pair, so the presenter can tell which passenger changed.
        binding.insuranceFormPaxFieldsCollection.update(model.formFields, itemViewFactory = {
            InsuranceFormPaxFieldsItemView(this).apply {
                onFieldUpdated { id, value ->
                    presenter.onFieldUpdated(id, value)
                }
            }
        })
    }

    /**
     * Both buttons trigger the same update action, so the screen behaves the same whichever button
     * is currently shown.
     */
    private fun setListeners() {
        with(binding) {
            holderInfoSubmitButton.onClicked {
                presenter.onUpdateInsurance()
            }

            updateInsuranceHolderInfo.onButton1Click {
                presenter.onUpdateInsurance()
            }
        }
    }
}
