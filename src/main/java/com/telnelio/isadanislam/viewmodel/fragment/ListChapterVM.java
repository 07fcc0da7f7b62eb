/*
 * Fills the list from local storage with either history or bookmarks, chosen by the bundle's
 * option. The whole list is loaded at once and marked as ended.
 */
package com.telnelio.isadanislam.viewmodel.fragment;

import android.content.Context;
import android.os.Bundle;

import com.telnelio.isadanislam.base.vm.BaseViewModelList;
import com.telnelio.isadanislam.datastore.DataStoreManager;

/**
 * Store tab list: the read books for option 6 (history), the bookmarked ones for option 7.
 */
public class ListChapterVM extends BaseViewModelList {

    public static final int OPTION_HISTORY = 6;

    private final int option;

    public ListChapterVM(Context context, Bundle bundle) {
        super(context, bundle);
        // A missing option reads as 0, which is not OPTION_HISTORY, so the list shows bookmarks.
        option = bundle.getInt("OPTIONS_FRAGMENT_LIST_BOOK");
        getData(1);
    }

    @Override
    public void getData(int page) {
        setListData(option == OPTION_HISTORY ? DataStoreManager.getListBookHistory() : DataStoreManager.getListBookBookmark());
        setIsEndedLoadMore();
    }

    /**
     * Reads storage again so that changes made elsewhere show up.
     */
    public void onRefresh() {
        getData(1);
    }
}
