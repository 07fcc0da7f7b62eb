/*
 * Shows a vertical list of chapters, either bookmarks or download history, backed by
 * ListChapterVM. The isDownload flag, set only by the two-argument factory, picks the item layout
 * and item view model. The fragment is subscribed to EventBus from initialize until onDestroy. It
 * reloads through viewModel.onRefresh on a RefreshListChapter event or on a successful activity
 * result with request code 69.
 */
package com.telnelio.isadanislam.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.view.BaseListFragmentBinding;
import com.telnelio.isadanislam.base.view.SingleAdapter;
import com.telnelio.isadanislam.base.vm.BaseViewModel;
import com.telnelio.isadanislam.configs.Config;
import com.telnelio.isadanislam.viewmodel.fragment.ListChapterVM;
import com.telnelio.isadanislam.viewmodel.item.ItemBookBookmarkVM;
import com.telnelio.isadanislam.viewmodel.item.ItemBookHistoryVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentListChapterBookmark extends BaseListFragmentBinding {
    /**
     * Static, so each newInstance call overwrites it for every instance of this fragment, and the
     * last factory call wins.
     */
    private static boolean mLoadMore;
    public boolean isNeedRefresh;
    public boolean isDownload;
    private ListChapterVM viewModel;

    public static FragmentListChapterBookmark newInstance(boolean loadMore) {
        mLoadMore = loadMore;
        Bundle bundle = new Bundle();
        FragmentListChapterBookmark fragment = new FragmentListChapterBookmark();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FragmentListChapterBookmark newInstance(boolean loadMore, boolean isDownloadHistory) {
        mLoadMore = loadMore;
        Bundle bundle = new Bundle();
        FragmentListChapterBookmark fragment = new FragmentListChapterBookmark();
        fragment.setArguments(bundle);
        // Set on the instance directly rather than through the argument bundle. The one-argument
        // factory leaves it false, which gives the bookmark layout.
        fragment.isDownload = isDownloadHistory;
        return fragment;
    }

    @Override
    protected void setUpRecyclerView(RecyclerView rcvData) {
        // Reads viewModel, so getViewModel must already have run; otherwise viewModel is still
        // null here.
        rcvData.setLayoutManager(new LinearLayoutManager(self));
        SingleAdapter adapter = null;
        if (isDownload) {
            adapter = new SingleAdapter(self, R.layout.item_chapter_download, viewModel.getListData(),
                    ItemBookHistoryVM.class);
        } else {
            adapter = new SingleAdapter(self, R.layout.item_chapter_bookmark, viewModel.getListData(),
                    ItemBookBookmarkVM.class);
        }
        rcvData.setAdapter(adapter);
    }

    @Override
    protected void initialize() {
        // Paired with the unregister in onDestroy. EventBus throws if this object is registered a
        // second time without being unregistered first.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("data", "onResume");
    }

    // Called on the main thread when a RefreshListChapter event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Config.RefreshListChapter refreshListChapter) {
        Log.e("data", "onRefresh");
        viewModel.onRefresh();
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Both factories pass an empty bundle, so the view model receives no values through it.
        viewModel = new ListChapterVM(self, getArguments());
        return viewModel;
    }

    public void setUpListOrGrid(int spanCount) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the list as it is.
        if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            viewModel.onRefresh();
        }
    }
}
