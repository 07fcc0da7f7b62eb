package com.telnelio.isadanislam.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnelio.isadanislam.base.vm.BaseViewModel;

/**
 * Fragment whose layout is data-bound: the view model comes from getViewModel() and is handed
 * to the binding by setViewDataBinding(); the view model follows the fragment's lifecycle.
 */
public abstract class BaseFragmentBinding extends BaseFragment {

    protected BaseViewModel viewModel;

    protected abstract BaseViewModel getViewModel();

    protected abstract void setViewDataBinding(ViewDataBinding viewDataBinding);

    protected abstract void initialize();

    @Override
    protected void init() {
        initialize();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutInflate(), container, false);
        viewModel = getViewModel();
        setViewDataBinding(binding);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }
}
