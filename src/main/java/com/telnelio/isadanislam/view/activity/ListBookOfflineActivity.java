/*
 * Activity that lists offline books vertically. The extras bundle is stored in getExtraData,
 * handed to ListBookOfflineVM, and its KEY_TITLE_TOOLBAR value becomes the toolbar title. Each row
 * is bound with ItemBookOfflineVM using the offline item layout.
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
import com.telnelio.isadanislam.viewmodel.fragment.ListBookOfflineVM;
import com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM;

public class ListBookOfflineActivity extends BaseListActivityBinding {
    private Bundle bundle;
    private ListBookOfflineVM viewModel;

    @Override
    protected void getExtraData(Intent intent) {
        // Stored for later use by both getViewModel and onViewCreated. This method must therefore
        // run before either of them.
        bundle = intent.getExtras();
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Keeps the typed view model in a field while returning it, so setUpRecyclerView can read
        // its list. This call must happen before setUpRecyclerView.
        return viewModel = new ListBookOfflineVM(self,bundle);
    }

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NAVI;
    }

    @Override
    protected void onViewCreated() {
        // The key is a literal, so the launching code must use the same spelling.
        setToolbarTitle(bundle.getString("KEY_TITLE_TOOLBAR"));
    }

    @Override
    protected void setUpRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(self));
        SingleAdapter adapter = new SingleAdapter(self,R.layout.item_book_grid_all_offline,
                viewModel.getListData(), ItemBookOfflineVM.class);
        recyclerView.setAdapter(adapter);
    }
}
