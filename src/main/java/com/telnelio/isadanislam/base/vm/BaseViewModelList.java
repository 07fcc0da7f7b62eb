/*
 * Drives a paged list screen. The endless scroll listener calls onLoadMore, which passes the page
 * number to the subclass's getData. The subclass then calls setListData for a fresh list or
 * addListData for a later page, and checkLoadingMoreComplete or setIsEndedLoadMore to end or
 * continue paging. Each change is stored in mDatas, passed to the data listener when one is set,
 * and reflected in isDataAvailable as View.GONE or View.VISIBLE for an empty-state view.
 */
package com.telnelio.isadanislam.base.vm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.listener.IBaseListener;
import com.telnelio.isadanislam.listener.IDataChangedListener;
import com.telnelio.isadanislam.listener.IOnItemClickedListener;
import com.telnelio.isadanislam.widgets.recyclerview.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewModelList extends BaseViewModel implements EndlessRecyclerOnScrollListener.OnLoadMoreListener, IOnItemClickedListener {

    private IDataChangedListener dataListener;

    protected IBaseListener iBaseListener;

    protected EndlessRecyclerOnScrollListener mOnScrollListener;
    protected ArrayList<?> mDatas;

    public ObservableInt isDataAvailable;

    public BaseViewModelList(Context self) {
        this(self, null);
    }

    public BaseViewModelList(Context self, Bundle bundle) {
        super(self, bundle);
        // Runs before any subclass constructor body, so the scroll listener, list and flag already
        // exist when subclass code runs.
        initialize();
    }

    private void initialize() {
        mOnScrollListener = new EndlessRecyclerOnScrollListener(this);
        mDatas = new ArrayList<>();
        isDataAvailable = new ObservableInt();
        // Starts hidden, so the empty-state view only shows once a load has actually returned no
        // items.
        isDataAvailable.set(View.GONE);
    }


    public EndlessRecyclerOnScrollListener getOnScrollListener() {
        return mOnScrollListener;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // Builds a new manager on each call, because a layout manager can serve only one
        // RecyclerView.
        return new LinearLayoutManager(self);
    }

    @Override
    public void onItemClicked(View view, int position) { }

    public abstract void getData(int page);

    @Override
    public void onLoadMore(int currentPage) {
        getData(currentPage);
    }

    @Override
    public void onDestroyView() {
        // After this, notifications are skipped and self is null until a new context is assigned.
        dataListener = null;
        self = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the list is harmless, because getListData creates a new empty one on its next
        // call.
        mDatas = null;
    }

    /**
     * Sends only the given items, which addListData uses to pass just the new page.
     */
    protected void notifyDataChanged(List data, boolean isAddMore) {
        if (dataListener != null) {
            dataListener.onListDataChanged(data, isAddMore);
        }
    }

    protected void notifyDataChanged(boolean isAddMore) {
        if (dataListener != null) {
            dataListener.onListDataChanged(mDatas, isAddMore);
        }
    }

    public ArrayList<?> getListData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        return mDatas;
    }

    /**
     * Items are stored before the listener is told. newData must not be null. The empty state
     * follows the whole list, so an empty later page keeps it hidden while earlier items exist.
     */
    public void addListData(List newData) {
        getListData().addAll(newData);
        notifyDataChanged(newData, true);
        if( getListData().size() > 0 ) {
            isDataAvailable.set(View.GONE);
        } else {
            isDataAvailable.set(View.VISIBLE);
        }
    }

    /**
     * newData must not be null. The old items are cleared before copying, and the listener gets
     * isAddMore false, so it replaces its rows instead of appending them.
     */
    public void setListData(List newData) {
        getListData().clear();
        getListData().addAll(newData);
        notifyDataChanged(newData, false);
        if( newData.size() > 0 ) {
            isDataAvailable.set(View.GONE);
        } else {
            isDataAvailable.set(View.VISIBLE);
        }
    }

    /**
     * Example: with totalPage 5, current page 5 gives 5 >= 5, so paging ends; at page 3 it stays
     * open for the next scroll.
     */
    protected void checkLoadingMoreComplete(int totalPage) {
        mOnScrollListener.onLoadMoreComplete();
        mOnScrollListener.setEnded( mOnScrollListener.getCurrentPage() >= totalPage );
    }

    /**
     * Ends paging whatever page has been reached, for when the page count is unknown.
     */
    protected void setIsEndedLoadMore( ) {
        mOnScrollListener.onLoadMoreComplete();
        mOnScrollListener.setEnded( true );
    }

    public IDataChangedListener getDataListener() {
        return dataListener;
    }

    public void setDataListener(IDataChangedListener dataListener) {
        this.dataListener = dataListener;
    }

    public IBaseListener getActionListener() {
        // Returns this view model itself as the IBaseListener.
        return this;
    }
}
