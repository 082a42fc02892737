/*
 * Pairs a button label with an Int image value, and neither may be null.
 */
package com.quanorex.common.viewModels

class ButtonControlItem(val text: String, val image: Int)
