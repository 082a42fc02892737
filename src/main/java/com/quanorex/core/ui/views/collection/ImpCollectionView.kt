/*
 * A RecyclerView that lays rows out with a LinearLayoutManager and fills them from a list of view
 * models through CollectionViewAdapter. Callers give the list and an item view factory to setList,
 * or to setListOneByOne to add rows one at a time on the main thread. Row clicks go from the
 * adapter to onItemClick, which reports the index and the matching view model to whichever
 * listeners are set. Orientation comes from an XML attribute, and scrolling can be turned off by
 * swapping in a non-scrolling layout manager.
 */
package com.quanorex.core.ui.views.collection

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.android.R
import com.quanorex.core.ui.base.ImpItemView
import com.quanorex.core.utils.Lists
import rx.functions.Action1
import rx.functions.Func0
import rx.functions.Func1
import java.util.ArrayList
import java.util.Locale
import kotlin.math.max

open class ImpCollectionView<IV : ImpItemView<VM, *>, VM> : RecyclerView {

    private var _adapter: Adapter<ItemViewViewHolder<IV, VM>>? = null
    /**
     * Runs the delayed one-by-one insertions; it is cleared at the start of each new list so
     * pending insertions stop.
     */
    private val insertHandler = Handler(Looper.getMainLooper())
    private var onItemClickListener: Action1<Int>? = null
    private var onItemSelectedListener: Action1<VM>? = null
    protected var viewModels: List<VM>? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,
        attrs,
        defStyle) {
        init(attrs)
    }

    /**
     * Finds the item by equality in the full list last set, then scrolls the layout manager to
     * that index.
     */
    fun navigateTo(item: VM) {
        if (adapter != null) {
            (viewModels?.indexOf(item))?.let {
                layoutManager!!.scrollToPosition(it)
            }
        }
    }

    fun update() {
        adapter?.notifyDataSetChanged()
    }

    fun disableScroll() {
        layoutManager = NonScrollableLinearLayoutManager(context)
    }

    fun disableScroll(orientation: Int) {
        layoutManager = NonScrollableLinearLayoutManager(context, orientation, false)
    }

    fun scrollable(scrollable: Boolean) {
        if (!scrollable)
            // Wraps the current layout manager, which must be a LinearLayoutManager; passing true
            // leaves the layout manager unchanged.
            layoutManager = NonScrollableLinearLayoutManager(context, layoutManager as LinearLayoutManager)

    }

    fun forEachChild(func: Action1<IV>) {
        val count = childCount
        for (i in 0 until count) {
            func.call(getChildAt(i) as IV)
        }
    }

    fun <T> mapChild(func: Func1<IV, T>): ArrayList<T> {
        val res = ArrayList<T>()
        val count = childCount
        for (i in 0 until count) {
            res.add(func.call(getChildAt(i) as IV))
        }
        return res
    }

    private fun init(attrs: AttributeSet?) {
        config(attrs)
        afterInit()
    }

    protected open fun afterInit() {
    }

    protected fun config(attrs: AttributeSet?) {
        overScrollMode = OVER_SCROLL_NEVER
        // Reads the first attribute of the ImpCollectionView styleable as a string: "horizontal"
        // in any case gives HORIZONTAL, any other value gives VERTICAL, and no attrs or no value
        // also gives VERTICAL.
        val orientationPreference = attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ImpCollectionView, 0, 0)
            typedArray.getString(0).also { typedArray.recycle() }
                ?.let {
                    if (it.lowercase(Locale.getDefault()) == "horizontal") HORIZONTAL else VERTICAL
                }
        } ?: VERTICAL

        val layoutManager = LinearLayoutManager(context, orientationPreference, false)
        setLayoutManager(layoutManager)
    }

    fun setList(viewModels: List<VM>, itemViewFactory: Func0<IV>) {
        // Cancels insertions still pending from an earlier setListOneByOne so they don't reach the
        // new adapter.
        insertHandler.removeCallbacksAndMessages(null)
        this.viewModels = viewModels
        _adapter = getCollectionAdapter(viewModels,
            itemViewFactory)
        _adapter!!.let { setListeners(it) }
        adapter = _adapter
    }

    fun setListOneByOne(viewModels: List<VM>, itemViewFactory: Func0<IV>) {
        insertHandler.removeCallbacksAndMessages(null)
        this.viewModels = viewModels
        // The adapter keeps this same list, so adding to it later and notifying the insert makes
        // each new row appear.
        val startingEmptyList = Lists.empty<VM>()
        _adapter = getCollectionAdapter(startingEmptyList,
            itemViewFactory)
        adapter = _adapter
        _adapter!!.let { setListeners(it) }
        addItemsOneByOne(startingEmptyList, viewModels)
    }

    // Inserts the items one at a time, with a delay that shrinks as the list grows
    private fun addItemsOneByOne(items: MutableList<VM>, viewModels: List<VM>) {
        val currentPosition = items.size
        if (viewModels.size == currentPosition) return
        // For example, the first item waits 100 ms, then 90 ms with one item shown, 50 ms with
        // five, and 0 ms from ten onwards.
        val delay: Int = items.size.let {
            if (it == 0) {
                insertHandler.postDelayed({
                    items.add(viewModels[currentPosition])
                    this.adapter!!.notifyItemInserted(currentPosition)
                    // Each insertion schedules the next, so the chain ends when the shown list is
                    // as long as the full list.
                    addItemsOneByOne(items, viewModels)
                }, (100).toLong())
                return
            }
            max(100 - it * 10, 0)
        }
        insertHandler.postDelayed({
            items.add(viewModels[currentPosition])
            this.adapter!!.notifyItemInserted(currentPosition)
            addItemsOneByOne(items, viewModels)
        }, delay.toLong())
    }

    private fun getCollectionAdapter(
        viewModels: List<VM>,
        itemViewFactory: Func0<IV>,
    ): Adapter<ItemViewViewHolder<IV, VM>> = CollectionViewAdapter(viewModels,
        itemViewFactory)


    private fun setListeners(adapter: Adapter<ItemViewViewHolder<IV, VM>>) {
        // Only CollectionViewAdapter offers a click listener, so other adapters get none.
        if (adapter is CollectionViewAdapter<*, *>) {
            adapter.setOnItemClickListener(object : Action1<Int> {
                override fun call(t: Int?) {
                    onItemClick(t)
                }
            })
        }
    }

    /**
     * The index is the shown position; with one-by-one loading, items are appended in order, so it
     * still matches the full list held in viewModels.
     */
    private fun onItemClick(integer: Int?) {
        onItemClickListener?.let {
            it.call(integer)
        }
        onItemSelectedListener?.let {
            it.call(viewModels!![integer!!])
        }
    }

    fun setOnItemClickListener(onItemClickListener: Action1<Int>?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemSelectedListener(onitemSelectedListener: Action1<VM>?) {
        onItemSelectedListener = onitemSelectedListener
    }
}
