/*
 * Offline "view more" list screen. The launch extras go to ListBookViewMoreOfflineVM, and the
 * KEY_NAME extra sets the toolbar title. The bundle is saved in getExtraData, and the view model
 * is saved in getViewModel for setUpRecyclerView to use, which fixes the order these hooks must
 * run in.
 */
package com.telnelio.isadanislam.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.view.BaseListActivityBinding;
import com.telnelio.isadanislam.base.view.SingleAdapter;
import com.telnelio.isadanislam.base.vm.BaseViewModel;
import com.telnelio.isadanislam.viewmodel.activity.ListBookViewMoreOfflineVM;
import com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM;

public class ListBookViewMoreOfflineActivity extends BaseListActivityBinding {
    private Bundle bundle;
    private ListBookViewMoreOfflineVM viewModel;

    /**
     * Extra keys for launching this screen. The whole bundle is passed to the view model.
     */
    public static final String KEY_NAME = "KEY_NAME";
    public static final String KEY_TYPE = "KEY_TYPE";

    @Override
    protected void getExtraData(Intent intent) {
        bundle = intent.getExtras();
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Stores the typed view model so setUpRecyclerView can read its list data later.
        return viewModel = new ListBookViewMoreOfflineVM(self,bundle);
    }

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NAVI;
    }

    @Override
    protected void onViewCreated() {
        // Compares against the localized "new articles" string. If KEY_NAME equals it, the title
        // becomes the "all articles" string; any other name is shown unchanged. The caller must
        // pass the same localized text for the swap to happen.
        if(bundle.getString(KEY_NAME).equals(getString(R.string.new_articles))){
            setToolbarTitle(getString(R.string.all_articles));
        }else{
            setToolbarTitle(bundle.getString(KEY_NAME));
        }
    }

    @Override
    protected void setUpRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        SingleAdapter adapter = new SingleAdapter(self,R.layout.item_book_grid_all_offline,
                viewModel.getListData(), ItemBookOfflineVM.class);
        recyclerView.setAdapter(adapter);
    }
}
