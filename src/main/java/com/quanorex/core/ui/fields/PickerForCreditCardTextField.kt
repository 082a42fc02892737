/*
 * Shows a text field for picking a credit card from a list, with an icon for the chosen card.
 * update() loads the list, the current value and the visibility from a
 * PickerWithIconFieldViewModel. A touch release on the text or a click on the layout then runs
 * onClick(), which prefers a set click action, then an in-place SimplePickerView, then
 * PickerForCreditCardActivity. The chosen item comes back through the listener set with
 * onItemSelected(Action2), so that must be called before the activity picker opens.
 */
package com.quanorex.core.ui.fields

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ViewCustomPickerWithIconBinding
import com.quanorex.common.picker.PickerForCreditCardActivity
import com.quanorex.common.picker.PickerForCreditCardActivityStarter
import com.quanorex.core.models.PickerForCreditCardSelectable
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerWithIconFieldViewModel
import com.quanorex.core.ui.views.SimplePickerView
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.Lists
import java.util.ArrayList
import rx.functions.Action0
import rx.functions.Action2

class PickerForCreditCardTextField : LinearLayoutCompat,
    View.OnFocusChangeListener {

    private var simplePickerView: SimplePickerView<PickerForCreditCardSelectable>? = null
    /**
     * The chosen card. It is compared by equality against valueList items to find the selected
     * position and to mark the selected copy.
     */
    private var value: PickerForCreditCardSelectable? = null
    /**
     * Replaced as a whole by update(). It starts empty, so a picker opened before then has no
     * items.
     */
    private var valueList: List<PickerForCreditCardSelectable> = ArrayList()
    private var onClickListener: Action0? = null
    /**
     * Reading this before onItemSelected(Action2) is called throws
     * UninitializedPropertyAccessException, which showPicker() and
     * onItemSelected(PickerSelectable, Int) would both hit.
     */
    private lateinit var onItemSelectedListener: Action2<PickerForCreditCardSelectable, Int>
    private lateinit var binding: ViewCustomPickerWithIconBinding
    private var originalHint: String = ""

    @JvmOverloads
    constructor(context: Context) : super(context, null) {
        // The binding is inflated before init() because init() writes to its views.
        binding = ViewCustomPickerWithIconBinding.inflate(LayoutInflater.from(context), this, true)
        init(null)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewCustomPickerWithIconBinding.inflate(LayoutInflater.from(context), this, true)
        init(attrs)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs) {
        binding = ViewCustomPickerWithIconBinding.inflate(LayoutInflater.from(context), this, true)
        init(attrs)
    }

    // View.OnFocusChangeListener methods
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Focus moves on only when gaining focus with no simplePickerView, or in either focus case
        // while simplePickerView is GONE. All other cases return here.
        if (!hasFocus || simplePickerView != null) {
            if (simplePickerView == null || simplePickerView!!.visibility != View.GONE) return
        }

        // requestFocus() returns a non-null Boolean, so the keyboard is hidden only when
        // focusSearch finds no view below.
        focusSearch(View.FOCUS_DOWN)?.requestFocus() ?: AndroidUtils.hideKeyboard(v)
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                intArrayOf(
                    android.R.attr.hint,
                    android.R.attr.maxLength,
                    android.R.attr.inputType,
                    android.R.attr.maxLines,
                    android.R.attr.lines,
                    android.R.attr.imeOptions,
                    android.R.attr.autofillHints
                )
            )
            // Index 0 matches android.R.attr.hint, the first entry of the array above.
            val hint = typedArray.getString(0)
            binding.textInputLayout.typeface = Typeface.DEFAULT
            binding.textInputLayout.hint = hint ?: ""
            originalHint = hint ?: ""
            // The TypedArray must be recycled once read, and it is not touched after this.
            typedArray.recycle()

        }

        binding.editText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        // Only ACTION_UP opens the picker and is consumed. Other touch events return false and go
        // on to the EditText's own handling.
        binding.editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onClick()

                true
            } else false
        }
        binding.extraIcon.setImageResource(R.drawable.ic_card_none)
        setOnClickListener { onClick() }
    }

    /**
     * A set onClickListener wins even while disabled, where it just returns. The simplePickerView
     * is used next, and the activity picker only when neither exists.
     */
    protected fun onClick() {
        if (onClickListener != null) {
            if (isEnabled) onClickListener!!.call()
            return
        }
        if (simplePickerView != null) {
            if (isEnabled) {
                simplePickerView!!.onItemSelected { itemSelected, selectedPosition -> onItemSelected(itemSelected, selectedPosition) }
                // Each item is rebuilt with its selected flag true only when it equals value, so a
                // null value marks nothing.
                simplePickerView!!.bind(valueList) { itemSelectable ->
                    PickerForCreditCardSelectable(
                        itemSelectable.id,
                        itemSelectable.originalReference, itemSelectable.label, itemSelectable.icon,
                        value != null && value == itemSelectable
                    )
                }
                simplePickerView!!.show()
            }
            return
        }
        if (isEnabled) showPicker()
    }

    fun showPicker() {
        val hint: String
        if (binding.textInputLayout.hint != null) {
            hint = binding.textInputLayout.hint.toString()
        } else {
            hint = context.getString(R.string.button_select)
        }


        // The list, position and listener are handed to the activity through its static fields, so
        // they must be set before it starts.
        PickerForCreditCardActivity.list = valueList

        // With value null the position is -1. With a value, the equality match in valueList
        // decides it.
        val selectedItemPosition: Int = if (value != null) {
            Lists.indexOf(
                valueList
            ) { this.value == it }
        } else {
            -1
        }

        PickerForCreditCardActivity.selectedItemPosition = selectedItemPosition
        PickerForCreditCardActivity.onItemSelectedListener = onItemSelectedListener
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity.
        PickerForCreditCardActivityStarter.startWithFlags(
            context,
            hint,
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
    }

    fun onItemSelected(onItemSelectedListener: Action2<PickerForCreditCardSelectable, Int>) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    protected fun onItemSelected(itemSelected: PickerSelectable, index: Int) {
        // Any item that is not a PickerForCreditCardSelectable makes this cast throw
        // ClassCastException.
        onItemSelectedListener.call(itemSelected as PickerForCreditCardSelectable, index)
    }

    fun update(fieldViewModel: FieldViewModel<*>?) {
        if (fieldViewModel == null) {
            visibility = GONE
            return
        }
        // View models of other types leave the field unchanged.
        if (fieldViewModel is PickerWithIconFieldViewModel) {
            val viewModel = fieldViewModel as PickerWithIconFieldViewModel?
            valueList = viewModel!!.getValueList()
            value = viewModel.value
            binding.editText.setText(if (value == null) null else value!!.label)
            visibility = if (viewModel.visible) VISIBLE else GONE

            // An icon of 0 counts as no icon, and then the field falls back to the ic_card_none
            // drawable.
            if (value != null && value!!.icon != 0) {
                binding.extraIcon.setImageResource(value!!.icon)
                // originalHint is only set when attrs were given, and stays empty without them.
                binding.textInputLayout.hint = originalHint.uppercase()
            } else {
                binding.textInputLayout.hint = originalHint
                binding.extraIcon.setImageResource(R.drawable.ic_card_none)
            }

        }
    }

    /**
     * With isEnabled false, onClick() opens no picker and calls no click action.
     */
    fun disabled() {
        this.isEnabled = false
        binding.editText.isEnabled = false
    }

}
