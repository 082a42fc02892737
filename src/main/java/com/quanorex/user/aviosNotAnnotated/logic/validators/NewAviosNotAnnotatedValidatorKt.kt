/*
 * Shared minimum length used by the form validator's text checks.
 */
@file:JvmName("NewAviosNotAnnotatedValidatorKt")

package com.quanorex.user.aviosNotAnnotated.logic.validators

const val INPUT_TEXT_MIN_LENGTH = 2
