/*
 * A mutable, Serializable holder of nullable strings plus a nullable list of nullable strings.
 */
package com.quanorex.user.bonds.domain

import java.io.Serializable

data class Plain (
    var partnerCode: String?,
    var title: String?,
    var subtitle: String?,
    var aviosText: String?,
    var dateInit: String?,
    var benefits: List<String?>?,
    var textButton: String?,
    var link: String?,
): Serializable
