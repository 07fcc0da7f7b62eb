package com.telnelio.isadanislam.viewmodel.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import com.telnelio.isadanislam.base.vm.BaseViewModel;
import com.telnelio.isadanislam.datastore.DataStoreManager;

/**
 * View model of the settings screen: the stored "check new articles" flag and the link to the
 * system's notification settings for this app.
 */
public class SettingsVM extends BaseViewModel {

    public SettingsVM(Context context) {
        super(context);
    }

    public boolean isCheckNew() {
        return DataStoreManager.getSettingCheckNew();
    }

    /**
     * Stores the switch's new state.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DataStoreManager.setSettingCheckNew(isChecked);
    }

    /**
     * Opens the app's notification settings; per-app notification settings exist from API 26 on,
     * so below that (where the row is hidden) this does nothing.
     */
    public void onNotificationClicked(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, self.getPackageName());
        if (!(self instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        self.startActivity(intent);
    }

    /**
     * Settings load nothing through the paged data hook.
     */
    @Override
    public void getData(int page) {

    }
}
