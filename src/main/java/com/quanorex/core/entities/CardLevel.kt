/*
 * Pairs a current card level with the following level, both plain strings.
 */
package com.quanorex.core.entities

data class CardLevel( val level: String, val nextLevel: String)
