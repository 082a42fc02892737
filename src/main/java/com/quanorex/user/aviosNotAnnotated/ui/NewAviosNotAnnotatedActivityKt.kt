/*
 * Status values that presenter state holds to switch form editing/confirmation.
 */
@file:JvmName("NewAviosNotAnnotatedActivityKt")

package com.quanorex.user.aviosNotAnnotated.ui

var STATUSFILL: String = "fill"

var STATUSCONFIRM: String = "confirm"
