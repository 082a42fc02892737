/*
 * Wraps a Material TextInputLayout and its EditText in one inflated layout, and keeps them in step
 * with a FieldViewModel. XML attributes are applied once in onInit, which also attaches a watcher
 * that changes the hint's case and forwards user edits to changeTextListener. update() pushes the
 * model's visibility, enabled state and value into the widgets, setting the updating flag so its
 * own setText is not reported back as an edit. It then styles the field as valid or in error,
 * either through the model's validator function via validate() or through setHintColor().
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
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.quanorex.android.R
import com.quanorex.android.databinding.ViewCustomEditTextNavigatorBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.utils.DimensionUtils

import java.util.Locale

open class CustomEditTextNavigatorLayout : LinearLayout {

    lateinit var binding: ViewCustomEditTextNavigatorBinding
    var initiated: Boolean = false
    /**
     * Returns an error message for the given text, or null when the text is acceptable; update()
     * sets it from the model's error and validate() runs it.
     */
    var validator: ((String) -> String?)? = null
    var changeTextListener: ((String) -> Unit)? = null

    /**
     * True only while update() writes the model value into the EditText, so the watcher does not
     * pass that programmatic text to changeTextListener.
     */
    var updating = false
    /**
     * Assigned only in onInit when attrs are present; kept in its original case so the watcher can
     * switch between it and an uppercase copy.
     */
    lateinit var originalHint: String

    /**
     * No attrs here, so onInit reads no attributes and attaches no text watcher.
     */
    constructor(context: Context) : super(context) {
        this.binding =
            ViewCustomEditTextNavigatorBinding.inflate(LayoutInflater.from(getContext()), this, true)
        this.onInit(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.binding =
            ViewCustomEditTextNavigatorBinding.inflate(LayoutInflater.from(getContext()), this, true)
        this.onInit(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.binding =
            ViewCustomEditTextNavigatorBinding.inflate(LayoutInflater.from(getContext()), this, true)
        this.onInit(attrs)
    }

    open fun onInit(
        attrs: AttributeSet?
    ) {
        attrs?.let {
            // Each value below is read by its position in this array; a -1 default marks an
            // attribute as absent so the EditText keeps its own setting.
            val styledAttrs = context.obtainStyledAttributes(
                it, intArrayOf(  // Android attrs we want
                    android.R.attr.hint,
                    android.R.attr.maxLines,
                    android.R.attr.lines,
                    android.R.attr.maxLength,
                    android.R.attr.inputType,
                    android.R.attr.imeOptions,
                    android.R.attr.autofillHints
                )
            )
            val hint = styledAttrs.getString(0)
            val maxLength = styledAttrs.getInt(3, -1)
            val inputType = styledAttrs.getInt(4, -1)
            val maxLines = styledAttrs.getInt(1, -1)
            val lines = styledAttrs.getInt(2, -1)
            val imeOption = styledAttrs.getInt(5, -1)
            val autofillHints = styledAttrs.getString(6)


            binding.textInputLayout.typeface = Typeface.DEFAULT
            binding.textInputLayout.hint = hint ?: ""

            originalHint = hint ?: ""

            if(maxLength != -1) {
                // Replaces any existing filters with a single length cap.
                binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }

            if(inputType != -1) binding.editText.inputType = inputType

            if(maxLines != -1) {
                binding.editText.maxLines = maxLines
            }
            if(lines != -1) {
                binding.editText.setLines(lines)
            }
            if(imeOption != -1) {
                binding.editText.imeOptions = imeOption
            }

            // Passed on even when null, i.e. when the attribute is absent.
            binding.editText.setAutofillHints(autofillHints)

            styledAttrs.recycle()


            // Registered only on this attrs branch, together with the originalHint assignment
            // above.
            binding.textInputLayout.editText!!.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The hint shows as written while the field is empty and in uppercase once it
                    // has text, e.g. "Email" becomes "EMAIL".
                    if(s.toString().isEmpty()) {
                        binding.textInputLayout.hint = originalHint
                    }else {
                        binding.textInputLayout.hint = originalHint.uppercase(Locale.ROOT)
                    }

                    // setText inside update() fires this watcher synchronously, so the flag
                    // filters those calls out.
                    if(!updating) {
                        changeTextListener?.invoke(s.toString())
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }
    }

    /**
     * A null model leaves the view untouched; otherwise visibility, enabled state, text, cursor
     * and error styling are refreshed in that order.
     */
    open fun update(fieldViewModel: FieldViewModel<*>?) {

        if(fieldViewModel == null) {
            return
        }

        if(fieldViewModel.visible) {
            setVisibility(View.VISIBLE)
        }else {
            setVisibility(View.GONE)
        }


        binding.textInputLayout.setEnabled(fieldViewModel.enabled)

        updating = true

        // Length difference between the incoming value and the current text; a value that is not a
        // String counts as empty.
        val oldLength = (fieldViewModel.value as? String ?: "").length - binding.editText.length()

        // A cursor at the end moves by the length difference: text "abc" with cursor 3 and value
        // "abcd" gives 3 + 1 = 4. Any other cursor position is kept as is.
        val indexCursor: Int = if(binding.editText.length() == binding.editText.selectionStart) {
            binding.editText.selectionStart + oldLength
        }else {
            binding.editText.selectionStart
        }

        if(fieldViewModel is PickerFieldViewModel) {
            binding.editText.setText(fieldViewModel.value?.label ?: "")
        }else {
            binding.editText.setText(fieldViewModel.value as? String ?: "")
        }

        // Skips setSelection when the new text is shorter than the computed index, such as after
        // text was removed.
        if(indexCursor <= binding.editText.length()) {
            binding.editText.setSelection(indexCursor)
        }


        updating = false


        // A model with an error function takes over as validator and is run on the current text;
        // without one, styling comes from the model's valid and dirty flags.
        fieldViewModel.error?.let {
            validator = it
            validate(binding.editText.getText().toString())
        } ?: run {

            setHintColor(fieldViewModel)

        }

    }

    fun onTextChange(listener: (String) -> Unit) {
        changeTextListener = listener
    }

    /**
     * Converts dp to pixels through DimensionUtils and writes the height into mainContainer's
     * current layout params.
     */
    private fun changeHeight(newDpHeight: Int) {
        val layoutParams = binding.mainContainer.layoutParams
        layoutParams.height = DimensionUtils.with(context).dpToPx(newDpHeight.toFloat()).toInt()
    }

    /**
     * Clears the error and uses standard colours with no box stroke at 60 dp when the validator
     * returns null; otherwise shows the message with 2-wide error-coloured strokes at 90 dp.
     */
    fun validate(text: String) {
        validator!!.let {
            val error = it.invoke(text)
            if (error == null) {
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
                binding.textInputLayout.defaultHintTextColor =
                    ContextCompat.getColorStateList(context, R.color.standard_hint_color)
                changeHeight(60)
            } else {
                binding.textInputLayout.isErrorEnabled = true
                binding.textInputLayout.error = error
                binding.textInputLayout.setBoxStrokeWidth(2)
                binding.textInputLayout.setBoxStrokeWidthFocused(2)
                binding.textInputLayout.setBoxStrokeColorStateList(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.error_hint_color
                    )!!
                )
                binding.textInputLayout.defaultHintTextColor =
                    ContextCompat.getColorStateList(context, R.color.error_hint_color)
                changeHeight(90)
            }
        }
    }

    fun onExtraIconClicked(listener: () -> Unit) {
        binding.extraIcon.setOnClickListener { listener.invoke() }
    }

    fun get(listener: () -> Unit) {
        binding.extraIcon.setOnClickListener { listener.invoke() }
    }

    fun onDeleteIconClicked(listener: () -> Unit) {
        binding.extraIcon.setOnClickListener { listener.invoke() }
    }

    fun getEditText(): EditText {
        return binding.editText
    }

    fun getTextInputLayout(): TextInputLayout {
        return binding.textInputLayout
    }

    fun setExtraIcon(image: Int) {
        binding.extraIcon.setImageResource(image)
        binding.extraIcon.visibility = View.VISIBLE
    }

    fun showExtraIcon() {
        binding.extraIcon.visibility = View.VISIBLE
    }

    /**
     * The error look is used only when the model is invalid and also dirty, so an untouched
     * invalid field still looks normal; the container height is not changed here.
     */
    fun setHintColor(fieldViewModel: FieldViewModel<*>) {
        if(fieldViewModel.valid || !fieldViewModel.dirty) {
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
            binding.textInputLayout.defaultHintTextColor =
                ContextCompat.getColorStateList(context, R.color.standard_hint_color)
        }else {
            binding.textInputLayout.isErrorEnabled = true
            // An empty error turns on error styling without showing a message.
            binding.textInputLayout.error = ""
            binding.textInputLayout.setBoxStrokeWidth(2)
            binding.textInputLayout.setBoxStrokeWidthFocused(2)
            binding.textInputLayout.setErrorTextAppearance(R.style.ErrorTextAppearance)
            binding.textInputLayout.setBoxStrokeColorStateList(
                ContextCompat.getColorStateList(
                    context,
                    R.color.error_hint_color
                )!!
            )
            binding.textInputLayout.defaultHintTextColor =
                ContextCompat.getColorStateList(context, R.color.error_hint_color)
        }
    }
}
