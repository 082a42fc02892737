/*
 * A form field that shows the label of a chosen item and lets the user pick another from a list.
 * update() loads the list and current value from a PickerFieldViewModel. A tap goes through
 * onClick, which either asks for a list, runs a registered click action, shows an inline
 * SimplePickerView, or starts one of several picker activities. Activities get the list, current
 * position and callbacks through static members set just before they start. Every selection route
 * ends in onItemSelected and the single onItemSelectedListener.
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
import com.quanorex.core.ui.views.CustomEditTextNavigatorLayout
import com.quanorex.core.ui.views.SimplePickerView
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.Lists
import java.util.Locale
import rx.functions.Action0

open class PickerNavigatorField : CustomEditTextNavigatorLayout, View.OnFocusChangeListener {

    /**
     * Must be assigned through onItemSelected or an onFieldChanged overload before any selection
     * arrives; reading a lateinit property before assignment throws.
     */
    lateinit var onItemSelectedListener: (item: PickerSelectable, itemPosition: Int) -> Unit
    /**
     * Null means nothing is chosen: the hint keeps its original case and activity pickers get
     * position -1.
     */
    private var value: PickerSelectable? = null
    /**
     * When empty, a tap asks for a list instead of showing a picker.
     */
    private var valueList = emptyList<PickerSelectable>()
    private var simplePickerView: SimplePickerView<PickerSelectable>? = null
    private var onShowPickerListener: (() -> Unit)? = null
    /**
     * When set and the list is non-empty, takes precedence over both the inline picker and the
     * activities.
     */
    private var onClickListener: Action0? = null
    private var onListRequiredListener: Action0? = null

    /**
     * Every constructor ends in init, so focus and touch wiring is the same however the view is
     * created.
     */
    constructor(context: Context) : super(context, null) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs) {
        init(attrs)
    }

    /**
     * && binds tighter than ||, so focus moves on either when the field gains focus with no inline
     * picker, or whenever an inline picker exists but is GONE, even on focus loss; with no next
     * view, the keyboard is hidden instead.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Pass focus on to the next field unless an inline picker is being shown
        if (hasFocus && simplePickerView == null || simplePickerView?.visibility == View.GONE) {
            focusSearch(View.FOCUS_DOWN)?.requestFocus() ?: AndroidUtils.hideKeyboard(view)
        }
    }

    protected fun init(attrs: AttributeSet?) {
        // The layout itself takes focus before the edit text, so onFocusChange sees it and can
        // pass it on.
        isFocusableInTouchMode = true
        descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        onFocusChangeListener = this

        // Returning true on ACTION_UP consumes the tap after onClick runs; other events return
        // false and keep default handling.
        binding.editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onClick()
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }
        binding.editText.inputType = InputType.TYPE_CLASS_TEXT
    }

    /**
     * Replaces any earlier selection listener and reports the caller's id with the item's
     * originalReference, dropping the position.
     */
    fun <T> onFieldChanged(id: T, listener: (id: T, value: Any?) -> Unit) {
        onItemSelected { item, _ ->
            listener(id, item.originalReference)
        }
    }

    /**
     * The id is tag.toString() read at selection time; an unset tag yields "null".
     */
    fun onFieldChanged(listener: (id: String, value: Any?) -> Unit) {
        onItemSelected { item, _ ->
            listener(tag.toString(), item.originalReference)
        }
    }

    /**
     * Order matters: an empty list requests one even when the field is disabled; the later routes
     * do nothing while disabled.
     */
    protected open fun onClick() {
        if (valueList.isEmpty()) {
            onListRequired()
        } else if (onClickListener != null) {
            if (isEnabled) onClickListener!!.call()
        } else if (simplePickerView != null) {
            if (isEnabled) {
                // The inline route re-registers forwarding on every tap and binds copies marked
                // selected by ==, while the activity routes match on id.
                simplePickerView!!.onItemSelected { item, itemPosition ->
                    onItemSelected(
                        item,
                        itemPosition
                    )
                }
                simplePickerView!!.bind(valueList) {
                    PickerSelectable(
                        it.id,
                        it.originalReference,
                        it.label,
                        value != null && value == it
                    )
                }
                simplePickerView!!.show()
            }
        } else {
            if (isEnabled) showPicker()
        }
    }

    /**
     * Takes focus before calling so the field is focused while the list is fetched; with no
     * listener a tap on an empty list does nothing.
     */
    private fun onListRequired() {
        if (onListRequiredListener != null) {
            requestFocus()
            onListRequiredListener!!.call()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showPicker() {
        val title: String
        // The title falls back to a resource string when there is no hint; the airport picker also
        // uses it as its cache key.
        title = if (binding.textInputLayout.hint != null) {
            binding.textInputLayout.hint.toString()
        } else {
            context.getString(R.string.button_select)
        }
        // Only the first element's type picks the activity, and the whole list is then cast to
        // that type.
        if (!valueList.isEmpty() && valueList[0] is PickerForAirportSelectable) {
            PickerForAirportActivity.list = valueList as List<PickerForAirportSelectable>
            PickerForAirportActivity.onAirportSelectedListener = { itemSelected, selectedItemPosition ->
                onItemSelected(itemSelected, selectedItemPosition)
            }
            PickerForAirportActivity.setCacheKey(title)
            // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an Activity.
            PickerForAirportActivityStarter.startWithFlags(context, title, Intent.FLAG_ACTIVITY_NEW_TASK)
        } else if (!valueList.isEmpty() && valueList[0] is PickerForAirlineSelectable) {
            PickerForAirlineActivity.list = valueList as List<PickerForAirlineSelectable>
            PickerForAirlineActivity.onAirlineSelectedListener = { itemSelected, selectedItemPosition ->
                onItemSelected(itemSelected, selectedItemPosition)
            }
            PickerForAirlineActivityStarter.startWithFlags(context, title, Intent.FLAG_ACTIVITY_NEW_TASK)
        } else if (!valueList.isEmpty() && valueList[0] is PickerWithInitialsSelectable) {
            PickerWithInitialsActivity.list = valueList as List<PickerWithInitialsSelectable>
            // Matches on id, not equality; -1 when nothing is chosen.
            val selectedItemPosition =
                if (value == null) -1 else Lists.indexOf(valueList) { it!!.id == value!!.id }
            PickerWithInitialsActivity.selectedItemPosition = selectedItemPosition
            PickerWithInitialsActivity.onItemSelectedListener = { itemSelected, selectedItemPosition ->
                onItemSelected(itemSelected, selectedItemPosition)
            }
            PickerWithInitialsActivityStarter.startWithFlags(context, title, Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            PickerActivity.list = valueList
            // Linear search by id: for ids [a, b, c] and a value with id b this gives 1; with no
            // match it stays -1.
            var selectedItemPosition = -1
            if (value != null) {
                var pos = 0
                for (selectable in valueList) {
                    if (selectable.id == value!!.id) {
                        selectedItemPosition = pos
                        break
                    }
                    pos += 1
                }
            }
            PickerActivity.selectedItemPosition = selectedItemPosition
            PickerActivity.onItemSelectedListener = { itemSelected, selectedItemPosition ->
                onItemSelected(itemSelected, selectedItemPosition)
            }
            // Only the generic picker receives the show callback.
            PickerActivity.onShowPickerListener = onShowPickerListener
            // Long lists open the picker with its search-oriented formatting
            val allowSearch = valueList.size >= Constants.MINIMUM_ELEMENTS_TO_SHOW_SEARCH_ON_PICKER
            PickerActivityStarter.startWithFlags(context, title, allowSearch, Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * Protected so subclasses can feed selections into the same listener.
     */
    protected fun onItemSelected(itemSelected: PickerSelectable, selectedItemPosition: Int) {
        onItemSelectedListener(itemSelected, selectedItemPosition)
    }

    fun onItemSelected(onItemSelectedListener: (item: PickerSelectable, itemPosition: Int) -> Unit) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    /**
     * A null model hides the field; any model that is not a PickerFieldViewModel leaves it
     * unchanged.
     */
    override fun update(fieldViewModel: FieldViewModel<*>?) {
        if (fieldViewModel == null) {
            visibility = View.GONE
            return
        }
        if (fieldViewModel is PickerFieldViewModel) {
            // Nulls are dropped, so picker positions index the filtered list.
            valueList = fieldViewModel.valueList?.filterNotNull() ?: emptyList()
            value = fieldViewModel.value
            if (value == null) {
                binding.textInputLayout.hint = originalHint
            } else {
                // Locale.ROOT keeps casing independent of the device language, marking the field
                // as filled.
                binding.textInputLayout.hint = originalHint.uppercase(Locale.ROOT)
            }
            setHintColor(fieldViewModel)
            binding.textInputLayout.isEnabled = fieldViewModel.enabled
            binding.editText.setText(value?.label)
            visibility = if (fieldViewModel.visible) View.VISIBLE else View.GONE
        }
    }

    fun onShowPickerListener(onShowPickerListener: () -> Unit) {
        this.onShowPickerListener = onShowPickerListener
    }

    /**
     * Passing null clears the action, after which taps on an empty list do nothing.
     */
    fun onListRequired(onListRequiredListener: Action0?) {
        this.onListRequiredListener = onListRequiredListener
    }
}
