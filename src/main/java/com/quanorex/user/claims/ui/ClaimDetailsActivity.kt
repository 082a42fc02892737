/*
 * Shows one claim's details. onCreate builds the view binding and toolbar, passes the claim from
 * the intent to the injected presenter, then attaches this screen to it. Each update call then
 * fills the code and status, shows or hides each optional field together with its label, and picks
 * a status dot colour.
 */
package com.quanorex.user.claims.ui

import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityClaimDetailsBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.user.claims.domain.Claim
import com.quanorex.user.claims.logic.ClaimDetailsPresenter
import com.quanorex.user.claims.logic.viewmodel.ClaimDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class ClaimDetailsActivity : Hilt_ClaimDetailsActivity(), ClaimDetailsViewController {

    @Inject
    lateinit var mPresenter: ClaimDetailsPresenter

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    /**
     * Assigned in onCreate, so update must not run before then or the lateinit access throws.
     */
    private lateinit var binding: ActivityClaimDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityClaimDetailsBinding.inflate(layoutInflater, it, true) }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        setTitle(R.string.label_claims_info_title)

        // The claim is set before onAttach, so the presenter already holds it when it first gets
        // this view.
        mPresenter.setClaim(intent.getParcelableExtra("pExtraClaim"))

        mPresenter.onAttach(this)
    }

    override fun update(viewModel: ClaimDetailsViewModel) {

        binding.tvCode.update(viewModel.code)
        binding.tvStatus.update(viewModel.tvStatus)

        // Check if the viewModel.fields has content and visibility.
        // If true, checkAndModifyFather will make the field and its label visible.
        // If false, checkAndModifyFather will hide the field and its label.

        checkAndModifyFather(binding.tvTypeDetail, binding.tvType, viewModel.tvType)
        checkAndModifyFather(binding.tvReasonDetail, binding.tvReason, viewModel.tvReason)
        checkAndModifyFather(binding.tvDescriptionDetail, binding.tvDescription, viewModel.tvDescription)
        binding.ivStatusIcon.setImageResource(getStatusIconFromClaimStatus(viewModel.status))
    }

    /**
     * The label parameter is the value's view model and father is its heading view. Both views are
     * shown only when the value is non-blank and marked visible. Otherwise both are GONE and take
     * no layout space, and the detail text is left unchanged.
     */
    fun checkAndModifyFather(detail: CustomTextView, father: CustomTextView, label: TextFieldViewModel) {
        if (!label.value.isNullOrBlank() && label.visible) {
            detail.visibility = View.VISIBLE
            father.visibility = View.VISIBLE
            detail.update(label)
        } else {
            detail.visibility = View.GONE
            father.visibility = View.GONE
        }
    }

    /**
     * OPENED and REOPENED map to green and CLOSED to red. A null status or any other status falls
     * back to gray.
     */
    private fun getStatusIconFromClaimStatus(claimStatus: Claim.Status?): Int {
        return when (claimStatus) {
            Claim.Status.OPENED,
            Claim.Status.REOPENED -> R.drawable.circle_green
            Claim.Status.CLOSED -> R.drawable.circle_red
            else -> R.drawable.circle_gray
        }
    }

}
