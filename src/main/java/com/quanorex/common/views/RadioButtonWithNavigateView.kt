/*
 * Radio row with a title and an optional navigation link that appears only while the row is
 * checked. bind applies the model's text and checked state, and setListeners reports checking and
 * wires the link's click.
 */
package com.quanorex.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ViewRadioWithNavigateBinding
import com.quanorex.common.viewModels.RadioButtonWithNavigateViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class RadioButtonWithNavigateView : SimpleItemView<RadioButtonWithNavigateViewModel, ViewRadioWithNavigateBinding> {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): ViewRadioWithNavigateBinding =
        ViewRadioWithNavigateBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )


    override fun bind(viewModel: RadioButtonWithNavigateViewModel) {
        binding.run {
            sectionTitleLabel.update(viewModel.title)

            // A null or empty ctaLabel hides the label. Otherwise the navigate area shows only
            // when checked.
            if (viewModel.ctaLabel.isNullOrEmpty()) {
                sectionNavigateLabel.visibility = View.GONE
            } else {
                sectionNavigateLabel.update(viewModel.ctaLabel)
                sectionNavigateLabel.visibility = View.VISIBLE
                sectionNavigate.visibility = if (viewModel.checked) View.VISIBLE else View.GONE
            }

            // If setListeners already ran, turning the button on here also invokes
            // onRadioButtonChecked, because the change listener fires on programmatic changes too.
            radioButton.isChecked = viewModel.checked
        }
    }

    fun setListeners(onRadioButtonChecked: () -> Unit, listenerCTA: View.OnClickListener?) {
        binding.run {
            // Only a change to checked calls back; unchecking is ignored.
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    onRadioButtonChecked.invoke()
                }
            }

            // A null CTA listener leaves any earlier click listener on sectionNavigate in place.
            listenerCTA?.let { sectionNavigate.setOnClickListener(it) }
        }
    }

}
