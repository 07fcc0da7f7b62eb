/*
 * Loads the online "view more" list page by page. The constructor turns the home screen position
 * from the bundle into a numeric condition code and requests page 1. Each getData call asks
 * RequestManager for that page and appends the parsed books to the list. The total page count from
 * the response root goes to checkLoadingMoreComplete, so the base class can tell when no pages are
 * left.
 */
package com.telnelio.isadanislam.viewmodel.activity;

import android.content.Context;
import android.os.Bundle;

import com.telnelio.isadanislam.base.vm.BaseViewModelList;
import com.telnelio.isadanislam.configs.Config;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.modelmanager.RequestManager;
import com.telnelio.isadanislam.network.ApiResponse;
import com.telnelio.isadanislam.network.BaseRequest;
import com.telnelio.isadanislam.util.AppUtil;
import com.telnelio.isadanislam.view.activity.ListBookViewMoreOnlineActivity;
import com.telnelio.isadanislam.view.fragment.HomeFragment;

public class ListBookViewMoreOnlineVM extends BaseViewModelList {

    int type;
    public ListBookViewMoreOnlineVM(Context context, Bundle bundle) {
        super(context, bundle);

        int type = bundle.getInt(ListBookViewMoreOnlineActivity.KEY_TYPE);
        // Any other position leaves the field at 0, and that code is sent to the server unchanged.
        if (type == HomeFragment.POSITION_NEW) // Mới cập nhật
            this.type = 6;
        else if (type == HomeFragment.POSITION_HOT) // Xem nhiều nhất
            this.type = 2;
        else if (type == HomeFragment.POSITION_TOP) // Nổi bật
            this.type = 5;
        getData(1);
    }

    @Override
    public void getData(int page) {
        RequestManager.getBookByCondition(self, type, page + "", new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                addListData(response.getDataList(Book.class));
                // Integer.parseInt throws NumberFormatException if the total page value is not a
                // plain integer.
                checkLoadingMoreComplete(Integer.parseInt(response.getValueFromRoot(Config.KEY_TOTAL_PAGE)));
            }

            @Override
            public void onError(String msg) {
                AppUtil.showToast(self, msg);
            }
        });
    }
}
