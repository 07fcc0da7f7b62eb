/*
 * View model with no data of its own: getData ignores every page request and loads nothing.
 */
package com.telnelio.isadanislam.viewmodel.fragment;

import android.content.Context;

import com.telnelio.isadanislam.base.vm.BaseViewModel;

public class SearchVM extends BaseViewModel {
    public SearchVM(Context context) {
        super(context);
    }

    @Override
    public void getData(int page) {

    }
}
