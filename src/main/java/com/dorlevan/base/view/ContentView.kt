/*
 * A ViewAnimator-based container that switches between content, loading, empty and error children
 * and feeds list data into a RecyclerView found in the content child. Each role is tied to a
 * layout id read from XML attributes, and addView matches children to those ids as they are added.
 * setItems either replaces or appends adapter items and then picks the displayed state. When
 * pagination is enabled in XML, setPaginationListener attaches an endless scroll listener that
 * asks for further pages and requests the first page at once. A SwipeRefreshLayout parent found at
 * attach time sends pulls to retryAction.
 */
package com.dorlevan.base.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cache.AnimationIds
import com.jsmobile.animatronics.R
import app.cache.recycler.BaseListAdapter
import app.cache.recycler.DiffTask
import app.cache.recycler.EndlessScrollListener
import app.cache.recycler.ListItem
import timber.log.Timber

class ContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    MultiStateView(context, attrs), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each constant maps in setState to one of the four child views; a state whose view was never
     * added leaves the display unchanged.
     */
    enum class State {
        CONTENT,
        LOADING,
        EMPTY,
        ERROR
    }

    /**
     * The first call, made from setPaginationListener, passes totalItems 0; later calls come from
     * the scroll listener with its own page and item count.
     */
    interface PaginationListener {
        fun onPageRequested(
            view: ContentView,
            page: Int,
            totalItems: Int
        )
    }
    private var paginationListener: PaginationListener? = null
    var scrollListener: EndlessScrollListener? = null

    var contentView: View? = null

    /**
     * Invoked by onRefresh; whether it is set at attach time decides if the parent
     * SwipeRefreshLayout is enabled.
     */
    var retryAction: ((contentView: ContentView) -> Unit)? = null

    private var loadingView: View? = null

    private var emptyView: View? = null

    private var errorView: View? = null

    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * When true, onLoadMore still records the page but shows no loading indicator and makes no
     * listener call.
     */
    private var paginationFinished: Boolean = false

    /**
     * Reset to startPageNumber on a reload and when a pagination listener is set, and moved
     * forward by onLoadMore; in append mode a value equal to startPageNumber makes setItems clear
     * the adapter first.
     */
    var currentPage = 0
        private set

    /**
     * Marks a role id that was not given in XML, since getResourceId returns this default.
     */
    private val unsetId: Int = -1
    private var contentLayoutId: Int = unsetId
    private var loadingLayoutId: Int = unsetId
    private var emptyLayoutId: Int = unsetId
    private var errorLayoutId: Int = unsetId
    private var paginationEnabled: Boolean = false
    private var startPageNumber: Int = 0

    /**
     * The spinner is stopped at once, before retryAction runs; without a retryAction a pull only
     * stops the spinner.
     */
    override fun onRefresh() {
        swipeRefreshLayout?.isRefreshing = false
        retryAction?.invoke(this)
    }

    /**
     * ViewGroup's other addView overloads end in this one, so each child, including those inflated
     * from XML, is checked against the role ids.
     */
    override fun addView(
        child: View?, index: Int,
        params: ViewGroup.LayoutParams?
    ) {
        super.addView(child, index, params)
        val viewId = child?.id
        // A child whose id matches no role is added but never becomes displayable by state; if two
        // role ids are equal, the earlier branch wins.
        when (viewId) {
            contentLayoutId -> contentView = child
            loadingLayoutId -> loadingView = child
            emptyLayoutId -> emptyView = child
            errorLayoutId -> errorView = child
        }
    }

    /**
     * Updates this content view and prepares it for display.
     * @param items The new items.
     * @param reloadData Set true if data should start from the beginning; false if items should be appended.
     */

    fun setItems(items: List<ListItem>?, reloadData: Boolean) {
        // Hides the adapter's loading indicator; the call is posted, so it runs after this method
        // returns.
        setLoadingStatus(false)
        // A null list stands for a failed load: the adapter is cleared through setError and the
        // state is left as it is.
        if (items == null) {
            setError()
            return
        }
        when {
            reloadData -> {
                currentPage = startPageNumber
                if (items.isNullOrEmpty()) {
                    getAdapter()?.clearItems()
                    setState(State.EMPTY)
                } else {
                    // With stable ids the new list goes through DiffTask; loadId is incremented
                    // before it is passed, so each reload hands DiffTask a new value.
                    getAdapter()?.let {
                        if (it.hasStableIds) {
                            if(items.isEmpty()) {
                                it.items.clear()
                                it.notifyDataSetChanged()
                            } else {
                                DiffTask(it, items, ++it.loadId).execute()
                            }
                        } else {
                            // Without stable ids the adapter replaces its list directly.
                            it.setItems(items)
                        }
                    }
                    setState(State.CONTENT)
                }
            }
            else -> {
                // On the start page the adapter is cleared before inserting, so the first page
                // replaces old content; later pages append, e.g. 20 existing items plus 10 new
                // notifies an insert at position 20 of 10 items.
                when (currentPage) {
                    startPageNumber -> {
                        getAdapter()?.clearItems()
                        if (items.isEmpty()) {
                            setState(State.EMPTY)
                        } else {
                            getAdapter()?.let {
                                val curSize = it.itemCount
                                it.items.addAll(items)
                                it.notifyItemRangeInserted(curSize, items.size)
                            }
                            setState(State.CONTENT)
                        }
                    }
                    else -> {
                        getAdapter()?.let {
                            val curSize = it.itemCount
                            it.items.addAll(items)
                            it.notifyItemRangeInserted(curSize, items.size)

                        }
                        setState(State.CONTENT)
                    }
                }
            }
        }
        // Stops a spinner left running by a pull or by the same refresh that produced these items.
        swipeRefreshLayout?.run {
            if (isRefreshing) {
                isRefreshing = false
            }
        }
    }

    /**
     * Does nothing unless cvPaginationEnabled is true, and does not store the listener in that
     * case.
     */
    fun setPaginationListener(listener: PaginationListener) {
        if (!paginationEnabled) {
            return
        }
        // Without a RecyclerView in the content view nothing is attached and no page is requested.
        getRecyclerView()?.also {
            var layoutManager = it.layoutManager
            // EndlessScrollListener takes a layout manager, so a vertical LinearLayoutManager is
            // installed when the RecyclerView has none.
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.VERTICAL
                }
                it.layoutManager = layoutManager
            }
            currentPage = startPageNumber
            val startingPageIndex = currentPage
            // The listener starts counting from startPageNumber, the same value currentPage was
            // just reset to.
            scrollListener = object : EndlessScrollListener(
                layoutManager,
                startingPageIndex
            ) {
                override fun onLoadMore(
                    page: Int,
                    totalItems: Int,
                    view: RecyclerView
                ) {
                    // The page is recorded even when pagination is finished, before the early
                    // return.
                    currentPage = page
                    if (paginationFinished) {
                        return
                    }
                    setLoadingStatus(true)
                    paginationListener?.onPageRequested(
                        this@ContentView,
                        page,
                        totalItems
                    )
                }
            }
            scrollListener?.also { e ->
                it.addOnScrollListener(e)
            }
            // The listener is stored after the scroll listener is added, and then the start page
            // is requested immediately with totalItems 0 instead of waiting for a scroll.
            paginationListener = listener

            //initial
            paginationListener?.onPageRequested(
                this@ContentView,
                currentPage,
                0
            )
        }
    }

    /**
     * The safe cast checks only the adapter class, not its type argument; any other adapter gives
     * null, which makes adapter calls in this class no-ops.
     */
    private fun getAdapter(): BaseListAdapter<ListItem>? {
        return getRecyclerView()?.adapter as? BaseListAdapter<ListItem>
    }

    /**
     * The RecyclerView is either the content view itself or a descendant with id
     * R.id.recyclerview; any other content gives null.
     */
    private fun getRecyclerView(): RecyclerView? {
        return when {
            contentView is RecyclerView -> {
                contentView as? RecyclerView
            }
            contentView is ViewGroup -> {
                (contentView as? ViewGroup)?.findViewById<RecyclerView>(R.id.recyclerview)
            }
            else -> null
        }
    }

    /**
     * Logs the throwable, empties the adapter and stops a running spinner; the displayed child is
     * not changed here.
     */
    fun setError(e: Throwable? = null) {
        Timber.e(e)
        getAdapter()?.clearItems()
        if (swipeRefreshLayout?.isRefreshing == true) swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Sets the loading status of the list adapter.
     */
    private fun setLoadingStatus(loading: Boolean) {
        // Deferred with post; with no content view nothing happens.
        contentView?.post {
            getAdapter()?.onLoading(loading)
        }
    }

    fun setPaginationFinished(finished: Boolean) { paginationFinished = finished }

    /**
     * A state whose view is null keeps the current child shown.
     */
    fun setState(state: State) {
        var view: View? = null
        when (state) {
            State.CONTENT -> view = contentView
            State.LOADING -> view = loadingView
            State.EMPTY -> view = emptyView
            State.ERROR -> view = errorView
        }
        view?.also {
            displayedChildId = it.id
        }
    }

    /**
     * Hooks up a parent SwipeRefreshLayout, if there is one.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a direct SwipeRefreshLayout parent is used, and only the first time, since a stored
        // one is kept.
        if (parent is SwipeRefreshLayout &&
            swipeRefreshLayout == null
        ) {
            swipeRefreshLayout = parent as? SwipeRefreshLayout
            swipeRefreshLayout?.setOnRefreshListener(this@ContentView)
            // Enabled only if retryAction is already set when the view attaches.
            swipeRefreshLayout?.isEnabled = retryAction != null
        }
    }

    companion object {
        const val DEFAULT_ID = 0x0
    }

    /**
     * Runs after the property initializers above, so unsetId is already -1 when used as the
     * default.
     */
    init {
        var localAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.ContentView)
        contentLayoutId = localAttrs.getResourceId(
            R.styleable.ContentView_cvContentLayout,
            unsetId
        )
        loadingLayoutId = localAttrs.getResourceId(
            R.styleable.ContentView_cvLoadingLayout,
            unsetId
        )
        emptyLayoutId = localAttrs.getResourceId(
            R.styleable.ContentView_cvEmptyLayout,
            unsetId
        )
        errorLayoutId = localAttrs.getResourceId(
            R.styleable.ContentView_cvErrorLayout,
            unsetId
        )
        paginationEnabled = localAttrs.getBoolean(
            R.styleable.ContentView_cvPaginationEnabled,
            false
        )
        startPageNumber = localAttrs.getInt(
            R.styleable.ContentView_cvStartPageNumber,
            0
        )
        // The typed array is recycled before the missing-id check, so it is released even when
        // construction throws.
        localAttrs.recycle()
        // A content layout id is required; every other role may stay unset.
        if (contentLayoutId == unsetId) {
            throw Resources.NotFoundException("Missing contentLayout!")
        }
        // Fade animations are applied only when none were set, for example through ViewAnimator's
        // own XML attributes.
        if (inAnimation == null) {
            setInAnimation(
                context,
                AnimationIds.base_fade_in
            )
        }
        if (outAnimation == null) {
            setOutAnimation(
                context,
                AnimationIds.base_fade_out
            )
        }
    }
}
