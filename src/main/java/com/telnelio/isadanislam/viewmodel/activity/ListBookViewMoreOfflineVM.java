/*
 * Fills the offline "view more" list from the local store. The constructor maps the home screen
 * position in the bundle to one of three field-name strings and loads page 1 at once. getData
 * ignores its page number and hands every stored book to setListData, so each call yields the same
 * full list.
 */
package com.telnelio.isadanislam.viewmodel.activity;

import android.content.Context;
import android.os.Bundle;

import com.telnelio.isadanislam.base.vm.BaseViewModelList;
import com.telnelio.isadanislam.datastore.DataStoreManager;
import com.telnelio.isadanislam.view.activity.ListBookViewMoreOfflineActivity;
import com.telnelio.isadanislam.view.fragment.HomeFragment;

public class ListBookViewMoreOfflineVM extends BaseViewModelList {

    String type;
    public ListBookViewMoreOfflineVM(Context context, Bundle bundle) {
        super(context, bundle);

        // A position other than the three known ones leaves the string field null.
        int type = bundle.getInt(ListBookViewMoreOfflineActivity.KEY_TYPE);
        if (type == HomeFragment.POSITION_TOP)
            this.type = "is_top";
        else if (type == HomeFragment.POSITION_NEW)
            this.type = "is_new";
        else if (type == HomeFragment.POSITION_HOT)
            this.type = "is_hot";
        getData(1);
    }

    @Override
    public void getData(int page) {
        setListData(DataStoreManager.getAllBook());
    }
}
