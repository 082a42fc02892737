/*
 * Holds a section title and an optional value, which defaults to null.
 */
package com.quanorex.common.viewModels

class NavigateToSectionViewModel(
    val title: String,
    val value: String?= null
)
