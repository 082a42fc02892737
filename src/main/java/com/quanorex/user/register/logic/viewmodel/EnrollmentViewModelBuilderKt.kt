/*
 * Declares four document-type code strings as a top-level array.
 */
@file:JvmName("EnrollmentViewModelBuilderKt")

package com.quanorex.user.register.logic.viewmodel

val VALID_DOCUMENT_TYPES = arrayOf("4", "5", "6", "10")
