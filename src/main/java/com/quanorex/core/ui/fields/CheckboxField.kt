/*
 * A checkbox field that binds either a text-field or a checkbox view model, shows HTML text beside
 * the box, and opens links in that text in a web activity. afterInit wires the box's change
 * listener, the tap-to-toggle text, the link handling and the XML attributes. bind then sets the
 * visibility, the checked state, the text and the valid or invalid background. The updating flag
 * separates changes set by bind from changes made by the user, so only user changes reach the
 * single stored Action1 listener. Each onFieldChanged or onCheckedChanged call replaces the
 * previous listener.
 */
package com.quanorex.core.ui.fields

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

import com.quanorex.android.R
import com.quanorex.android.databinding.FieldCustomCheckboxBinding
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.androidUtils.FontUtils
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.BetterLinkMovementMethod

import rx.functions.Action1
import rx.functions.Action2

class CheckboxField : ImpCustomViewGroup<FieldViewModel<*>, FieldCustomCheckboxBinding>,
        View.OnFocusChangeListener {

    /**
     * True only while updateCheckedState sets the box, so that onCheckedChanged ignores that
     * change.
     */
    private var updating = false
    private var onCheckedChangedListener: Action1<Boolean>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateAndBind(): FieldCustomCheckboxBinding {
        return FieldCustomCheckboxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: FieldViewModel<*>) {
        val binding = binding
        if (model is TextFieldViewModel) {
            setVisibility(if (model.visible) VISIBLE else GONE)
            // For a text model the checked state comes from enabled, and value is used as the
            // label text.
            updateCheckedState(model.enabled)
            // A null value is set as-is, without HTML parsing or underline stripping.
            if (model.value != null) {
                binding.checkboxTextView.setText(Html.fromHtml(model.value))
                AndroidUtils.stripUnderlines(binding.checkboxTextView)
            } else {
                binding.checkboxTextView.setText(model.value)
            }
            setValid(
                binding.checkboxView,
                model.dirty,
                model.valid
            )
        } else if (model is CheckboxFieldViewModel) {
            updateCheckedState(model.enabled)
            // With a null hint the previous text is kept, so a recycled view can keep showing
            // older text.
            if (model.hint != null) {
                binding.checkboxTextView.setText(Html.fromHtml(model.hint))
                AndroidUtils.stripUnderlines(binding.checkboxTextView)
            }
            setVisibility(if (model.visible) VISIBLE else GONE)
            setValid(
                binding.checkboxView,
                model.dirty,
                model.valid
            )
        }
    }

    fun update(fieldViewModel: FieldViewModel<*>) {
        bind(fieldViewModel)
    }

    fun updateCheckedState(enabled: Boolean) {
        val binding = binding
        // Suppresses the change listener while the state is set programmatically
        updating = true
        binding.checkboxView.setChecked(enabled)
        updating = false
    }

    /**
     * Unlike updateCheckedState, this setter leaves updating false, so the change reaches the
     * listener.
     */
    var isChecked: Boolean
        get() = binding.checkboxView.isChecked()
        set(checked) {
            binding.checkboxView.setChecked(checked)
        }

    /**
     * Wraps the typed listener so that it receives the given id together with the new checked
     * state.
     */
    fun <T> onFieldChanged(id: T, listener: Action2<T, Any>) {
        onCheckedChanged { isChecked -> listener.call(id, isChecked) }
    }

    override fun onFieldChanged(listener: Action2<String, Any>) {
        onCheckedChanged { isChecked ->
            listener?.call(
                getTag().toString(),
                isChecked
            )
        }
    }

    private fun setValid(checkboxView: CheckBox, dirty: Boolean, valid: Boolean) {
        // The invalid background appears only when the field is dirty and invalid, so an untouched
        // invalid field still shows the normal box.
        if (!dirty || valid) {
            checkboxView.setBackgroundResource(R.drawable.check_box_button)
        } else {
            checkboxView.setBackgroundResource(R.drawable.check_invalid)
        }
    }

    /**
     * The view is focusable in touch mode and takes focus on a user toggle, so checking the box
     * closes the keyboard.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            AndroidUtils.hideKeyboard(this)
        }
    }

    override fun afterInit() {
        val me = this
        val binding = binding
        setFocusableInTouchMode(true)
        setOrientation(HORIZONTAL)
        setOnFocusChangeListener(this)
        binding.checkboxView.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(
                buttonView,
                isChecked
            )
        })
        // Tapping the text toggles the box through setChecked, so the change counts as a user
        // change and reaches the listener.
        binding.checkboxTextView.setOnClickListener(View.OnClickListener { v ->
            onCheckboxTextClicked(
                v
            )
        })
        // Link taps open the URL in the web activity, and returning true marks the click as
        // handled.
        BetterLinkMovementMethod.linkifyHtml(binding.checkboxTextView)
            .setOnLinkClickListener(BetterLinkMovementMethod.OnLinkClickListener { textView, url ->
                IberiaWebActivityStarter.start(me.context, url)
                true
            })
        if (attrs != null) {
            setAttributes(attrs)
        }
    }

    private fun onCheckboxTextClicked(view: View) {
        val binding = binding
        binding.checkboxView.setChecked(!binding.checkboxView.isChecked())
    }

    private fun setAttributes(attrs: AttributeSet) {
        val binding = binding
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CheckboxField,
            0,
            0
        )

        // Index 1 holds the text, index 0 an image resource appended to it
        val text = a.getString(1)
        if (text != null) {
            binding.checkboxTextView.setText(text)
        }
        // 0 means no image was given.
        val linkImage = a.getResourceId(0, 0)
        if (linkImage != 0) {
            FontUtils.appendImageToTextView(binding.checkboxTextView, linkImage)
        }
        // The TypedArray must be recycled once it has been read.
        a.recycle()
    }

    private fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Focus is requested only for user changes while a listener is set, so programmatic
        // updates never move focus.
        if (!updating && onCheckedChangedListener != null) {
            requestFocus()
            if (onCheckedChangedListener != null) {
                onCheckedChangedListener!!.call(isChecked)
            }
        }
    }

    fun onCheckedChanged(onCheckedChangedListener: Action1<Boolean>) {
        this.onCheckedChangedListener = onCheckedChangedListener
    }

    val textView: CustomTextView
        get() {
            return binding.checkboxTextView
        }
}
