/*
 * Converts each map entry to an item: the key becomes the id, the value becomes the label, and the
 * key-value Pair is the reference.
 */
@file:JvmName("PickerSelectableKt")

package com.quanorex.core.models

fun HashMap<String, String>.asPickerSelectable(): List<PickerSelectable> =
       this.toList().map { PickerSelectable(it.first, it, it.second) }
