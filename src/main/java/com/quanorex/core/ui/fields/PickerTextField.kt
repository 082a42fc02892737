/*
 * A text field that takes no typed input: tapping it opens a list picker, and the chosen item is
 * reported to a registered callback. Taps on the inner edit text lead to onClick. With an empty
 * list it asks for one through onListRequired; otherwise it uses a click action, an inline
 * SimplePickerView, or showPicker. showPicker chooses one of four picker activities by the runtime
 * type of the first item and passes the list, the selected position and a callback through static
 * properties before starting it. update and updatePhoneCode copy state from a
 * PickerFieldViewModel, and a listener must be registered before any selection arrives.
 */
package com.quanorex.core.ui.fields

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.quanorex.android.R
import com.quanorex.android.common.common.Constants
import com.quanorex.common.picker.PickerActivity
import com.quanorex.common.picker.PickerActivityStarter
import com.quanorex.common.picker.PickerForAirlineActivity
import com.quanorex.common.picker.PickerForAirlineActivityStarter
import com.quanorex.common.picker.PickerForAirportActivity
import com.quanorex.common.picker.PickerForAirportActivityStarter
import com.quanorex.common.picker.PickerWithInitialsActivity
import com.quanorex.common.picker.PickerWithInitialsActivityStarter
import com.quanorex.core.models.PickerForAirlineSelectable
import com.quanorex.core.models.PickerForAirportSelectable
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.PickerWithInitialsSelectable
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.views.CustomEditTextLayout
import com.quanorex.core.ui.views.SimplePickerView
import com.quanorex.core.utils.AndroidUtils
import rx.functions.Action0
import java.util.Locale

open class PickerTextField : CustomEditTextLayout, View.OnFocusChangeListener {

    /**
     * Holds the items from the last PickerFieldViewModel and is empty until one arrives; while it
     * is empty, a tap calls onListRequired instead of opening a picker.
     */
    private var valueList: List<PickerSelectable> = ArrayList()
    /**
     * The current selection, used to mark the chosen row and to find the picker's starting
     * position.
     */
    private var value: PickerSelectable? = null

    /**
     * Each call replaces onItemSelectedListener, so only the last registration receives
     * selections.
     */
    fun <T> onFieldChanged(id: T, listener: (T, Any?) -> Unit) {
        onItemSelected { item, _ ->
            listener(id, item.originalReference)
        }
    }

    /**
     * The position is passed as text, so index 3 arrives as "3".
     */
    fun onFieldChanged(listener: (String, Any?) -> Unit) {
        onItemSelected { item, location ->
            listener(location?.toString().orEmpty(), item.originalReference)
        }
    }

    private var onClickListener: Action0? = null
    private var onListRequiredListener: Action0? = null
    private var simplePickerView: SimplePickerView<PickerSelectable>? = null
    private var actionOnClick: (() -> Unit)? = null

    /**
     * This is lateinit, so a selection delivered before any listener is registered throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemSelectedListener: (item: PickerSelectable, location: Int) -> Unit

    constructor(context: Context) : super(context, null) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    /**
     * defStyleAttr is accepted but not passed to super.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs) {
        init(attrs)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Because && binds tighter than ||, focus moves on when the field gains focus with no
        // inline picker, or whenever an inline picker exists and is GONE, whatever hasFocus is.
        // This stops the field from keeping focus for typing.
        if (hasFocus && simplePickerView == null || simplePickerView != null && simplePickerView!!.visibility == View.GONE) {
            // update the focus
            val next: View? = focusSearch(View.FOCUS_DOWN)
            if (next != null) {
                next.requestFocus()
            } else {
                AndroidUtils.hideKeyboard(v)
            }
        }
    }

    protected fun init(attrs: AttributeSet?) {
        isFocusableInTouchMode = true
        descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        onFocusChangeListener = this
        // Consuming ACTION_UP runs the picker logic in place of the edit text's own tap handling.
        // Other actions pass through.
        binding.editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onClick()
                true
            } else {
                false
            }
        }
        binding.editText.inputType = InputType.TYPE_CLASS_TEXT
    }

    /**
     * The empty-list check comes before any isEnabled check, so a disabled field with no items
     * still calls onListRequired.
     */
    protected open fun onClick() {
        if (valueList.isEmpty()) {
            onListRequired()
        } else if (onClickListener != null) {
            if (isEnabled) {
                onClickListener!!.call()
            }
        } else if (simplePickerView != null) {
            if (isEnabled) {
                simplePickerView!!.also {
                    it.onItemSelected(::onItemSelected)
                    // Each item is copied, and the last argument marks the copy equal to value as
                    // selected. With no value, no row is selected.
                    it.bind(valueList) { item ->
                        PickerSelectable(item.id, item.originalReference, item.label, if (value != null) value == item else false)
                    }
                    it.show()
                }
            }
        } else {
            if (isEnabled) {
                showPicker()
            }
        }
    }

    fun setSimplePickerView(view: SimplePickerView<PickerSelectable>) {
        simplePickerView = view
    }

    /**
     * Focus is taken before the callback runs. Nothing happens if no listener is set.
     */
    private fun onListRequired() {
        if (onListRequiredListener != null) {
            requestFocus()
            onListRequiredListener!!.call()
        }
    }

    fun showPicker() {
        // The hint becomes the picker's title, and in the airport branch it is also the cache key.
        val hint = if (binding.textInputLayout.hint != null) binding.textInputLayout.hint.toString() else context.getString(R.string.button_select)
        // Only the first element's type is checked, and the whole list is then cast to that
        // subtype.
        if (!valueList.isEmpty() && valueList[0] is PickerForAirportSelectable) {
            PickerForAirportActivity.list = valueList as List<PickerForAirportSelectable>
            PickerForAirportActivity.onAirportSelectedListener = { item, location -> onItemSelected(item, location) }
            PickerForAirportActivity.setCacheKey(hint)
            // actionOnClick runs only in the airport branch, just before the activity starts.
            if (actionOnClick != null) {
                actionOnClick?.invoke()
            }
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
            PickerForAirportActivityStarter.startWithFlags(context, hint, Intent.FLAG_ACTIVITY_NEW_TASK)
        } else if (!valueList.isEmpty() && valueList[0] is PickerForAirlineSelectable) {
            PickerForAirlineActivity.list = valueList as List<PickerForAirlineSelectable>
            PickerForAirlineActivity.onAirlineSelectedListener = { item, location -> onItemSelected(item, location) }
            PickerForAirlineActivityStarter.startWithFlags(context, hint, Intent.FLAG_ACTIVITY_NEW_TASK)
        } else if (!valueList.isEmpty() && valueList[0] is PickerWithInitialsSelectable) {
            PickerWithInitialsActivity.list = valueList as List<PickerWithInitialsSelectable>
            var position = -1
            if (value != null) {
                // The selection is matched by id, and the position stays -1 when there is no value
                // or no match. For example, with ids [a, b, c] and value b, the position is 1.
                position = valueList.indexOfFirst { it.id == value!!.id }
            }
            PickerWithInitialsActivity.selectedItemPosition = position
            PickerWithInitialsActivity.onItemSelectedListener = { item, location -> onItemSelected(item, location) }
            PickerWithInitialsActivityStarter.startWithFlags(context, hint, Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            PickerActivity.list = valueList
            var position = -1
            if (value != null) {
                // This finds the first index with a matching id, the same result as indexOfFirst
                // above.
                for ((index, pickerSelectable) in valueList.withIndex()) {
                    if (pickerSelectable.id == value!!.id) {
                        position = index
                        break
                    }
                }
            }
            PickerActivity.selectedItemPosition = position
            PickerActivity.onItemSelectedListener = { item, location -> onItemSelected(item, location) }
            // The picker offers search only when the list has at least
            // MINIMUM_ELEMENTS_TO_SHOW_SEARCH_ON_PICKER items.
            PickerActivityStarter.startWithFlags(context, hint, valueList.size >= Constants.MINIMUM_ELEMENTS_TO_SHOW_SEARCH_ON_PICKER, Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * Every picker path, whether inline or activity, delivers its result through this method.
     */
    protected fun onItemSelected(itemSelected: PickerSelectable, index: Int) {
        onItemSelectedListener.invoke(itemSelected, index)
    }

    fun onItemSelected(onItemSelectedListener: (item: PickerSelectable, location: Int) -> Unit) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    /**
     * A null model hides the field. A model that is not a PickerFieldViewModel changes nothing.
     */
    override fun update(fieldViewModel: FieldViewModel<*>?) {
        if (fieldViewModel == null) {
            visibility = View.GONE
            return
        }

        if (fieldViewModel is PickerFieldViewModel) {
            val pickerFieldViewModel = fieldViewModel as PickerFieldViewModel?
            valueList = pickerFieldViewModel!!.valueList?.filterNotNull() ?: emptyList()
            value = pickerFieldViewModel.value

            setHintColor(fieldViewModel)
            binding.textInputLayout.isEnabled = pickerFieldViewModel.enabled
            binding.editText.setText(if (value != null) value!!.label else null)
            visibility = if (pickerFieldViewModel.visible) View.VISIBLE else View.GONE
            if (value == null) {
                // The hint is uppercased once a value is set, so "Country" becomes "COUNTRY".
                // Locale.ROOT keeps the casing independent of the device language.
                binding.textInputLayout.hint = pickerFieldViewModel.hint ?: originalHint
            } else {
                binding.textInputLayout.hint = (pickerFieldViewModel.hint ?: originalHint).uppercase(Locale.ROOT)
            }
        }
    }

    /**
     * Works like update but shows only the text after the first "/" and leaves the hint alone, so
     * a label "Spain/+34" shows "+34". The label must contain a "/", or indexing [1] throws.
     */
    fun updatePhoneCode(fieldViewModel: FieldViewModel<*>?) {
        if (fieldViewModel == null) {
            visibility = View.GONE
            return
        }

        if (fieldViewModel is PickerFieldViewModel) {
            val pickerFieldViewModel = fieldViewModel as PickerFieldViewModel?
            valueList = pickerFieldViewModel!!.valueList?.filterNotNull() ?: emptyList()
            value = pickerFieldViewModel.value

            setHintColor(fieldViewModel)
            binding.textInputLayout.isEnabled = pickerFieldViewModel.enabled
            binding.editText.setText(if (value != null) value!!.label.split("/")[1] else null)
            visibility = if (pickerFieldViewModel.visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Called from onListRequired() when a tap finds the list empty. Passing null turns that
     * request off.
     */
    fun onListRequired(onListRequiredListener: Action0?) {
        this.onListRequiredListener = onListRequiredListener
    }

    /**
     * Invoked only before the airport picker starts.
     */
    fun setActionOnClick(actionOnClick: (() -> Unit)?) {
        this.actionOnClick = actionOnClick
    }
}
