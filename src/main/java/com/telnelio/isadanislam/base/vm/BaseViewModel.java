/*
 * Holds the shared state for screen view models: the context, an optional argument bundle, a
 * loading listener and a visibility flag, plus lifecycle, menu, paging and activity-result hooks.
 * Each hook defaults to doing nothing, so a subclass overrides only what its screen needs.
 */
package com.telnelio.isadanislam.base.vm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.BaseObservable;

import com.telnelio.isadanislam.network.ListenerLoading;

public abstract class BaseViewModel extends BaseObservable {

    public Context self;
    protected Bundle bundle;
    protected ListenerLoading listenerLoading;

    public BaseViewModel(Context self) {
        this.self = self;
    }

    /**
     * The one-argument constructor leaves bundle null, so code reading it must handle a missing
     * bundle.
     */
    public BaseViewModel(Context self, Bundle bundle) {
        this(self);
        this.bundle = bundle;
    }

    private boolean isVisibleToUser;

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    public void setVisibleToUser(boolean visibleToUser) {
        isVisibleToUser = visibleToUser;
    }

    public ListenerLoading getListenerLoading() {
        return listenerLoading;
    }

    public void setListenerLoading( ListenerLoading listenerLoading ) {
        this.listenerLoading = listenerLoading;
    }

    public void onResume() { }

    public void onPause() { }

    public void onStop() { }

    public void onDestroyView() { }

    public void onDestroy() { }

    /**
     * Defaults report no options menu and layout id 0; a subclass needs to override both to supply
     * one.
     */
    public boolean isHasMenuOption() {
        return false;
    }

    public int getMenuLayout() {
        return 0;
    }

    public void onOptionsItemSelected( MenuItem item ) { }

    /**
     * The default loads nothing; BaseViewModelList redeclares it abstract.
     */
    public void getData( int pageNumber ) { }

    public void onActivityResult( int requestCode, int resultCode, Intent data ) { }
}
