/*
 * Binds a list layout whose FrameLayout root holds an empty-state message view, a RecyclerView and
 * a ColoredSwipeRefreshLayout. There is no inflate here, so callers inflate the layout themselves
 * and pass its root. bind finds the three views by id in the order emptyMessage, recyclerView,
 * swipeToRefresh, and throws naming the first one that is absent.
 */
package app.ui.binding;

import space.electra.R;

public final class EmptyListBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootView;

    @androidx.annotation.NonNull
    public final com.quavedor.common.view.EmptyMessageView emptyMessage;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final com.quavedor.common.view.ColoredSwipeRefreshLayout swipeToRefresh;

    private EmptyListBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
            @androidx.annotation.NonNull com.quavedor.common.view.EmptyMessageView
                    emptyMessage,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @androidx.annotation.NonNull com.quavedor.common.view.ColoredSwipeRefreshLayout
                    swipeToRefresh) {
        this.rootView = rootView;
        this.emptyMessage = emptyMessage;
        this.recyclerView = recyclerView;
        this.swipeToRefresh = swipeToRefresh;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the layout's own root, because it is cast to FrameLayout. findViewById also
     * searches descendants, so the three views may sit at any depth below it.
     */
    @androidx.annotation.NonNull
    public static EmptyListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            id = R.id.emptyMessage;
            com.quavedor.common.view.EmptyMessageView emptyMessage = rootView.findViewById(id);

            if (emptyMessage == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);

            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeToRefresh;
            com.quavedor.common.view.ColoredSwipeRefreshLayout swipeToRefresh =
                    rootView.findViewById(id);

            if (swipeToRefresh == null) {
                break missingId;
            }

            // This is reached only after all three lookups returned non-null, so every field of
            // the result is set.
            return new EmptyListBinding((android.widget.FrameLayout) rootView, emptyMessage,
                    recyclerView, swipeToRefresh);
        }

        String missingId = rootView.getResources().getResourceName(id);
        // The message names the resource of the lookup that failed, for example R.id.recyclerView
        // when the message view exists but the list does not.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
