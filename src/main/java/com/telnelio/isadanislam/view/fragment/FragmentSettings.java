/*
 * Shows the settings screen, bound to SettingsVM through data binding. getViewModel creates the
 * view model that setViewDataBinding then hands to the binding. On devices below Android 8.0 (API
 * level 26, VERSION_CODES.O), initView hides the notification button and its label.
 */
package com.telnelio.isadanislam.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.view.BaseFragmentBinding;
import com.telnelio.isadanislam.base.vm.BaseViewModel;
import com.telnelio.isadanislam.databinding.FragmentSettingsBinding;
import com.telnelio.isadanislam.viewmodel.fragment.SettingsVM;
import com.telnelio.isadanislam.widgets.textview.TextViewBold;

public class FragmentSettings extends BaseFragmentBinding {
    private FragmentSettingsBinding binding;
    private SettingsVM viewModel;
    private RelativeLayout notificationButton;
    private TextViewBold notificationText;

    public static FragmentSettings newInstance() {
        Bundle bundle = new Bundle();
        FragmentSettings fragment = new FragmentSettings();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_settings;
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new SettingsVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding dataBinding) {
        binding = (FragmentSettingsBinding) dataBinding;
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initView(View view) {
        // The button is looked up in the view passed in and the label in getView(). Both are
        // hidden only below API 26; on newer devices they keep their layout visibility.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            notificationButton = view.findViewById(R.id.notification_button_id);
            notificationButton.setVisibility(View.GONE);
            notificationText = getView().findViewById(R.id.notification_text_id);
            notificationText.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initialize() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
