/*
 * A read-only date-style input that wraps an inflated text-input layout and shows an expiration
 * value pushed from outside. Each constructor inflates the binding and then calls init, which
 * applies the XML hint and blocks typing. Callers then register one action with addClickListener
 * and feed values through update, which switches the hint between its stored and upper-case forms.
 */
package com.quanorex.common.payment.common.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.quanorex.android.databinding.ViewCustomEditTextBinding
import com.quanorex.common.payment.common.logic.viewmodel.ExpirationViewModel
import java.util.Locale

class ExpirationPickerField : LinearLayoutCompat {

    /**
     * Set in every constructor before init runs, because init and every other method read the
     * inflated views through it.
     */
    lateinit var binding: ViewCustomEditTextBinding
    /**
     * Keeps the hint exactly as given in XML, so update can switch back to it after showing the
     * upper-case form.
     */
    var originalHint = ""

    constructor(context: Context) : super(context) {
        // The layout is attached to this view, so the view tree exists before init configures it.
        binding = ViewCustomEditTextBinding.inflate(LayoutInflater.from(context), this, true)
        init(null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = ViewCustomEditTextBinding.inflate(LayoutInflater.from(context), this, true)
        init(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )  {
        binding = ViewCustomEditTextBinding.inflate(LayoutInflater.from(context), this, true)
        init(attributeSet)
    }

    private fun init(attrs: AttributeSet?) {
        attrs?.let {
            val attrList = intArrayOf(
                android.R.attr.hint,
                android.R.attr.maxLength,
                android.R.attr.inputType,
                android.R.attr.maxLines,
                android.R.attr.lines,
                android.R.attr.imeOptions,
                android.R.attr.autofillHints
            )
            val typedArray = context.obtainStyledAttributes(it, attrList)
            // Index 0 matches android.R.attr.hint, the first entry in attrList.
            val hint = typedArray.getString(0)

            //Configure the hint
            binding.textInputLayout.typeface = Typeface.DEFAULT
            // A missing hint attribute becomes an empty string, so the hint and originalHint are
            // never null.
            binding.textInputLayout.hint = hint ?: ""
            originalHint = hint ?: ""

            typedArray.recycle()
        }

        // With no input type, the soft keyboard cannot be used to type, so the text changes only
        // through update.
        binding.editText.inputType = InputType.TYPE_NULL
    }

    /**
     * Reports text to the autofill framework, matching the string that update places in the edit
     * text.
     */
    override fun getAutofillType(): Int {
        return View.AUTOFILL_TYPE_TEXT
    }

    /**
     * The same action runs on a click of the container, the layout or the edit text, and when the
     * layout or the edit text gains focus.
     */
    fun addClickListener(listener: () -> Unit) {
        binding.textInputLayout.setOnClickListener { listener.invoke() }

        binding.textInputLayout.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                listener.invoke()
            }
        }

        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                listener.invoke()
            }
        }

        binding.editText.setOnClickListener { listener.invoke() }

        binding.mainContainer.setOnClickListener { listener.invoke() }

        binding.textInputLayout.setOnClickListener { listener.invoke() }

        binding.editText.setOnClickListener { listener.invoke() }

        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                listener.invoke()
            }
        }
    }

    fun update(fieldViewModel: ExpirationViewModel) {
        // An empty value shows the hint in its original case; any other value shows it in upper
        // case above the text.
        if (fieldViewModel.valueAsString.isEmpty()) {
            binding.textInputLayout.hint = originalHint
        } else {
            // Locale.ROOT makes the upper-casing the same under every device locale.
            binding.textInputLayout.hint = originalHint.uppercase(Locale.ROOT)
        }
        binding.editText.setText(fieldViewModel.valueAsString)
    }
}
