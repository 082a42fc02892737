/*
 * Three travel document kinds: DNI, PASSPORT and NONE.
 */
package com.quanorex.android.domain.user.traveldocuments.entities

enum class MyTravelDocType {
    DNI,
    PASSPORT,
    NONE
}
