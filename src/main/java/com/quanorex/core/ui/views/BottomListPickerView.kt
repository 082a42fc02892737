/*
 * A bottom dialog that shows a list of T as selectable rows made by a caller-supplied converter,
 * then reports the user's choice to listeners. Callers must use the bind overload that takes a
 * converter, after the views are bound and before any tap. A row tap clears every selected flag,
 * marks the tapped row, redraws and notifies the item listener. Submit passes the first selected
 * item and its index to the submit listener. Close and back call the close listener and dismiss
 * only when cancelable is set.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.quanorex.android.R
import com.quanorex.common.picker.view.SelectablePickerItemView
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.views.collection.ImpCollectionView
import com.quanorex.core.utils.Lists

import rx.functions.Action0
import rx.functions.Action2
import rx.functions.Func1

class BottomListPickerView<T : Any> : BottomDialog<List<T>> {

  @JvmField
  @BindView(R.id.collectionView)
  var collectionView: ImpCollectionView<SelectablePickerItemView, PickerSelectable>? = null
  @JvmField
  @BindView(R.id.closeDialogButton)
  var closeDialogButton: ImageView? = null
  @JvmField
  @BindView(R.id.submitDialogButton)
  var submitDialogButton: CustomTextButton? = null
  @JvmField
  @BindView(R.id.dialogTitleView)
  var dialogTitleView: TextView? = null

  /**
   * Kept index-aligned with selectableList: row i of the picker stands for originalList[i], and
   * every lookup goes through that shared index.
   */
  private var originalList: List<T>? = null
  private var selectableList: List<PickerSelectable>? = null
  private var onItemSelectedListener: Action2<T, Int>? = null
  private var onCloseButtonClickListener: Action0? = null
  private var onSubmitButtonListener: Action2<T, Int>? = null
  private var dismissOnSubmit = false
  private var dismissOnPick = false
  private var cancelable = false

  fun setDismissOnSubmit(dismissOnSubmit: Boolean) {
    this.dismissOnSubmit = dismissOnSubmit
  }

  constructor(context: Context) : super(context)

  private fun onSubmitButtonClick() {
    onSubmitButtonListener?.call(getSelectedItem(), getIndexOfSelectedItem())
    if (dismissOnSubmit) dismiss()
  }

  private fun onItemClicked(position: Int) {
    // Clearing every flag before setting one leaves a single selected row, so
    // getSelectedSelectable's firstOrNull finds the tapped row.
    Lists.each(selectableList) { it!!.selected = false }
    selectableList!![position].selected = true
    collectionView?.update()
    onItemSelectedListener?.call(originalList!![position], position)
    if (dismissOnPick) dismiss()
  }

  override fun bind(list: List<T>) {
    // The one-argument bind has no way to build picker rows, so it refuses and points callers at
    // the converter overload.
    throw RuntimeException("Use bind list, converter")
  }

  fun bind(list: List<T>?, selectableConverter: Func1<T, PickerSelectable>) {
    originalList = list
    selectableList = list?.map { selectableConverter.call(it) }
    collectionView?.setList(selectableList!!) { SelectablePickerItemView(context) }
    // A null click position is treated as row 0.
    collectionView?.setOnItemClickListener { onItemClicked(it ?: 0) }
    submitDialogButton!!.setOnClickListener { onSubmitButtonClick() }
    closeDialogButton!!.setOnClickListener { onCloseClick() }

    // Scrolls to the first row that the converter already marked as selected, and only when the
    // returned index is not negative.
    Lists.indexOf(selectableList, PickerSelectable::selected).takeIf { it >= 0 }?.let { collectionView?.scrollToPosition(it) }
  }

  override fun getLayout(): Int = R.layout.view_list_picker

  fun setTitle(title: String?) {
    dialogTitleView!!.text = title
  }

  fun onItemSelected(onItemSelectedListener: Action2<T, Int>?) {
    this.onItemSelectedListener = onItemSelectedListener
  }

  fun onClose(listener: Action0) {
    this.onCloseButtonClickListener = listener
    // This replaces the click handler set in bind, so the close button now only calls the listener
    // and no longer dismisses when cancelable, while back still goes through onCloseClick.
    closeDialogButton!!.setOnClickListener { listener.call() }
  }

  override fun onBackClick(): Boolean {
    onCloseClick()
    return super.onBackClick()
  }

  private fun onCloseClick() {
    onCloseButtonClickListener?.call()
    if (cancelable) dismiss()
  }

  fun onSubmit(listener: Action2<T, Int>?) {
    this.onSubmitButtonListener = listener
  }

  private fun getSelectedItem(): T? {
    return getSelectedSelectable()?.let {
      // The selected row's index is mapped back to the original item, for example selected row 2
      // gives originalList[2].
      originalList!![selectableList!!.indexOf(it)]
    }
  }

  /**
   * With nothing selected this gives 0 while getSelectedItem gives null, so submit then reports
   * (null, 0).
   */
  private fun getIndexOfSelectedItem(): Int = getSelectedSelectable()?.let { selectableList!!.indexOf(it) } ?: 0

  private fun getSelectedSelectable(): PickerSelectable? {
    return selectableList?.firstOrNull { it.selected }
  }

  override fun setCancelable(cancelable: Boolean) {
    this.cancelable = cancelable
  }

  fun setDismissOnPick(dismissOnPick: Boolean) {
    this.dismissOnPick = dismissOnPick
    // Passing false later does not make the submit button visible again.
    if (dismissOnPick) hideSubmitButton()
  }

  private fun hideSubmitButton() {
    submitDialogButton!!.visibility = View.GONE
  }

  override fun onShow(dialogInterface: DialogInterface) {
    //Noop
  }
}
