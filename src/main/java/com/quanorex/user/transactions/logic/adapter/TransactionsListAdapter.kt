/*
 * Shows a paged list of transactions in a RecyclerView and lets the user expand a row to see its
 * award breakdown. The adapter inflates each row and hands every holder the shared click listener,
 * then binds each row's summary through `bindTo`. For a row whose identifier does not start with
 * "S", tapping it shows the activity's loading state and calls the listener on an IO thread. Back
 * on the main thread, it fills and animates open the detail section, or collapses it if it is
 * already open. `context` and `mListener` must be assigned before the list creates or binds its
 * first row.
 */
package com.quanorex.user.transactions.logic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.android.R
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.DateUtils
import com.quanorex.user.transactions.domain.Transaction
import com.quanorex.user.transactions.ui.TransactionsActivity
import java.text.NumberFormat
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionsListAdapter @Inject constructor(private val dateUtils: DateUtils) : PagedListAdapter<Transaction,
        TransactionsListAdapter.TransactionListViewHolder>(DIFF_CALLBACK) {

    /**
     * Passed to every `bindTo` call; row clicks cast it to `TransactionsActivity`, so it must be
     * that activity or an expanding click throws `ClassCastException`.
     */
    lateinit var context: Context
    /**
     * Read in `onCreateViewHolder`, so each holder keeps the listener that was set when it was
     * created; reassigning it later only reaches holders created afterwards.
     */
    lateinit var mListener: TransactionClickListener

    companion object {
        /**
         * Lets the paging list compute minimal updates: rows are matched by `identifier`, and a
         * matched row is rebound only if one of the listed fields differs by `equals`.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Transaction> = object : DiffUtil.ItemCallback<Transaction>() {

            override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
                return oldItem.identifier == newItem.identifier
            }

            override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
                // `identifier` is left out because `areItemsTheSame` has already matched it; a
                // field added to `Transaction` but not listed here will not trigger a rebind when
                // it changes.
                return oldItem.aviosAmount == newItem.aviosAmount &&
                        oldItem.baseAward == newItem.baseAward &&
                        oldItem.bonusAward == newItem.bonusAward &&
                        oldItem.cabinAward == newItem.cabinAward &&
                        oldItem.company == newItem.company &&
                        oldItem.date == newItem.date &&
                        oldItem.description == newItem.description &&
                        oldItem.eliteAmount == newItem.eliteAmount &&
                        oldItem.enhancementBonus == newItem.enhancementBonus &&
                        oldItem.frequentBonus == newItem.frequentBonus &&
                        oldItem.sectorType == newItem.sectorType &&
                        oldItem.minimumAwarding == newItem.minimumAwarding &&
                        oldItem.promotionalAward == newItem.promotionalAward &&
                        oldItem.registerBonus == newItem.registerBonus &&
                        oldItem.standardAward == newItem.standardAward &&
                        oldItem.tierAward == newItem.tierAward &&
                        oldItem.type == newItem.type
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionListViewHolder {
        // The view is inflated with `attachToRoot` false, because RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_transaction, parent, false)
        return TransactionListViewHolder(view, mListener)
    }

    override fun onBindViewHolder(holder: TransactionListViewHolder, position: Int) {
        // `getItem` returns null for a placeholder that has not loaded yet; such a position is
        // skipped, so a recycled holder keeps showing its previous content until a real item
        // arrives.
        getItem(position)?.let { holder.bindTo(it, context, dateUtils) }
    }

    /**
     * Falls back to 0 while no paged list has been submitted.
     */
    override fun getItemCount() = currentList?.size ?: 0

    interface TransactionClickListener {
        fun onTransactionClicked(transaction: Transaction)
    }

    /**
     * Looks up all row views once at creation, so binding only sets their content and visibility.
     */
    class TransactionListViewHolder(itemView: View, private val mListener: TransactionClickListener) :
        RecyclerView.ViewHolder(itemView) {
        val llItemMoreData = itemView.findViewById<LinearLayout>(R.id.llItemMoreData)
        private val itemTransactionIcon: ImageView = itemView.findViewById(R.id.itemTransactionIcon)
        private val itemTransactionType: CustomTextView = itemView.findViewById(R.id.itemTransactionType)
        private val itemTransactionDate: CustomTextView = itemView.findViewById(R.id.itemTransactionDate)
        private val itemTransactionDescription: CustomTextView =
            itemView.findViewById(R.id.itemTransactionDescription)
        private val itemTransactionPartner: CustomTextView = itemView.findViewById(R.id.itemTransactionPartner)
        private val itemTransactionAvios: CustomTextView = itemView.findViewById(R.id.itemTransactionAvios)
        private val itemTransactionEliteContainer = itemView.findViewById<LinearLayout>(R.id.itemTransactionEliteContainer)
        val dottedBarTransaction: ImageView = itemView.findViewById(R.id.dottedBarTransaction)
        val itemTransactionElite: CustomTextView = itemView.findViewById(R.id.itemTransactionElite)
        val llItemTransactionBase = itemView.findViewById<LinearLayout>(R.id.llItemTransactionBase)
        val llItemTransactionMinimum = itemView.findViewById<LinearLayout>(R.id.llItemTransactionMinimum)
        val llItemTransactionCabin = itemView.findViewById<LinearLayout>(R.id.llItemTransactionCabin)
        val llItemTransactionTier = itemView.findViewById<LinearLayout>(R.id.llItemTransactionTier)
        val llItemTransactionPromotional = itemView.findViewById<LinearLayout>(R.id.llItemTransactionPromotional)
        val llItemTransactionStandard = itemView.findViewById<LinearLayout>(R.id.llItemTransactionStandard)
        val llItemTransactionBonus = itemView.findViewById<LinearLayout>(R.id.llItemTransactionBonus)
        val llItemTransactionEnhancement = itemView.findViewById<LinearLayout>(R.id.llItemTransactionEnhancement)
        val llItemTransactionFrequent = itemView.findViewById<LinearLayout>(R.id.llItemTransactionFrequent)
        val llItemTransactionRegistration = itemView.findViewById<LinearLayout>(R.id.llItemTransactionRegistration)
        private val llItemTransactions = itemView.findViewById<LinearLayout>(R.id.llItemTransactions)
        val itemTransactionBase = itemView.findViewById<CustomTextView>(R.id.itemTransactionBase)
        val itemTransactionMinimum = itemView.findViewById<CustomTextView>(R.id.itemTransactionMinimum)
        val itemTransactionCabin = itemView.findViewById<CustomTextView>(R.id.itemTransactionCabin)
        val itemTransactionTier = itemView.findViewById<CustomTextView>(R.id.itemTransactionTier)
        val itemTransactionPromotional = itemView.findViewById<CustomTextView>(R.id.itemTransactionPromotional)
        val itemTransactionStandard = itemView.findViewById<CustomTextView>(R.id.itemTransactionStandard)
        val itemTransactionBonus = itemView.findViewById<CustomTextView>(R.id.itemTransactionBonus)
        val itemTransactionEnhancement = itemView.findViewById<CustomTextView>(R.id.itemTransactionEnhancement)
        val itemTransactionFrequent = itemView.findViewById<CustomTextView>(R.id.itemTransactionFrequent)
        val itemTransactionRegistration = itemView.findViewById<CustomTextView>(R.id.itemTransactionRegistration)
        val itemTransactionsMoreInfo = itemView.findViewById<ImageView>(R.id.itemTransactionsMoreInfo)
        /**
         * The transaction this holder last displayed; the delayed expand compares against it by
         * reference to detect that the holder was reused.
         */
        private var boundTransaction: Transaction? = null

        fun bindTo(transaction: Transaction, context: Context, dateUtils: DateUtils) {
            // Holders are recycled, so each bind closes the detail section and resets the arrow
            // that a previous item may have left open or rotated.
            llItemMoreData.visibility = View.GONE
            itemTransactionsMoreInfo.rotation = 0f
            boundTransaction = transaction
            itemTransactionIcon.setImageResource(getTransactionIconBySector(transaction.sectorType))
            itemTransactionType.update(getType(context, transaction.sectorType))
            itemTransactionDate.update(dateUtils.getLocalizedFullDate(transaction.date))
            itemTransactionDescription.update(transaction.description)
            itemTransactionPartner.update(transaction.company)
            itemTransactionAvios.update(
                getAviosFromSummary(transaction.aviosAmount)
            )
            // The elite block and dotted bar appear unless the elite text is exactly "0".
            // Non-`TIER_POINTS` amounts format to "0" and stay hidden, while a null amount yields
            // null and is shown.
            itemTransactionEliteContainer.visibility =
                if (getEliteFromSummary(transaction.eliteAmount) != "0") View.VISIBLE else View.GONE
            dottedBarTransaction.visibility =
                if (getEliteFromSummary(transaction.eliteAmount) != "0") View.VISIBLE else View.GONE
            itemTransactionElite.update(
                getEliteFromSummary(
                    transaction.eliteAmount
                )
            )
            // Requires a non-empty identifier, because `substring(0, 1)` throws on an empty
            // string; only a leading "S" disables expanding.
            val type = transaction.identifier.substring(0, 1)
            if (type != "S") {
                itemTransactionsMoreInfo.visibility = View.VISIBLE
                llItemTransactions.setOnClickListener { _ ->
                    val longDuration = context.resources.getInteger(android.R.integer.config_shortAnimTime)
                    AndroidUtils.measureHeight(llItemMoreData)
                    if (llItemMoreData.visibility == View.GONE) {
                        (context as TransactionsActivity).showLoading()
                        // A new scope is created for each click and is not tied to the activity
                        // lifecycle, which is why the main-thread block checks the activity state
                        // before touching views.
                        CoroutineScope(Dispatchers.IO).launch {
                            // Runs the click listener on an IO thread, so the listener must not
                            // touch views directly.
                            preClick(transaction)
                            withContext(Dispatchers.Main) {
                                val activity = context as TransactionsActivity
                                // Skipped when the activity is gone or the holder now shows another item.
                                if (activity.isFinishing || activity.isDestroyed) return@withContext
                                // Loading is hidden before the identity check, so the spinner
                                // clears even when the row was recycled while the call ran.
                                activity.hideLoading()
                                if (boundTransaction !== transaction) return@withContext
                                // Each detail row is hidden only when its text is exactly "0".
                                // This includes amounts in any currency other than `AVIOS`, which
                                // `getBaseFromSummary` turns into "0"; a null amount produces null
                                // and leaves the row visible.
                                llItemTransactionBase.visibility =
                                    checkZeroString(getBaseFromSummary(transaction.baseAward))
                                llItemTransactionMinimum.visibility =
                                    checkZeroString(getBaseFromSummary(transaction.minimumAwarding))
                                llItemTransactionCabin.visibility =
                                    checkZeroString(getBaseFromSummary(transaction.cabinAward))
                                llItemTransactionTier.visibility =
                                    checkZeroString(getBaseFromSummary(transaction.tierAward))
                                llItemTransactionPromotional.visibility =
                                    checkZeroString(getBaseFromSummary(transaction.promotionalAward))
                                llItemTransactionStandard.visibility =
                                    checkZeroString(getBaseFromSummary(transaction.standardAward))
                                llItemTransactionBonus.visibility =
                                    checkZeroString(getBaseFromSummary(transaction.bonusAward))
                                llItemTransactionEnhancement.visibility =
                                    checkZeroString(getBaseFromSummary(transaction.enhancementBonus))
                                llItemTransactionFrequent.visibility =
                                    checkZeroString(getBaseFromSummary(transaction.frequentBonus))
                                llItemTransactionRegistration.visibility =
                                    checkZeroString(getBaseFromSummary(transaction.registerBonus))

                                // Measured after the rows' visibility is set, so the expanded height fits them
                                val expandHeight = AndroidUtils.measureHeight(llItemMoreData)
                                // Recomputed after the expand height is measured, so the bar's
                                // visibility does not affect that measurement.
                                dottedBarTransaction.visibility =
                                    checkZeroString(getEliteFromSummary(transaction.eliteAmount))

                                itemTransactionElite.update(
                                    getEliteFromSummary(transaction.eliteAmount)
                                )

                                itemTransactionBase.update(getBaseFromSummary(transaction.baseAward))
                                itemTransactionMinimum.update(
                                    getBaseFromSummary(transaction.minimumAwarding)
                                )
                                itemTransactionCabin.update(getBaseFromSummary(transaction.cabinAward))
                                itemTransactionTier.update(getBaseFromSummary(transaction.tierAward))
                                itemTransactionPromotional.update(
                                    getBaseFromSummary(transaction.promotionalAward)
                                )
                                itemTransactionStandard.update(
                                    getBaseFromSummary(transaction.standardAward)
                                )
                                itemTransactionBonus.update(getBaseFromSummary(transaction.bonusAward))
                                itemTransactionEnhancement.update(
                                    getBaseFromSummary(transaction.enhancementBonus)
                                )
                                itemTransactionFrequent.update(
                                    getBaseFromSummary(transaction.frequentBonus)
                                )
                                itemTransactionRegistration.update(
                                    getBaseFromSummary(transaction.registerBonus)
                                )
                                // Animates the section open to the height measured after all row
                                // visibilities were set.
                                AndroidUtils.expand(llItemMoreData, longDuration, expandHeight, null)
                                // Starts the arrow from 0 so the 180° turn ends pointing up.
                                itemTransactionsMoreInfo.rotation = -0f
                                AndroidUtils.rotate(itemTransactionsMoreInfo, 180f)
                            }
                        }
                    } else {
                        // Reached when the section is already open; it collapses to 0 height and
                        // turns the arrow from 180° back to 0.
                        AndroidUtils.collapse(llItemMoreData, longDuration, 0)
                        itemTransactionsMoreInfo.rotation = 180f
                        AndroidUtils.rotate(itemTransactionsMoreInfo, -180f)
                    }
                }
            } else {
                itemTransactionsMoreInfo.visibility = View.GONE
                // Clears any listener left over from a previous item, so a recycled "S" row does
                // not expand.
                llItemTransactions.setOnClickListener(null)
            }
        }

        /**
         * Returns `GONE` only for the exact string "0"; null, an empty string and any other text
         * (for example "1,200") give `VISIBLE`. It compares the already formatted text, so it
         * depends on zero formatting as "0".
         */
        fun checkZeroString(data: String?): Int {
            return if (data == "0" && !data.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        /**
         * Sector names that are not listed, including unexpected casing, fall back to the
         * other-services icon.
         */
        private fun getTransactionIconBySector(sectorCode: String): Int {
            return when (sectorCode) {
                "Flights" -> R.drawable.ic_plane_red
                "Hotels" -> R.drawable.ic_more_hotels
                "Cars" -> R.drawable.ic_more_cars
                "Leisure" -> R.drawable.ic_leisure
                "Wellness" -> R.drawable.ic_healthy
                "Shopping" -> R.drawable.ic_shopping
                "Finance" -> R.drawable.ic_financial
                "Other Services" -> R.drawable.ic_other_services
                else -> R.drawable.ic_other_services
            }
        }

        /**
         * Unlisted sectors fall back to the other-services label, matching the icon fallback.
         */
        private fun getType(context: Context, sectorCode: String): String {
            return when (sectorCode) {
                "Flights" -> context.resources.getString(R.string.label_flights)
                "Hotels" -> context.resources.getString(R.string.label_hotels)
                "Cars" -> context.resources.getString(R.string.label_coches)
                "Leisure" -> context.resources.getString(R.string.label_leisure)
                "Wellness" -> context.resources.getString(R.string.label_wellness)
                "Shopping" -> context.resources.getString(R.string.label_shopping)
                "Finance" -> context.resources.getString(R.string.label_finance)
                "Other Services" -> context.resources.getString(R.string.label_other_services)
                else -> context.resources.getString(R.string.label_other_services)
            }
        }

        /**
         * `equals` on a nullable string returns false for null, so a missing amount, currency or
         * code becomes 0 and is shown as "0". When the code is `AVIOS` but `amount` is null, the
         * result is null. Example: `AVIOS` 1200 gives "1,200" in an English locale.
         */
        private fun getAviosFromSummary(transactionSummaries: Transaction.MonetaryAmount?): String? {
            val avios = if (transactionSummaries?.currency?.currencyCode.equals("AVIOS")) {
                transactionSummaries?.amount
            } else {
                0
            }
            return avios?.let {
                getFormattedAmount(it)
            }
        }

        /**
         * Same rule as the Avios summary, but it keeps only `TIER_POINTS` amounts. The summary row
         * and the expanded detail both use its "0" result to hide the elite parts.
         */
        fun getEliteFromSummary(transactionSummaries: Transaction.MonetaryAmount?): String? {
            val elite = if (transactionSummaries?.currency?.currencyCode.equals("TIER_POINTS")) {
                transactionSummaries?.amount
            } else {
                0
            }
            return elite?.let {
                getFormattedAmount(it)
            }
        }

        /**
         * Same rule as `getAviosFromSummary`: only `AVIOS` amounts are kept, and anything else
         * becomes "0", which hides that detail row.
         */
        fun getBaseFromSummary(transactionSummaries: Transaction.MonetaryAmount?): String? {
            val base = if (transactionSummaries?.currency?.currencyCode.equals("AVIOS")) {
                transactionSummaries?.amount
            } else {
                0
            }
            return base?.let {
                getFormattedAmount(it)
            }
        }

        private fun getFormattedAmount(amount: Int): String {
            // Formats with the device's default locale, so grouping separators vary, for example
            // "1,200" or "1.200".
            return NumberFormat.getNumberInstance().format(amount)
        }

        /**
         * Called from the IO coroutine in the click handler, so the listener receives the
         * transaction off the main thread.
         */
        fun preClick(transaction: Transaction) {
            this.mListener.onTransactionClicked(transaction)
        }
    }
}
