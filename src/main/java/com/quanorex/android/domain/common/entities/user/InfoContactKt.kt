/*
 * Reports whether an InfoContact has all three contact fields filled in.
 */
@file:JvmName("InfoContactKt")

package com.quanorex.android.domain.common.entities.user

/**
 * Whitespace-only text still counts as filled, since only emptiness is checked.
 */
fun InfoContact.isDataCompleted(): Boolean =
    email.isNotEmpty() && prefixPhoneCode.isNotEmpty() && phoneNumber.isNotEmpty()
