/*
 * Holds the ordered grid rows, each a MoreItemViewModel with up to two items.
 */
package com.quanorex.common.more.logic.viewModels

data class MoreViewModel(val moreItemList: List<MoreItemViewModel>)
