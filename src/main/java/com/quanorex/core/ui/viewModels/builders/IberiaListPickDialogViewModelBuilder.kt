/*
 * Wraps a dialog title, the (Int, String) pairs to list, the callback run with the chosen pair and
 * the cancelable flag into a new IberiaListPickDialogViewModel; nothing is stored between calls.
 */
package com.quanorex.core.ui.viewModels.builders

import android.util.Pair
import com.quanorex.core.utils.IberiaListPickDialogViewModel
import rx.functions.Action1

class IberiaListPickDialogViewModelBuilder {
    companion object {
        fun build(
            title: String,
            valueList: List<Pair<Int, String>>,
            onItemSelectedListener: Action1<Pair<Int, String>>,
            cancelable: Boolean
        ): IberiaListPickDialogViewModel {
            return IberiaListPickDialogViewModel(title, valueList, onItemSelectedListener, cancelable)
        }
    }
}
