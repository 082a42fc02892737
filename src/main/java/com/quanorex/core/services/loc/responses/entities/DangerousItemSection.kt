/*
 * Groups dangerous items under a title and subtitle; description lines, image and items may be
 * null.
 */
package com.quanorex.core.services.loc.responses.entities

class DangerousItemSection(
    val description: List<String>?,
    val title: String,
    val subtitle:String,
    val img: String?,
    val items: List<DangerousItem>?
)
