package com.telnelio.isadanislam.base.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Screen skeleton: reads the intent, prepares, shows getLayoutInflate() under the toolbar, then
 * lets the screen find its views and finish its setup, in that order.
 */
public abstract class BaseActivity extends AbstractActivity {

    protected abstract void getExtraData(Intent intent);

    protected abstract int getLayoutInflate();

    protected abstract void initialize();

    protected abstract void initView();

    protected abstract void onViewCreated();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtraData(getIntent());
        initialize();
        setContentWithToolbar(createContentView());
        initView();
        onViewCreated();
    }

    protected View createContentView() {
        return getLayoutInflater().inflate(getLayoutInflate(), null, false);
    }
}
