/*
 * Reads a category's books from local storage in one go and marks the list as ended, so no further
 * page is ever requested.
 */
package com.telnelio.isadanislam.viewmodel.fragment;

import android.content.Context;
import android.os.Bundle;

import com.telnelio.isadanislam.base.vm.BaseViewModelList;
import com.telnelio.isadanislam.datastore.DataStoreManager;

/**
 * The stored books of the category in KEY_CATEGORY, all on one page.
 */
public class ListBookOfflineVM extends BaseViewModelList {

    private final String category;

    public ListBookOfflineVM(Context context, Bundle bundle) {
        super(context, bundle);
        // The category arrives as text and must parse as an integer in getData, otherwise
        // Integer.parseInt throws.
        category = bundle.getString(ListBookOnlineVM.KEY_CATEGORY);
        getData(1);
    }

    @Override
    public void getData(int page) {
        // page is ignored, and each call reloads the whole list.
        setListData(DataStoreManager.getBookByCategory(Integer.parseInt(category)));
        setIsEndedLoadMore();
    }
}
