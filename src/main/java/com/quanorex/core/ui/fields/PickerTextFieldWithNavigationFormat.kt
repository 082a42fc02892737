/*
 * A form field that takes no typed input: a tap opens a picker over its list of PickerSelectable
 * values, and the chosen item goes out through onItemSelectedListener. update or updatePhoneCode
 * load the list, the current value, the enabled state and the visibility from a
 * PickerFieldViewModel. A tap reaches onClick, which takes one route: ask the caller for a list,
 * show an attached SimplePickerView, or start a picker activity. The activities get their list,
 * selection and callback through fields set on the activity classes before they start, so the last
 * field to open one overwrites them. onItemSelectedListener is lateinit and must be set, through
 * onItemSelected or onFieldChanged, before any selection arrives.
 */
package com.quanorex.core.ui.fields

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quanorex.android.R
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
import com.quanorex.core.utils.Lists
import java.util.Locale
import rx.functions.Action0

open class PickerTextFieldWithNavigationFormat : CustomEditTextLayout, View.OnFocusChangeListener {

    private var onClickListener: Action0? = null
    /**
     * Set through onListRequired(Action0?) and called when a tap finds valueList empty; null means
     * such a tap does nothing.
     */
    private var onListRequiredListener: Action0? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so a
     * selection made before registration crashes.
     */
    lateinit var onItemSelectedListener: (PickerSelectable, Int) -> Unit

    /**
     * When set, a tap shows this inline picker instead of starting an activity, and it also
     * changes how onFocusChange moves focus.
     */
    private var simplePickerView: SimplePickerView<PickerSelectable>? = null

    /**
     * Replaced on each update with nulls filtered out; empty means a tap asks for a list instead
     * of opening a picker.
     */
    private var valueList: List<PickerSelectable> = ArrayList()
    /**
     * The current selection; the inline picker matches it by equality, the activity pickers by id.
     */
    private var value: PickerSelectable? = null

    /**
     * A null context fails here with a NullPointerException; the other constructors also require a
     * non-null attrs.
     */
    constructor(context: Context?) : super(context!!, null) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs!!) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context!!, attrs!!) {
        init(attrs)
    }

    // Moves focus to the next field (or hides the keyboard) when no inline picker is showing
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Runs on gaining focus when no inline picker is attached, or on any focus change while
        // the attached picker is GONE, including loss of focus.
        if ((hasFocus && simplePickerView == null) || simplePickerView?.visibility == GONE) {
            // Null means no focusable view below, and then the keyboard is hidden instead.
            focusSearch(FOCUS_DOWN)?.let {
                it.requestFocus()
            } ?: AndroidUtils.hideKeyboard(v)
        }
    }

    protected fun init(attrs: AttributeSet?) {
        // The layout takes focus itself before the EditText, so this view receives the focus
        // changes handled in onFocusChange.
        isFocusableInTouchMode = true
        descendantFocusability = FOCUS_BEFORE_DESCENDANTS
        onFocusChangeListener = this


        val defaultTextStartPadding =  binding.editText.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) {
                it.marginStart
            }  else {
                0
            }
        }

        // The text field opens the picker instead of receiving input
        binding.editText.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                onClick()
                // Consuming the release keeps the EditText from handling it; other touch actions
                // return false and reach the EditText as usual.
                true;
            } else {
                false
            }
        }

        binding.editText.inputType = InputType.TYPE_CLASS_TEXT
    }

    /**
     * Wraps the listener so that it gets the given id and the item's originalReference, not its
     * index; this replaces any listener set before.
     */
    fun <T> onFieldChanged(id: T, listener: (T, Any?) -> Unit) {
        onItemSelected(onItemSelectedListener = { selectedItem: PickerSelectable, index: Int ->
            listener(id, selectedItem.originalReference)
        })
    }

    /**
     * Same as above, but the view's tag as a string stands in for the id.
     */
    fun onFieldChanged(listener: (String, Any?) -> Unit) {
        onItemSelected(onItemSelectedListener = { selectedItem: PickerSelectable, index: Int ->
            listener(tag.toString(), selectedItem.originalReference)
        })
    }

    protected open fun onClick() {
        // The empty-list check comes first and ignores isEnabled, so a disabled field can still
        // ask for its list; every other route does nothing while disabled.
        if (valueList.isEmpty()) {
            onListRequired()
        } else if (onClickListener != null) {
            if (isEnabled) {
                onClickListener!!.call()
            }
        } else if (simplePickerView != null) {
            if (isEnabled) {
                // The callback is registered again on each tap before the list is bound.
                simplePickerView!!.onItemSelected { item, position -> onItemSelected(item, position)}

                // Copies each item with a selected flag that is true only where it equals value,
                // so the current choice shows as checked.
                simplePickerView!!.bind(valueList) { item ->
                    return@bind PickerSelectable(
                        item.id,
                        item.originalReference,
                        item.label,
                        (value == item)
                    )
                }
                simplePickerView!!.show()
            }
        } else {
            if (isEnabled) {
                showPicker()
            }
        }
    }

    fun setSimplePickerView(view: SimplePickerView<PickerSelectable>) {
        this.simplePickerView = view
    }

    private fun onListRequired() {
        if (onListRequiredListener != null) {
            // The field takes focus before the caller is asked for the list, and only when a
            // listener is set.
            requestFocus()
            onListRequiredListener!!.call()
        }
    }

    fun showPicker() {
        // The hint, or a generic string when there is none, is the title of the picker and for
        // airports also its cache key.
        val title = if (binding.textInputLayout.hint != null) {
            binding.textInputLayout.hint.toString()
        } else {
            context.getString(R.string.button_select)
        }

        // Only the first element's type picks the activity, so the casts below hold only when
        // every element has that same type.
        if (!valueList.isEmpty() && valueList[0] is PickerForAirportSelectable) {
            PickerForAirportActivity.list = valueList as List<PickerForAirportSelectable>
            PickerForAirportActivity.onAirportSelectedListener = {airportSelectable, position ->
                onItemSelected(airportSelectable as PickerForAirportSelectable, position)
            }
            PickerForAirportActivity.setCacheKey(title)
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the view's context is not an
            // Activity.
            PickerForAirportActivityStarter.startWithFlags(context, title ,Intent.FLAG_ACTIVITY_NEW_TASK)
        } else if (valueList.isNotEmpty() && valueList[0] is PickerForAirlineSelectable) {
            PickerForAirlineActivity.list = valueList as List<PickerForAirlineSelectable>
            PickerForAirlineActivity.onAirlineSelectedListener = {airlineSelectable, position ->
                onItemSelected(airlineSelectable as PickerForAirlineSelectable, position)
            }
            PickerForAirlineActivityStarter.startWithFlags(context, title ,Intent.FLAG_ACTIVITY_NEW_TASK)
        } else if (!valueList.isEmpty() && valueList[0] is PickerWithInitialsSelectable) {
            PickerWithInitialsActivity.list = valueList as List<PickerWithInitialsSelectable>
            PickerWithInitialsActivity.selectedItemPosition = if(value == null) -1 else Lists.indexOf(valueList) {it.id == value!!.id}
            PickerWithInitialsActivity.onItemSelectedListener = {selectable, position ->
                onItemSelected(selectable as PickerWithInitialsSelectable, position)
            }

            PickerWithInitialsActivityStarter.startWithFlags(context, title ,Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            PickerActivity.list = valueList
            // -1 when there is no value, and indexOfFirst also gives -1 when no item has that id.
            PickerActivity.selectedItemPosition = if(value == null) -1 else valueList.indexOfFirst{it.id == value!!.id}
            PickerActivity.onItemSelectedListener = {selectable, position ->
                onItemSelected(selectable as PickerSelectable, position)
            }

            // The flag is true from 10 items up: 9 items pass false, 10 pass true.
            PickerActivityStarter.startWithFlags(context, title ,if (valueList.size < 10) false else true , Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    protected fun onItemSelected(itemSelected: PickerSelectable, index: Int) {
        onItemSelectedListener(itemSelected, index)
    }

    fun onItemSelected(onItemSelectedListener: (PickerSelectable, Int) -> Unit) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    /**
     * A null model hides the field; a model that is not a PickerFieldViewModel leaves the field
     * unchanged.
     */
    override fun update(fieldViewModel: FieldViewModel<*>?) {
        fieldViewModel?.let { model ->
            if (model is PickerFieldViewModel) {
                valueList = model.valueList?.filterNotNull() ?: emptyList()
                value = model.value

                if (value == null) {
                    binding.textInputLayout.hint = originalHint
                } else {
                    // With a value set the hint is shown in capitals; Locale.ROOT keeps that
                    // independent of the device language.
                    binding.textInputLayout.hint = originalHint.uppercase(Locale.ROOT)
                }
                setHintColor(fieldViewModel)
                binding.textInputLayout.isEnabled = model.enabled
                binding.editText.setText(value?.label)
                visibility = if (model.visible) View.VISIBLE else View.GONE
            }
        } ?: run {
            visibility = View.GONE
        }
    }

    /**
     * Like update, but it keeps the hint as it is and shows only part of the label.
     */
    fun updatePhoneCode(fieldViewModel: FieldViewModel<*>?) {
        fieldViewModel?.let { model ->
            if (model is PickerFieldViewModel) {
                valueList = model.valueList?.filterNotNull() ?: emptyList()
                value = model.value

                setHintColor(fieldViewModel)
                binding.textInputLayout.isEnabled = model.enabled
                // Shows only the part of the label after the "/"
                binding.editText.setText(value?.let {element -> element.label.split("/").toTypedArray()[1]})
                visibility = if (model.visible) View.VISIBLE else View.GONE
            }
        } ?: run {
            visibility = View.GONE
        }
    }

    /**
     * Applies the fixed gray text color through setTextValueColor.
     */
    fun setTextValueInactiveColor() {
        setTextValueColor()
    }

    private fun setTextValueColor() {
        binding.editText.setTextColor(ContextCompat.getColor(context, R.color.iberia_warm_gray2))
    }

    /**
     * Passing null removes the listener, so taps on an empty list then do nothing.
     */
    fun onListRequired(onListRequiredListener: Action0?) {
        this.onListRequiredListener = onListRequiredListener
    }
}
