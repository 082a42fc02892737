/*
 * Wraps a text input layout that holds a password field and an eye toggle button. During
 * construction, onInit copies XML attributes such as hint, max length, input type, lines and IME
 * options onto the inner field, and it also wires the toggle. update restyles the layout from a
 * TextFieldViewModel into either a neutral look or an error look. onTextChange forwards typed text
 * to a caller and changes the case of the hint. update and the text watcher share the updating
 * flag, and the watcher skips the caller's listener while update runs.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ViewCustomEditPasswordBinding
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import java.util.Locale

class CustomPasswordInputLayout : LinearLayout {

    constructor(context: Context) : super(context) {
        // The binding is inflated and attached before onInit runs, because onInit writes straight
        // into its views.
        binding = ViewCustomEditPasswordBinding.inflate(LayoutInflater.from(context), this, true)
        onInit(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewCustomEditPasswordBinding.inflate(LayoutInflater.from(context), this, true)
        onInit(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewCustomEditPasswordBinding.inflate(LayoutInflater.from(context), this, true)
        onInit(attrs)
    }

    var initiated = false
    /**
     * update sets this for its whole run. The watcher added by onTextChange checks it and skips
     * the listener while it is true.
     */
    var updating = false
    /**
     * Whether the password is shown as plain text. It starts false, so the field begins masked.
     */
    var visible = false

    var binding: ViewCustomEditPasswordBinding

    fun onInit(attrs: AttributeSet?) {
        attrs?.let {
            val attrsArray = intArrayOf(
                android.R.attr.hint,
                android.R.attr.maxLines,
                android.R.attr.lines,
                android.R.attr.maxLength,
                android.R.attr.inputType,
                android.R.attr.imeOptions,
                android.R.attr.autofillHints,
            )

            // The indexes passed to the getters below follow the order of attrsArray; for example,
            // index 3 is maxLength and index 6 is autofillHints.
            val ta = context.obtainStyledAttributes(it, attrsArray)

            val hint = ta.getString(0)
            // A default of -1 marks an attribute that is absent from XML. The matching branch
            // below is then skipped, so the inflated layout keeps its own value.
            val maxLength = ta.getInt(3, -1)
            val inputType = ta.getInt(4, -1)
            val maxLines = ta.getInt(1, -1)
            val lines = ta.getInt(2, -1)
            val imeOptions = ta.getInt(5, -1)
            val autofillHint = ta.getString(6)

            binding.textInputLayout.typeface = Typeface.DEFAULT
            binding.textInputLayout.hint = hint ?: ""

            if (maxLength != -1) {
                // Replaces any filters the field already had with a single filter that caps input
                // at maxLength characters.
                binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
            if (inputType != -1) {
                binding.editText.inputType = inputType
            }
            if (maxLines != -1) {
                binding.editText.maxLines = maxLines
            }
            if (lines != -1) {
                binding.editText.setLines(lines)
            }
            if (imeOptions != -1) {
                binding.editText.imeOptions = imeOptions
            }
            binding.editText.setAutofillHints(autofillHint)

            ta.recycle()
        }

        // Each tap flips visible, swaps the icon and switches the transformation: masked
        // characters while hidden, plain text while shown.
        binding.passwordToggle.setOnClickListener {
            if (visible) {
                visible = false
                binding.passwordToggle.setImageDrawable(context.getDrawable(R.drawable.ic_password_not_visible))
                binding.editText.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                visible = true
                binding.passwordToggle.setImageDrawable(context.getDrawable(R.drawable.ic_password_visible))
                binding.editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
        }
    }

    fun update(viewModel: TextFieldViewModel?) {
        viewModel ?: return
        updating = true

        if (viewModel.visible) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }

        binding.textInputLayout.isEnabled = viewModel.enabled

        // An untouched (not dirty) field gets the neutral look even if it is invalid. The error
        // look needs the field to be both dirty and invalid.
        if (viewModel.valid || !viewModel.dirty) {
            binding.textInputLayout.isErrorEnabled = false
            binding.textInputLayout.setError(null)
            binding.textInputLayout.setBoxStrokeWidth(0)
            binding.textInputLayout.setBoxStrokeWidthFocused(0)
            binding.textInputLayout.setBoxStrokeColorStateList(ContextCompat.getColorStateList(context, R.color.standard_hint_color)!!)
            binding.textInputLayout.defaultHintTextColor = ContextCompat.getColorStateList(context, R.color.standard_hint_color)
        } else {
            binding.textInputLayout.isErrorEnabled = true

            // An empty error string puts the layout into its error state and leaves no message
            // text.
            binding.textInputLayout.error = ""

            // The error state draws a 2-pixel box stroke, where the neutral branch uses 0.
            binding.textInputLayout.setBoxStrokeWidth(2)
            binding.textInputLayout.setBoxStrokeWidthFocused(2)

            binding.textInputLayout.setErrorTextAppearance(R.style.ErrorTextAppearance)

            binding.textInputLayout.setBoxStrokeColorStateList(ContextCompat.getColorStateList(context, R.color.error_hint_color)!!)
            binding.textInputLayout.defaultHintTextColor = ContextCompat.getColorStateList(context, R.color.error_hint_color)
        }

        updating = false
    }

    fun onTextChange(listener: (String) -> Unit) {
        // Each call adds another watcher, so after two calls every change reaches both listeners.
        // The !! throws if the layout has no edit text.
        binding.textInputLayout.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!updating) {
                    // The listener receives the whole current text, not only the changed part.
                    listener(s.toString())
                }
                // Hint is capitalized while the field is empty and upper-cased once it has text
                if (s.toString().isEmpty()) {
                    // Example: a hint of "PASSWORD" becomes "Password" when the field is cleared,
                    // and typing a character turns it back into "PASSWORD".
                    binding.textInputLayout.hint =
                        binding.textInputLayout.hint.toString().lowercase()
                            .replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }
                } else {
                    binding.textInputLayout.hint = binding.textInputLayout.hint.toString().uppercase()
                }
            }
        })
    }

}
