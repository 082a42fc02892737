/*
 * A ConstraintLayout row that inflates its own layout into itself and shows one piece of text
 * through bind.
 */
package com.quanorex.common.healthStatement.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanorex.android.databinding.InfoListItemViewBinding

class InformationListItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Lazy, so the layout is inflated on first access, such as the first bind call, rather than in
     * the constructor.
     */
    val binding: InfoListItemViewBinding by lazy {
        InfoListItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(charSequence: CharSequence) {
        binding.textInfo.text= charSequence
    }
}
