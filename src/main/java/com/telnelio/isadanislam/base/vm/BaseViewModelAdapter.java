package com.telnelio.isadanislam.base.vm;

import android.content.Context;

import androidx.databinding.BaseObservable;

public abstract class BaseViewModelAdapter extends BaseObservable {

    public Context self;

    public BaseViewModelAdapter(Context self) {
        this.self = self;
    }

    /**
     * Receives one item as a plain Object; implementations must cast it to the type they expect.
     */
    public abstract void setData(Object object);
}
