/*
 * One option: id for matching, display text, and selected state.
 */
package com.quanorex.common.filter.logic.viewModels

data class FilterOptionViewModel(
        val id: String, val text: String, val selected: Boolean
)
