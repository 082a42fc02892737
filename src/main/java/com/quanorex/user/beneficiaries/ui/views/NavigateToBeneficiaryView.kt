/*
 * Shows one beneficiary entry in a collection. The view inflates its layout binding attached to
 * itself, and each bind call copies the model's name and initials into the two text views.
 */
package com.quanorex.user.beneficiaries.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewNavigateToBeneficiaryBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.user.beneficiaries.logic.viewModels.NavigateToBeneficiaryViewModel

class NavigateToBeneficiaryView : SimpleItemView<NavigateToBeneficiaryViewModel, ViewNavigateToBeneficiaryBinding> {
    /**
     * Both shorter constructors pass their arguments on to the three-argument one, using a default
     * style attribute of 0.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
    ) : super(
            context,
            attrs,
            defStyleAttr,
    ) {
    }

    override fun inflateAndBindView(): ViewNavigateToBeneficiaryBinding {
        return ViewNavigateToBeneficiaryBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Overwrites both texts on every call, so a reused view shows only the latest model.
     */
    override fun bind(model: NavigateToBeneficiaryViewModel) {
        binding.textView.text=model.name
        binding.initialsTextView.text=model.initials
    }
}
