/*
 * Renders plain cards, each with a partner icon chosen by partner code, a title, an optional
 * subscription date line, a subtitle, an optional action button and an optional nested list of
 * benefit bullets. The caller must set list, context and callbackClick before the adapter is
 * shown. list drives getItemCount, context supplies the date label and the nested bullet list, and
 * callbackClick receives the link when the button is tapped.
 */
package com.quanorex.user.bonds.logic.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewPlainBinding
import com.quanorex.core.utils.DateUtils
import com.quanorex.user.bonds.domain.Plain
import javax.inject.Inject
import org.joda.time.LocalDate

class PlainListAdapter @Inject constructor(
    val dateUtils: DateUtils
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CallbackClickAdapter {
        fun onLinkClick(link: String)
    }

    lateinit var callbackClick: CallbackClickAdapter
    lateinit var context: Context
    lateinit var list: List<Plain>


    inner class PlainItemViewHolder(val binding: ItemViewPlainBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(itemInfo: Plain) {
            with(binding) {

                iconPlain.setImageResource(getImage(itemInfo.partnerCode))
                titlePlain.text = itemInfo.title

                // The date line is written only when dateInit is present. Otherwise it is
                // cleared.
                with(itemInfo.dateInit) {
                    if (this != null) datePlain.text =
                        context.getString(R.string.label_subscriberd_since) + " " + this.toDateFull()
                    else datePlain.text = ""
                }

                percentPlain.text = itemInfo.subtitle

                // Visibility is set in both branches because holders are recycled; otherwise a row
                // that earlier showed a button would keep showing it.
                if (itemInfo.textButton.isNullOrBlank()) {
                    textButtonPlain.visibility = View.GONE
                    divider2.visibility = View.GONE
                } else {
                    textButtonPlain.visibility = View.VISIBLE
                    divider2.visibility = View.VISIBLE
                    textButtonPlain.text = itemInfo.textButton
                }

                // The listener is attached on every bind, but the callback fires only when the
                // card has a non-blank link, so a visible button with no link does nothing.
                textButtonPlain.onClicked {
                    if (!itemInfo.link.isNullOrBlank()) {
                        callbackClick.onLinkClick(itemInfo.link!!)
                    }
                }

                if (itemInfo.benefits.isNullOrEmpty()) {
                    divider1.visibility = View.GONE
                    bulletsList.visibility = View.GONE
                } else {
                    divider1.visibility = View.VISIBLE
                    bulletsList.visibility = View.VISIBLE
                    // Null entries are dropped before the bullets are shown.
                    fillAdapterBullet(binding, itemInfo.benefits.orEmpty().filterNotNull())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemViewPlainBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlainItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemInfo = list[position]
        (holder as PlainItemViewHolder).bind(itemInfo)

    }

    /**
     * Builds a new BulletAdapter and vertical LinearLayoutManager for the row's nested list on
     * each call, replacing whatever the recycled row held.
     */
    fun fillAdapterBullet(binding: ItemViewPlainBinding, list: List<String>) {
        val adapterBullets = BulletAdapter(list, context)
        binding.bulletsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.bulletsList.adapter = adapterBullets

    }

    // Expects "yyyy-MM-dd"; falls back to "dd/MM/yyyy", then to the raw string.
    fun String.toDateFull(): String {
        // Reads the year from characters 0-3, the month from 5-6 and the day from 8-9, then
        // formats the date through dateUtils, returning the original string when that gives null.
        return try {

            this.substring(0, 4).toInt().let { year ->
                this.substring(5, 7).toInt().let { month ->
                    this.substring(8, 10).toInt().let { day ->
                        dateUtils.getFullDateRegionDependent(LocalDate(year, month, day)) ?: this
                    }
                }
            }

        } catch (e: Exception) {
            // Reached when a slice is not a number or LocalDate rejects the values, such as month
            // 13; the same three slices are then reordered as day, month and year.
            try {
                this.substring(8, 10) + "/" + this.substring(5, 7) + "/" + this.substring(0, 4)
            } catch (e: Exception) {
                // A string shorter than 10 characters makes substring throw, so it is returned
                // unchanged.
                this
            }
        }
    }


    /**
     * Three known partner codes map to their vertical logos; null or any other code gets the
     * placeholder drawable.
     */
    fun getImage(plain: String?): Int {

        return when (plain) {
            "IBC" -> R.drawable.ic_partner_iberia_cards_vertical
            "SUN" -> R.drawable.ic_partner_university_vertical
            "SAN" -> R.drawable.ic_partner_santander_vertical

            else -> R.drawable.ic_partner_placeholder
        }
    }


}
