/*
 * Nullable data holder for partner detail: image, title, bullet descriptions and an info text with
 * link, any of which may be absent.
 */
package com.quanorex.core.services.loc.responses.entities

data class PartnerDetail (
    val img: String?,
    val title: String?,
    val bullets: List<Bullet>?,
    val info: Info?
) {
    data class Bullet (
        val description: String?
    )

    data class Info (
        val text: String?,
        val link: String?
    )
}
