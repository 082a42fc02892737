/*
 * Builds a value of type T from a domain entity of type D.
 */
package com.quanorex.android.domain.core

interface DomainSerializable<D, T> {

    fun fromDomain(entity: D): T

}
