/*
 * All filter groups in display order, plus the submit button label.
 */
package com.quanorex.common.filter.logic.viewModels

data class FilterViewModel(val filters: List<FilterOptionsListViewModel>, val submitText: String)
