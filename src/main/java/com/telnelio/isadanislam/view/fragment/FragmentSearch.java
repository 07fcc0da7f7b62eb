/*
 * Searches books by name and shows the matches in a vertical list. The keyboard's search action
 * and the search icon share one click handler. It reads the query and searches the local store
 * through DataStoreManager or the backend through RequestManager, depending on
 * Config.isSearchInDataBase and network availability. The dataList field keeps the last results,
 * so an empty query or a failed backend call can redraw them. The host must be a MainActivity,
 * since snack bars and the progress indicator are reached by casting self.
 */
package com.telnelio.isadanislam.view.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.view.BaseFragmentBinding;
import com.telnelio.isadanislam.base.view.SingleAdapter;
import com.telnelio.isadanislam.base.vm.BaseViewModel;
import com.telnelio.isadanislam.configs.Config;
import com.telnelio.isadanislam.databinding.FragmentSearchBinding;
import com.telnelio.isadanislam.datastore.DataStoreManager;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.modelmanager.RequestManager;
import com.telnelio.isadanislam.network.ApiResponse;
import com.telnelio.isadanislam.network.BaseRequest;
import com.telnelio.isadanislam.network.NetworkUtility;
import com.telnelio.isadanislam.util.AppUtil;
import com.telnelio.isadanislam.util.StringUtil;
import com.telnelio.isadanislam.view.activity.MainActivity;
import com.telnelio.isadanislam.viewmodel.fragment.SearchVM;
import com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM;
import com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM;

import java.util.ArrayList;
import java.util.List;

public class FragmentSearch extends BaseFragmentBinding {
    private FragmentSearchBinding binding;
    private SearchVM viewModel;
    private String key;
    /**
     * Stays null until the first search completes; the setDataRecyclerView methods turn null into
     * an empty list.
     */
    private List<Book> dataList;

    public static FragmentSearch newInstance() {
        Bundle bundle = new Bundle();
        FragmentSearch fragment = new FragmentSearch();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_search;
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new SearchVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (FragmentSearchBinding) viewDataBinding;
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initView(View view) {
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action so the keyboard does not handle it too; any
                // other action falls through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.imvSearch.performClick();
                    return true;
                }
                return false;
            }
        });
        binding.imvSearch.setColorFilter(Color.BLACK);
        binding.imvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.hideSoftKeyboard((Activity) self);
                key = binding.edtSearch.getText().toString();
                // An empty query redraws the previous results with the offline row layout, or an
                // empty list before any search, and starts no new search.
                if (StringUtil.isEmpty(key)) {
                    ((MainActivity) self).showSnackBar(R.string.message_search_empty);
                    setDataRecyclerViewOffline(dataList);
                    return;
                }

                ((MainActivity) self).showProgress(true);

                // Searches locally when Config.isSearchInDataBase is true. Otherwise it uses the
                // backend while the network is up and falls back to the local store when it is
                // not, e.g. flag false and no network gives searchDataBase.
                if (Config.isSearchInDataBase) {
                    searchDataBase();
                } else {
                    if (NetworkUtility.isNetworkAvailable()) {
                        searchFromBackend();
                    } else {
                        searchDataBase();
                    }
                }
            }
        });
    }

    private void searchDataBase() {
        // Runs synchronously on the calling thread, so the progress indicator is shown and hidden
        // within the same click.
        dataList = DataStoreManager.getListBookByName(key);
        setDataRecyclerViewOffline(dataList);
        if (dataList.isEmpty()) {
            ((MainActivity) self).showSnackBar(R.string.no_data);
        } else {
            ((MainActivity) self).showSnackBar(R.string.successfully);
        }
        ((MainActivity) self).showProgress(false);
    }

    private void searchFromBackend() {
        RequestManager.getBookList(self, "all", "", key, String.valueOf(1),
                new BaseRequest.CompleteListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // A successful response replaces the stored results before they are drawn
                        // with the online row layout.
                        dataList = response.getDataList(Book.class);
                        setDataRecyclerViewOnline(dataList);
                        if (dataList.isEmpty()) {
                            ((MainActivity) self).showSnackBar(R.string.no_data);
                        } else {
                            ((MainActivity) self).showSnackBar(R.string.successfully);
                        }
                        ((MainActivity) self).showProgress(false);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ((MainActivity) self).showSnackBar(R.string.error);
                        // On error the previous results are redrawn with the online layout; they
                        // may be null or may come from an earlier local search.
                        setDataRecyclerViewOnline(dataList);
                        ((MainActivity) self).showProgress(false);
                    }
                });
    }

    @Override
    protected void initialize() {

    }

    void setDataRecyclerViewOffline(List<Book> dataList) {
        // Null becomes an empty list so the adapter always receives a list. Each call also
        // installs a new layout manager and a new adapter.
        if (dataList == null) dataList = new ArrayList<>();
        binding.rcvData.setLayoutManager(new LinearLayoutManager(self));
        SingleAdapter adapter = new SingleAdapter(self, R.layout.item_book_grid_all_offline, dataList,
                ItemBookOfflineVM.class);
        binding.rcvData.setAdapter(adapter);
    }

    void setDataRecyclerViewOnline(List<Book> dataList) {
        if (dataList == null) dataList = new ArrayList<>();
        binding.rcvData.setLayoutManager(new LinearLayoutManager(self));
        SingleAdapter adapter = new SingleAdapter(self, R.layout.item_book_grid_all_online, dataList,
                ItemBookOnlineVM.class);
        binding.rcvData.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
