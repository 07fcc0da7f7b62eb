/*
 * Activity that shows online books in a vertical list. getExtraData keeps the launch extras, which
 * are then given to ListBookOnlineVM and read for the toolbar title under KEY_TITLE_TOOLBAR. Rows
 * are bound through ItemBookOnlineVM with the online item layout.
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
import com.telnelio.isadanislam.viewmodel.fragment.ListBookOnlineVM;
import com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM;

public class ListBookOnlineActivity extends BaseListActivityBinding {
    private Bundle bundle;
    private ListBookOnlineVM viewModel;

    @Override
    protected void getExtraData(Intent intent) {
        // Both getViewModel and onViewCreated read this bundle, so it has to be assigned before
        // they run.
        bundle = intent.getExtras();
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Assigning the field here gives setUpRecyclerView access to getListData. The adapter
        // therefore depends on this method having been called first.
        return viewModel = new ListBookOnlineVM(self,bundle);
    }

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NAVI;
    }

    @Override
    protected void onViewCreated() {
        setToolbarTitle(bundle.getString("KEY_TITLE_TOOLBAR"));
    }

    @Override
    protected void setUpRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter binds each list element to an ItemBookOnlineVM inflated from the online grid
        // item layout.
        SingleAdapter adapter = new SingleAdapter(self,R.layout.item_book_grid_all_online,
                viewModel.getListData(), ItemBookOnlineVM.class);
        recyclerView.setAdapter(adapter);
    }
}
