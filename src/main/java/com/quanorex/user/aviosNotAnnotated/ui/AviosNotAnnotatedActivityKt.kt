/*
 * Holds one private file-level constant of zero, under the JVM class name
 * AviosNotAnnotatedActivityKt.
 */
@file:JvmName("AviosNotAnnotatedActivityKt")

package com.quanorex.user.aviosNotAnnotated.ui

private const val EMPTY_SIZE = 0
