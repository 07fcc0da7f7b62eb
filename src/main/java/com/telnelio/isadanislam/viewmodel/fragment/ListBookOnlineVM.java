/*
 * Each getData call requests one page of a category's book list from the server and appends the
 * returned books to the list. It then passes the total page count to the base list so load-more
 * stops at the last page. The constructor requests page 1, and a failed request only shows a
 * toast.
 */
package com.telnelio.isadanislam.viewmodel.fragment;

import android.content.Context;
import android.os.Bundle;

import com.telnelio.isadanislam.base.vm.BaseViewModelList;
import com.telnelio.isadanislam.configs.Config;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.modelmanager.RequestManager;
import com.telnelio.isadanislam.network.ApiResponse;
import com.telnelio.isadanislam.network.BaseRequest;
import com.telnelio.isadanislam.util.AppUtil;

/**
 * The server's books of the category in KEY_CATEGORY, page by page until total_page.
 */
public class ListBookOnlineVM extends BaseViewModelList {

    /**
     * Bundle key of the category id. ListBookOfflineVM reads the same key.
     */
    public static final String KEY_CATEGORY = "KEY_CATEGORY";

    private final String category;

    public ListBookOnlineVM(Context context, Bundle bundle) {
        super(context, bundle);
        category = bundle.getString(KEY_CATEGORY);
        getData(1);
    }

    @Override
    public void getData(int page) {
        // The other arguments are fixed ("all" and an empty string), and the page number is sent
        // as text.
        RequestManager.getBookList(self, "all", category, "", String.valueOf(page), new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                addListData(response.getDataList(Book.class));
                // total_page must be a parseable integer, otherwise parseInt throws inside this
                // callback.
                checkLoadingMoreComplete(Integer.parseInt(response.getValueFromRoot(Config.KEY_TOTAL_PAGE)));
            }

            @Override
            public void onError(String message) {
                // A failed page is not retried here.
                AppUtil.showToast(self, message);
            }
        });
    }
}
