/*
 * Drives a paged, swipe-to-refresh list for a presenter by turning swipes, refresh taps and
 * scrolling near the end into intent streams, then rendering each view state the presenter
 * returns. The refresh status controls the spinner, the refresh snackbar, full list replacement
 * and the empty message. The load-more status controls the footer row, the retry snackbar and the
 * scroll listener. Subclasses supply the adapter, the empty-message strings and the snackbar
 * texts. Load-more requests carry the id of the last item shown, so the adapter's list is the
 * state that both paths read and update.
 */
package app.ui.list.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.injection.InjectableMvpFragment
import app.ui.list.adapter.PagingAdapter
import com.quavedor.common.showSnackbarIndefiniteWithText
import com.quavedor.common.view.ItemViewHolder
import com.quavedor.common.view.paging.BasePagingPresenter
import com.quavedor.common.view.paging.EndlessScrollListener
import com.quavedor.common.view.paging.Identifiable
import com.quavedor.common.view.paging.PagingView
import com.quavedor.common.view.paging.BasicPagingViewState as PagingViewState
import com.quavedor.common.view.paging.BasicPagingViewState.LoadMoreStatus
import com.quavedor.common.view.paging.BasicPagingViewState.LoadStatus
import com.quavedor.common.viewBinding
import app.ui.binding.EmptyListBinding as FragmentBaseListWithPagingBinding
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import space.electra.R

abstract class BaseListFragment<T : Identifiable>
  : InjectableMvpFragment<PagingView<in T>, BasePagingPresenter<T>>(),
    PagingView<T> {

    ///////////////////////////////////////////////////////////////////////////
    // Fields
    ///////////////////////////////////////////////////////////////////////////

    protected val binding by viewBinding(FragmentBaseListWithPagingBinding::bind)

    /**
     * Kept so that later statuses can dismiss them; each stays null until it is first shown.
     */
    private var refreshSnackbar: Snackbar? = null
    private var retrySnackbar: Snackbar? = null
    /**
     * Set in onViewCreated; any method that touches it before then throws.
     */
    private lateinit var pagingAdapter: PagingAdapter<T, ItemViewHolder<T>>
    /**
     * Near the end of the list it requests the next page the same way the retry action does.
     */
    private val scrollListener = object : EndlessScrollListener(5) {
        override fun onLoadMore() {
            requestRetry()
        }
    }

    /**
     * Emits the id of the last loaded item as the key for the next page; exposed as
     * loadMoreIntent.
     */
    private val retrySubject = PublishSubject.create<String>()
    /**
     * Lets the refresh snackbar action start a reload alongside swipe gestures.
     */
    private val refreshSubject = PublishSubject.create<Unit>()

    ///////////////////////////////////////////////////////////////////////////
    // View Interface
    ///////////////////////////////////////////////////////////////////////////

    override fun initialLoadIntent(): Observable<Unit> {
        // The two streams are merged, so the presenter sees one initial-load intent per swipe or
        // refresh tap.
        val swipeToRefreshEvents = binding.swipeToRefresh.refreshes()
        return Observable.merge(refreshSubject, swipeToRefreshEvents)
    }

    override fun loadMoreIntent(): PublishSubject<String> = retrySubject

    abstract fun createPagingAdapter(): PagingAdapter<T, ItemViewHolder<T>>
    /**
     * String resource ids read in onViewCreated to fill the empty message.
     */
    abstract val emptyTitleRes: Int
    abstract val emptySubtitleRes: Int

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    /* Creates the fragment's view hierarchy */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_list_with_paging, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the adapter
        pagingAdapter = createPagingAdapter()
        with(binding.recyclerView) {
            adapter = pagingAdapter
            addOnScrollListener(scrollListener)
            setHasFixedSize(true)
        }

        binding.emptyMessage.apply {
            emptyTitle = getString(emptyTitleRes)
            emptySubtitle = getString(emptySubtitleRes)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Internal Methods
    ///////////////////////////////////////////////////////////////////////////

    /* Handles the possible view states for loading more items. */

    private fun applyLoadState(viewState: PagingViewState<T>) {
        // Every named status other than ERROR dismisses the retry snackbar, and only DONE changes
        // the item list.
        when (viewState.loadMoreState) {
            LoadMoreStatus.ERROR -> {
                pagingAdapter.setLoadingFooter(false)
                showRetrySnackbar()
            }
            LoadMoreStatus.IN_PROGRESS -> {
                dismissRetrySnackbar()
                pagingAdapter.setLoadingFooter(true)
            }
            LoadMoreStatus.NO_MORE_DATA -> {
                dismissRetrySnackbar()
                pagingAdapter.setLoadingFooter(false)
                scrollListener.startLoading()
            }
            LoadMoreStatus.DONE -> {
                dismissRetrySnackbar()
                // appendItems treats currentList as the old items followed by the new page and
                // announces only the part beyond the current size.
                pagingAdapter.appendItems(viewState.currentList)
                // Hides the footer and tells the scroll listener that loading has finished.
                resetPaging()
            }
            LoadMoreStatus.IDLE -> {
                dismissRetrySnackbar()
                resetPaging()
            }
            else -> {
            }
        }
    }

    /* Handles the possible view states for a refresh. */

    private fun applyRefreshState(viewState: PagingViewState<T>) {
        // Drives the swipe spinner for initial loads and refreshes; only DONE replaces the adapter
        // list.
        when (viewState.loadState) {
            LoadStatus.ERROR -> {
                binding.swipeToRefresh.isRefreshing = false
                showRefreshSnackbar()
            }
            LoadStatus.IN_PROGRESS -> {
                dismissRefreshSnackbar()
                binding.swipeToRefresh.isRefreshing = true
            }
            LoadStatus.DONE -> {
                dismissRefreshSnackbar()
                // The fade starts before the list is swapped and runs 500 ms, as set in
                // fadeInList.
                fadeInList()
                // Replaces the whole list, dropping any pages appended before the refresh.
                pagingAdapter.setItems(viewState.currentList)
                binding.swipeToRefresh.isRefreshing = false
                // The empty message follows the new list: shown for zero items, hidden otherwise.
                binding.emptyMessage.visibility =
                    if (viewState.currentList.isEmpty()) View.VISIBLE else View.GONE
            }
            LoadStatus.IDLE -> {
                dismissRefreshSnackbar()
                binding.swipeToRefresh.isRefreshing = false
            }
            else -> {
            }
        }
    }

    private fun dismissRetrySnackbar() {
        retrySnackbar?.dismiss()
    }

    private fun dismissRefreshSnackbar() {
        refreshSnackbar?.dismiss()
    }

    /**
     * Shared by the DONE and IDLE load states; removing the footer does nothing if it is already
     * gone.
     */
    private fun resetPaging() {
        pagingAdapter.setLoadingFooter(false)
        scrollListener.finishLoading()
    }

    /**
     * Texts for the indefinite snackbars shown on refresh and load-more errors.
     */
    abstract val refreshMessage: String

    abstract val retryMessage: String

    private fun showRetrySnackbar() {
        // Indefinite, so it stays until a later load-more status dismisses it.
        retrySnackbar = showSnackbarIndefiniteWithText(this, retryMessage) {
            setAction(getString(R.string._action_retry)) { requestRetry() }
        }
    }

    private fun showRefreshSnackbar() {
        refreshSnackbar = showSnackbarIndefiniteWithText(this, refreshMessage) {
            setAction(getString(R.string._action_refresh)) { requestRefresh() }
        }
    }

    private fun fadeInList() {
        AnimationUtils.loadAnimation(context, R.anim.abc_fade_in).apply {
            // Duration in milliseconds; it replaces the length set in the animation resource.
            duration = 500
            binding.recyclerView.startAnimation(this)
        }
    }

    /**
     * Called by both the scroll listener and the retry snackbar, so a retry asks again for the
     * page after the last item shown.
     */
    protected fun requestRetry() {
        // Uses the id of the last loaded item as the page key; with no items nothing is sent.
        pagingAdapter.items.lastOrNull()?.id?.also {
            loadMoreIntent().onNext(it)
        }
    }

    protected fun requestRefresh() {
        refreshSubject.onNext(Unit)
    }

    /**
     * Refresh state is applied before load state, so a DONE refresh replaces the list before any
     * load-more handling in the same state.
     */
    override fun renderViewState(viewState: PagingViewState<T>) {
        applyRefreshState(viewState)
        applyLoadState(viewState)
        // Fills an empty adapter when neither branch did, for example when a state holds items but
        // neither status is DONE; once the adapter has items this is skipped.
        if (pagingAdapter.items.isEmpty() && viewState.currentList.isNotEmpty()) {
            pagingAdapter.setItems(viewState.currentList)
        }
    }
}
