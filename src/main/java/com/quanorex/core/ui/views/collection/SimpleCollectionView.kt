/*
 * Shows one child per view model in a vertical LinearLayoutCompat. The setList variants clear the
 * old children and build new ones with the caller's factory, then set each child's index and bind
 * its model. They also attach a click handler that reports the index and the model to two optional
 * listeners. update and updateWithDividers rebind the existing children when the new list matches
 * the stored one, and rebuild them otherwise.
 */
package com.quanorex.core.ui.views.collection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.quanorex.android.R
import com.quanorex.common.views.SliceMMBInfoItemView
import com.quanorex.core.utils.Lists

class SimpleCollectionView<IV, VM> : LinearLayoutCompat
        where IV : SimpleItemView<VM, *> {

    constructor(context: Context) : super(context) { init(null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(attrs) }

    private var viewModels: List<VM>? = null
    fun <T> mapChild(func: (IV) -> T) : ArrayList<T> {
        val res = ArrayList<T>()
        for (i in 0 until childCount) {
            res.add(func(getItemViewAt(i)))
        }
        return res
    }

    private var onItemClickedListener: ((Int) -> Unit)? = null
    private var onItemSelectedListener: ((VM) -> Unit)? = null
    // Passed, along with the child's index, only to SliceMMBInfoItemView children built by the
    // no-argument-factory setList.
    private var onViewItemClickedListener: ((list: List<String>) -> Unit)? = null

    // A click reports the index first and then the view model; either listener may be unset.
    private fun onItemSelected(i: Int, vm: VM) {
        onItemClickedListener?.invoke(i)
        onItemSelectedListener?.invoke(vm)
    }

    fun setOnItemClickListener(onItemClickedListener: (Int) -> Unit) {
        this.onItemClickedListener = onItemClickedListener
    }

    fun setOnItemSelectedListener(onItemSelectedListener: (VM) ->  Unit) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    fun setOnViewItemClickListener(onItemClickedListener: (List<String>) -> Unit) {
        this.onViewItemClickedListener = onItemClickedListener
    }

    private fun init(attrs: AttributeSet?) {
        orientation = orientation()
        showToolsViews(attrs)
        afterInit()
    }

    // Only in the layout editor, and only with attributes: inflates the layout named by the first
    // SimpleCollectionView attribute twice, as a preview.
    private fun showToolsViews(attrs: AttributeSet?) {
        if (isInEditMode && attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.SimpleCollectionView, 0, 0).apply {
                getResourceId(0, 0).let {
                    if (it != 0) {
                        addView(View.inflate(context, it, null))
                        addView(View.inflate(context, it, null))
                        requestLayout()
                    }
                }
            }
        }
    }

    protected open fun afterInit() {
    }

    @Suppress("DEPRECATION")
    protected open fun orientation() = LinearLayoutCompat.VERTICAL

    // An empty list leaves the view with no children.
    fun setList(viewModels: List<VM>, itemViewFactory: () -> IV) {
        this.viewModels = viewModels
        removeAllViews()
        val size = viewModels.size
        for (i in 0 until size) {
            val itemView = itemViewFactory()
            val vm = viewModels[i]
            itemView.setIndex ( i )
            itemView.bind(vm)
            addView(itemView as View)
            itemView.setOnClickListener { onItemSelected(i, vm) }

            // The listener's value at this moment is handed over, so setOnViewItemClickListener
            // must be called before setList to reach these children.
            if (itemView is SliceMMBInfoItemView) {
                itemView.setListener(onViewItemClickedListener, i)
            }
        }
        requestLayout()
    }


    // Same as the setList above, except that the factory receives each view model and
    // SliceMMBInfoItemView gets no listener.
    fun setList(viewModels: List<VM>, itemViewFactory: (VM) -> IV) {
        this.viewModels = viewModels
        removeAllViews()
        val size = viewModels.size
        for (i in 0 until size) {
            val vm = viewModels[i]
            val itemView = itemViewFactory(vm)
            itemView.setIndex(i)
            itemView.bind(vm)
            addView(itemView as View)
            itemView.setOnClickListener { onItemSelected(i, vm) }
        }
        requestLayout()
    }

    // Each item view must be a LinearLayoutCompat. All but the last show an end divider: with 3
    // models, items 0 and 1 get SHOW_DIVIDER_END and item 2 gets none.
    fun setListWithDividers(viewModels: List<VM>, itemViewFactory: () -> IV) {
        this.viewModels = viewModels
        removeAllViews()
        val size = viewModels.size
        for (i in 0 until size) {
            val itemView = itemViewFactory()
            val vm = viewModels[i]
            itemView.setIndex ( i )
            itemView.bind(vm)
            (itemView as LinearLayoutCompat).showDividers = if (i < viewModels.size - 1) LinearLayoutCompat.SHOW_DIVIDER_END else LinearLayoutCompat.SHOW_DIVIDER_NONE
            addView(itemView)
            itemView.setOnClickListener { onItemSelected(i, vm) }
        }
        requestLayout()
    }

    fun update(viewModels: List<VM>, itemViewFactory: () -> IV) {
        // When no list is stored, the comparison is false and the children are rebuilt. Otherwise
        // List equality compares the lists element by element.
        if(this.viewModels?.equals(viewModels) ?: false) {
            update(viewModels)
            return
        }
        setList(viewModels, itemViewFactory)
    }

    fun updateWithDividers(viewModels: List<VM>, itemViewFactory: () -> IV) {
        // If Lists.areEqual reports the lists equal, children are rebound in place; otherwise all
        // children are rebuilt with dividers.
        if(Lists.areEqual(this.viewModels, viewModels)) {
            update(viewModels)
            return
        }
        setListWithDividers(viewModels, itemViewFactory)
    }

    // Needs at least viewModels.size children, which holds when the stored, equal list built them.
    private fun update(viewModels: List<VM>) {
        for (i in 0 until viewModels.size) {
            val child = getItemViewAt(i)
            val vm = viewModels[i]
            child.bind(vm)
            (child as View).setOnClickListener { onItemSelected(i, vm) }
        }
    }

    fun setChildrenListeners(action: (IV) -> Unit) {
        forEachChild(action)
    }

    // Applies func to each child in order.
    fun forEachChild(func: (IV) -> Unit) {
        for (i in 0 until childCount) {
            func(getItemViewAt(i))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getItemViewAt(i: Int) = getChildAt(i) as IV

}
