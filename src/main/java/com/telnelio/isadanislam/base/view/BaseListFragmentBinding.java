package com.telnelio.isadanislam.base.view;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.vm.BaseViewModelList;
import com.telnelio.isadanislam.databinding.ListDataBinding;
import com.telnelio.isadanislam.listener.IDataChangedListener;

import java.util.List;

/**
 * List fragment on base_list: the list view model's data changes redraw the list, and scrolling to
 * the end asks it for the next page.
 */
public abstract class BaseListFragmentBinding extends BaseFragmentBinding {

    protected ListDataBinding binding;

    protected abstract void setUpRecyclerView(RecyclerView recyclerView);

    @Override
    protected int getLayoutInflate() {
        return R.layout.base_list;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (ListDataBinding) viewDataBinding;
        binding.setViewModel((BaseViewModelList) viewModel);
    }

    @Override
    protected void initView(View view) {
        setUpRecyclerView(binding.rcvData);
        binding.getViewModel().setDataListener(new IDataChangedListener() {
            @Override
            public void onListDataChanged(List<?> obs, boolean add) {
                binding.rcvData.getAdapter().notifyDataSetChanged();
            }
        });
        binding.rcvData.addOnScrollListener(binding.getViewModel().getOnScrollListener());
    }
}
