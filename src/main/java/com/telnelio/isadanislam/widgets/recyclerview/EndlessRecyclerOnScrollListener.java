package com.telnelio.isadanislam.widgets.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the last item of a linear list is shown. Page 1 is the one loaded
 * first; while a page is loading, or once the end is reached, nothing more is asked.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore(int currentPage);
    }

    private final OnLoadMoreListener listener;
    private int currentPage = 1;
    private boolean loading;
    private boolean ended;

    public EndlessRecyclerOnScrollListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();
        if (loading || ended || totalItemCount == 0) {
            return;
        }
        if (layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            loading = true;
            currentPage++;
            listener.onLoadMore(currentPage);
        }
    }

    public void onLoadMoreComplete() {
        loading = false;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
