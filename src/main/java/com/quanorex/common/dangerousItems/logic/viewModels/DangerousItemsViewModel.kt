/*
 * Holds two separate lists of section models for the dangerous-items screen.
 */
package com.quanorex.common.dangerousItems.logic.viewModels

data class DangerousItemsViewModel(val sectionWithItemsViewModel: List<DangerousItemSectionViewModel>, val dangerousItemWithNoItems: List<DangerousItemSectionViewModel>)
