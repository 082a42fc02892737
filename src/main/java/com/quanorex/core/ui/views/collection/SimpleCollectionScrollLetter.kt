/*
 * Turns a list of view models into a vertical strip of letter items and uses them to scroll a
 * related list. setList takes the first character of each model's toString, keeps the distinct
 * characters in sorted order, and builds one child per character with the caller's factory; it
 * also stores the related LinearLayoutCompat and ScrollView. After setList, setChange installs a
 * touch listener that maps the touch height to a letter slot and calls cambiar. cambiar calls
 * resaltar on the chosen child and smooth-scrolls the ScrollView to the first matching item.
 * setListWithDividers and update reuse the letters from the last setList, so setList must run
 * first.
 */
package com.quanorex.core.ui.views.collection

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import com.quanorex.android.R
import com.quanorex.core.utils.Lists
import com.quanorex.user.beneficiaries.ui.views.NavigateToScrollLetter

class SimpleCollectionScrollLetter<IV, VM> : LinearLayoutCompat
        where IV : SimpleItemView<VM, *> {

    // Null until a setList call. While it is null, onTouch divides by 1 and cambiar ignores every
    // position.
    private var letters : List<String>? = null
    private var viewListItemsScrollables : LinearLayoutCompat? = null
    private var scrollToView : ScrollView? = null
    // Index of the child last given resaltar(true). It starts at 0 and is not reset on ACTION_UP.
    private var letraPosition = 0

    constructor(context: Context) : super(context) { init(null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(attrs) }

    // Rebinds children to the stored view models only when the model count equals childCount.
    // Because setList makes one child per distinct letter, that happens only when no two models
    // share a first character.
    fun update () {
        viewModels?.let {
            if (it.size == childCount) {

                for (i in 0 until it.size) {
                    val child = getItemViewAt(i)

                    val vm = it.get(i)
                    child.bind(vm)
                    (child as View).setOnClickListener { onItemSelected(i, vm) }
                }
            }
        }
    }

    private var viewModels: List<VM>? = null
    // Collects func's result for each child in child order.
    fun <T> mapChild(func: (IV) -> T) : ArrayList<T> {
        val res = ArrayList<T>()
        for (i in 0 until childCount) {
            res.add(func(getItemViewAt(i)))
        }
        return res
    }

    private var onItemClickedListener: ((Int) -> Unit)? = null
    private var onItemSelectedListener: ((VM) -> Unit)? = null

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


    @Suppress("UNCHECKED_CAST")
    fun setList(viewModels: List<VM>, listRelationed : LinearLayoutCompat, scrollToMove : ScrollView, itemViewFactory: () -> IV) {
        this.viewModels = viewModels

        // Strings sort by character code, so uppercase letters come before lowercase ones. For
        // "beta", "Alpha" and "bravo" this gives ["A", "b"]. An empty toString makes substring
        // throw.
        letters = viewModels.map {
            it.toString().substring(0,1)
        }.distinct().sorted()

        viewListItemsScrollables = listRelationed
        scrollToView = scrollToMove

        removeAllViews()
        val size = letters?.size?: 0
        for (i in 0 until size) {
            // The letter String is cast to VM without a check, so each item view is bound with a
            // String whatever VM is.
            val vm = letters!!.get(i) as VM
            val itemView = itemViewFactory()
            itemView.setIndex ( i )
            itemView.bind(vm)
            addView(itemView as View)
        }
        requestLayout()
    }


    @Suppress("UNCHECKED_CAST")
    fun setList(viewModels: List<VM>, itemViewFactory: (VM) -> IV, listRelationed : LinearLayoutCompat, scrollToMove : ScrollView) {
        this.viewModels = viewModels

        letters = viewModels.map {
            it.toString().substring(0,1)
        }.distinct().sorted()

        viewListItemsScrollables = listRelationed
        scrollToView = scrollToMove

        removeAllViews()
        val size = letters?.size?: 0
        for (i in 0 until size) {
            val vm = letters!!.get(i) as VM
            val itemView = itemViewFactory(vm)
            itemView.setIndex ( i )
            itemView.bind(vm)
            addView(itemView as View)
        }
        requestLayout()
    }


    fun setChange ()
    {
        // Slots split the view height evenly: a height of 260 with 26 letters gives slots of 10,
        // so y = 37 becomes 3.7 and toInt picks slot 3.
        this.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                try {
                    val altura : Float = v.height.toFloat()
                    val sectionHeight = altura / (letters?.size?: 1)
                    val pos_letra = event.y / sectionHeight
                    when (event.action) {
                        // ACTION_DOWN forces a reselect even on the current slot; ACTION_MOVE acts
                        // only when the slot changes, so dragging within one slot does not scroll
                        // again.
                        MotionEvent.ACTION_DOWN -> cambiar(pos_letra.toInt(),true)
                        MotionEvent.ACTION_MOVE -> cambiar(pos_letra.toInt(),false)
                        MotionEvent.ACTION_UP -> {val letra = getChildAt(letraPosition) as NavigateToScrollLetter
                            letra.resaltar(false);}
                    }
                } catch (e: Exception) { print(e.message.toString())}
                // Returning false leaves the event unconsumed, so the view's own handling still
                // runs. A failed cast inside cambiar is printed here, not thrown.
                return false
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun cambiar(ubic : Int, forzar : Boolean){
        // Positions at or past the letter count are ignored.
        if (ubic < (letters?.size?: 0)){
            if (letraPosition != ubic || forzar) {
                // as? gives null when the old child is not a NavigateToScrollLetter, and clearing
                // is then skipped. The new child uses a plain cast, which throws instead.
                val letra = getChildAt(letraPosition) as? NavigateToScrollLetter
                letra?.resaltar(false)
                val letra_ = getChildAt(ubic) as NavigateToScrollLetter
                letra_.resaltar(true)
                letraPosition = ubic
                try {
                    // Scroll the related list to the first item starting with the selected letter
                    (viewModels as List<String>).forEachIndexed { index, item ->
                        if (item[0].toString().uppercase() == letters?.get(ubic)?.uppercase() ) {
                            // The stored models are read as Strings, and index i of that list is
                            // taken as child i of the related list, so both must share one order.
                            // The return leaves cambiar at the first match; with no match nothing
                            // scrolls.
                            val view : View? = viewListItemsScrollables?.getChildAt(index)
                            // The child's x and y are measured within the related list and are
                            // passed as the ScrollView target.
                            scrollToView?.smoothScrollTo(view!!.x.toInt(), view.y.toInt() )
                            return
                        }
                    }
                }
                catch (e: Exception) { print( e.message ?: "---" ) }

            }
        }
    }



    // Children come from the letters of the last setList. viewModels only replaces the stored list.
    @Suppress("UNCHECKED_CAST")
    fun setListWithDividers(viewModels: List<VM>, itemViewFactory: () -> IV) {
        this.viewModels = viewModels
        removeAllViews()
        val size = letters?.size?: 0
        // All children but the last show an end divider: with 3 letters, children 0 and 1 get
        // SHOW_DIVIDER_END and child 2 gets none.
        for (i in 0 until size) {
            val vm = letters!!.get(i) as VM
            val itemView = itemViewFactory()
            itemView.setIndex ( i )
            itemView.bind(vm)
            (itemView as LinearLayoutCompat).showDividers = if (i < size - 1) LinearLayoutCompat.SHOW_DIVIDER_END else LinearLayoutCompat.SHOW_DIVIDER_NONE
            addView(itemView)
        }
        requestLayout()
    }

    fun updateWithDividers(viewModels: List<VM>, itemViewFactory: () -> IV) {
        // If Lists.areEqual reports the stored and new lists equal, existing children are rebound
        // in place; otherwise all children are rebuilt.
        if(Lists.areEqual(this.viewModels, viewModels)) {
            update(viewModels)
            return
        }
        setListWithDividers(viewModels, itemViewFactory)
    }

    // Rebinds each letter child with its letter. Each listener is reset so that it captures the
    // new letter.
    @Suppress("UNCHECKED_CAST")
    private fun update(viewModels: List<VM>) {
        // letters must have at least childCount entries, which holds when the children came from
        // the last setList.
        for (i in 0 until childCount) {
            val child = getItemViewAt(i)
            val vm = letters!![i] as VM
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
