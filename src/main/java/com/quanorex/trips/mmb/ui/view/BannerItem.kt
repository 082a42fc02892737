/*
 * One banner's title, description, image resource and click action.
 */
package com.quanorex.trips.mmb.ui.view

data class BannerItem(val title:String,
                      val description:String,
                      val src:Int,
                      val onClickListener: () -> Unit)
