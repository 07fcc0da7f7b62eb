package com.telnelio.isadanislam.base.vm;

import android.content.Context;

import androidx.databinding.BaseObservable;

/**
 * Base of the list-item view models; SingleAdapter builds one per bound item.
 */
public abstract class BaseAdapterVM extends BaseObservable {

    public Context self;

    public BaseAdapterVM(Context self) {
        this.self = self;
    }

    /**
     * layout is the item layout the view model is bound to.
     */
    public BaseAdapterVM(Context self, int layout) {
        this(self);
    }

    /**
     * Receives one item as a plain Object; implementations must cast it to the type they expect.
     */
    public abstract void setData(Object object);
}
