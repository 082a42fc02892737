/*
 * Wraps an inflated text-input layout so that a FieldViewModel can drive it and user edits flow
 * back out. XML attributes are copied onto the inner EditText once, at construction, which is also
 * when a text watcher is installed. update() pushes a model's visibility, enabled state, text and
 * validation into the views, and the updating flag set around that push stops the watcher from
 * reporting the change to changeTextListener. Validation either runs the model's error lambda
 * through validate() or falls back to setHintColor(); both restyle the box stroke and hint colour.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ViewCustomEditTextBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.utils.DimensionUtils
import java.util.Locale

open class CustomEditTextLayout : LinearLayout {
    constructor(context: Context) : super(context) {
        binding =
            ViewCustomEditTextBinding.inflate(LayoutInflater.from(getContext()), this, true)
        onInit(null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding =
            ViewCustomEditTextBinding.inflate(LayoutInflater.from(getContext()), this, true)
        onInit(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        binding =
            ViewCustomEditTextBinding.inflate(LayoutInflater.from(getContext()), this, true)
        onInit(attributeSet)
    }

    /**
     * Without attrs, only the text watcher is installed and originalHint stays empty.
     */
    open fun onInit(attrs: AttributeSet?) {
        // Indices 0 to 6 of the TypedArray follow the order of the attribute array below. A value
        // of -1 marks an integer attribute the XML did not set, and only attributes that were set
        // overwrite the EditText's defaults.
        attrs?.let {
            val attributes = getContext().obtainStyledAttributes(
                it,
                intArrayOf(
                    android.R.attr.hint,
                    android.R.attr.maxLines,
                    android.R.attr.lines,
                    android.R.attr.maxLength,
                    android.R.attr.inputType,
                    android.R.attr.imeOptions,
                    android.R.attr.autofillHints
                )
            )

            val hint = attributes.getString(0)
            val maxLength = attributes.getInt(3, -1)
            val inputType = attributes.getInt(4, -1)
            val linesMax = attributes.getInt(1, -1)
            val lines = attributes.getInt(2, -1)
            val imeOptions = attributes.getInt(5, -1)
            val autofillHints = attributes.getString(6)

            // The same hint is kept in originalHint so that the watcher can switch between it and
            // its uppercase form.
            binding.textInputLayout.typeface = Typeface.DEFAULT
            binding.textInputLayout.hint = hint ?: ""
            originalHint = hint ?: ""

            // A set maxLength of, say, 10 replaces the EditText's filters with a single
            // LengthFilter(10).
            if (maxLength != -1) {
                binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
            if (inputType != -1) {
                binding.editText.inputType = inputType
            }
            if (linesMax != -1) {
                binding.editText.maxLines = linesMax
            }
            if (lines != -1) {
                binding.editText.setLines(lines)
            }
            if (imeOptions != -1) {
                binding.editText.imeOptions = imeOptions
            }
            binding.editText.setAutofillHints(autofillHints)
            attributes.recycle()
        }

            // Assumes the layout's TextInputLayout contains an EditText; the !! throws otherwise.
            binding.textInputLayout.editText!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no-op
                }

                // Example: with originalHint "Name", typing "a" shows "NAME", and clearing the
                // text shows "Name" again. The hint changes even during update(), but
                // changeTextListener is only called for edits made outside it.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) {
                        binding.textInputLayout.hint = originalHint
                    } else {
                        binding.textInputLayout.hint = originalHint.uppercase(Locale.ROOT)
                    }

                    if (!updating) {
                        changeTextListener?.invoke(s.toString())
                    }
                }

            })
    }

    /**
     * Null models are ignored. The updating flag is raised before setText because the watcher runs
     * during that call, and the flag keeps the model's own text from being echoed back to
     * changeTextListener.
     */
    open fun update(fieldViewModel: FieldViewModel<*>?) {
        if (fieldViewModel == null) {
            return
        }
        if (fieldViewModel.visible) {
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
        binding.textInputLayout.isEnabled = fieldViewModel.enabled

        updating = true
        // Only String values count here; a value of any other type gives an empty string.
        val editTextText = if (fieldViewModel.value is String) {
            fieldViewModel.value as String
        } else {
            ""
        }

        // diff is the incoming text's length minus the current text's length. When the cursor sits
        // at the end, it moves by diff so it stays at the end: current "abc" with the cursor at 3
        // and incoming "abcd" gives a diff of 1 and a selection of 4. Otherwise the cursor keeps
        // its index.
        val oldLength = editTextText.length
        val newLength = binding.editText.length()
        val diff = oldLength - newLength
        val editTextSelection = if (binding.editText.length() == binding.editText.selectionStart) {
            binding.editText.selectionStart + diff
        } else {
            binding.editText.selectionStart
        }
        // Picker models show the selected item's label, or an empty string when nothing is
        // selected.
        if (fieldViewModel is PickerFieldViewModel) {
            binding.editText.setText(fieldViewModel.value?.label ?: "")
        } else {
            binding.editText.setText(if (fieldViewModel.value is String) fieldViewModel.value as String else "")
        }
        // setSelection throws for an index beyond the text, so a position past the new length is
        // not applied.
        if (editTextSelection <= binding.editText.length()) {
            binding.editText.setSelection(editTextSelection)
        }
        updating = false
        // A model with an error lambda stores it as validator and checks the text now shown. A
        // model without one is styled from its valid and dirty flags.
        if (fieldViewModel.error != null) {
            validator = fieldViewModel.error
            validate(binding.editText.text.toString())
        } else {
            setHintColor(fieldViewModel)
        }
    }

    /**
     * Receives the text after each change made outside update(); onTextChange replaces any earlier
     * listener.
     */
    var changeTextListener: ((String) -> Unit)? = null
    fun onTextChange(listener: ((String) -> Unit)) {
        changeTextListener = listener
    }


    /**
     * A height of 0 makes the container wrap its content; any other value is taken as dp and
     * converted to pixels for the screen density.
     */
    private fun changeHeight(height: Int) {
        if (height == 0) {
            binding.mainContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            val h = DimensionUtils.with(context).dpToPx(height.toFloat())
            binding.mainContainer.layoutParams.height = h.toInt()
        }
    }

    /**
     * Requires validator to be set, as update() does before calling this. A null result restores
     * normal styling at a height of 60 dp. A non-empty message turns the error on with a stroke of
     * 2 and lets the container wrap its content, while an empty message gives the error styling
     * with no text and keeps the height at 60 dp.
     */
    fun validate(text: String) {
        val isValid = validator!!.invoke(text)

        if (isValid == null) {
            binding.textInputLayout.isErrorEnabled = false
            binding.textInputLayout.error = null
            binding.textInputLayout.setBoxStrokeWidth(0)
            binding.textInputLayout.setBoxStrokeWidthFocused(0)
            binding.textInputLayout.setBoxStrokeColorStateList(
                ContextCompat.getColorStateList(
                    context,
                    R.color.standard_hint_color
                )!!
            )
            binding.textInputLayout.defaultHintTextColor = ContextCompat.getColorStateList(
                context,
                R.color.standard_hint_color
            )
            changeHeight(60)

        } else {
            binding.textInputLayout.isErrorEnabled = true
            binding.textInputLayout.error = isValid
            binding.textInputLayout.setBoxStrokeWidth(2)
            binding.textInputLayout.setBoxStrokeWidthFocused(2)
            binding.textInputLayout.setBoxStrokeColorStateList(
                ContextCompat.getColorStateList(
                    context, R.color.error_hint_color
                )!!
            )
            binding.textInputLayout.defaultHintTextColor = ContextCompat.getColorStateList(
                context, R.color.error_hint_color
            )

            if (isValid.isNotEmpty()) {
                changeHeight(0)
            } else {
                changeHeight(60)
            }
        }
    }

    /**
     * Each call replaces the click listener previously set on the extra icon.
     */
    fun onExtraIconClicked(listener: (() -> Unit)) {
        binding.extraIcon.setOnClickListener {
            listener.invoke()
        }
    }

    fun onDeleteIconClicked(listener: (() -> Unit)) {
        binding.extraIcon.setOnClickListener {
            listener.invoke()
        }
    }

    fun get(listener: (() -> Unit)) {
        binding.extraIcon.setOnClickListener {
            listener.invoke()
        }
    }

    val editText: EditText get() = binding.editText
    val textInputLayout get() = binding.textInputLayout
    /**
     * Sets the drawable resource and makes the extra icon visible; nothing in this class hides it
     * again.
     */
    fun setExtraIcon(image: Int) {
        binding.extraIcon.setImageResource(image)
        binding.extraIcon.visibility = View.VISIBLE
    }

    /**
     * Used when the model has no error lambda. Only a model that is both invalid and dirty gets
     * the error styling, with an empty message so that no text appears; any other model gets the
     * normal styling. Unlike validate(), this leaves the container height unchanged.
     */
    fun setHintColor(fieldViewModel: FieldViewModel<*>) {
        if (!fieldViewModel.valid && fieldViewModel.dirty) {
            binding.textInputLayout.isErrorEnabled = true
            binding.textInputLayout.error = ""
            binding.textInputLayout.setBoxStrokeWidth(2)
            binding.textInputLayout.setBoxStrokeWidthFocused(2)
            binding.textInputLayout.setErrorTextAppearance(R.style.ErrorTextAppearance)
            binding.textInputLayout.setBoxStrokeColorStateList(
                ContextCompat.getColorStateList(
                    context, R.color.error_hint_color
                )!!
            )
            binding.textInputLayout.defaultHintTextColor = ContextCompat.getColorStateList(
                context, R.color.error_hint_color
            )
        } else {
            binding.textInputLayout.isErrorEnabled = false
            binding.textInputLayout.error = null
            binding.textInputLayout.setBoxStrokeWidth(0)
            binding.textInputLayout.setBoxStrokeWidthFocused(0)
            binding.textInputLayout.setBoxStrokeColorStateList(
                ContextCompat.getColorStateList(
                    context,
                    R.color.standard_hint_color
                )!!
            )
            binding.textInputLayout.defaultHintTextColor = ContextCompat.getColorStateList(
                context,
                R.color.standard_hint_color
            )
        }
    }


    /**
     * True only while update() sets the text, so that the watcher skips changeTextListener.
     */
    var updating: Boolean = false
    /**
     * The hint from XML without any case change; the watcher shows it in uppercase while the field
     * has text.
     */
    var originalHint: String = ""
    var initiated: Boolean = false


    /**
     * Holds the error lambda from the last model that had one; update() does not clear it when a
     * later model has none.
     */
    var validator: ((String) -> String?)? = null


    /**
     * Has no initializer, so every constructor assigns it before calling onInit, which reads it,
     * and any new constructor must do the same.
     */
    var binding: ViewCustomEditTextBinding
}
