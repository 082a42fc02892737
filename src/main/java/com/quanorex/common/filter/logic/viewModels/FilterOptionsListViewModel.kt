/*
 * A titled group of options; the title is also the submit key.
 */
package com.quanorex.common.filter.logic.viewModels

data class FilterOptionsListViewModel(val options: List<FilterOptionViewModel>, val filterTitle: String)
