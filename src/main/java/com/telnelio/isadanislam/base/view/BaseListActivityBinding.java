package com.telnelio.isadanislam.base.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.vm.BaseViewModel;
import com.telnelio.isadanislam.base.vm.BaseViewModelList;
import com.telnelio.isadanislam.databinding.ABaseListBinding;
import com.telnelio.isadanislam.listener.IDataChangedListener;

import java.util.List;

/**
 * List screen on a_base_list: binds the screen's list view model, lets the screen set up the
 * list, then redraws the list whenever the view model's data changes and asks it for the next page
 * when the list is scrolled to its end.
 */
public abstract class BaseListActivityBinding extends BaseActivity {

    protected ABaseListBinding binding;
    protected BaseViewModelList viewModel;

    protected abstract BaseViewModel getViewModel();

    protected abstract void setUpRecyclerView(RecyclerView recyclerView);

    @Override
    protected int getLayoutInflate() {
        return R.layout.a_base_list;
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutInflate(), null, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        viewModel = (BaseViewModelList) getViewModel();
        binding.setViewModel(viewModel);
        setUpRecyclerView(binding.rcvData);
        viewModel.setDataListener(new IDataChangedListener() {
            @Override
            public void onListDataChanged(List<?> obs, boolean add) {
                binding.rcvData.getAdapter().notifyDataSetChanged();
            }
        });
        binding.rcvData.addOnScrollListener(viewModel.getOnScrollListener());
        binding.executePendingBindings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        viewModel.onDestroyView();
        viewModel.onDestroy();
        super.onDestroy();
    }
}
