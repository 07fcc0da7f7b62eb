/*
 * A view model for one category tile in the online list. It exposes the category's image, name,
 * description, a colour array and a placeholder background. A click opens ListBookOnlineActivity
 * with clear-top, carrying the option value 2, the category id under ListBookOnlineVM.KEY_CATEGORY
 * and the name as the toolbar title.
 */
package com.telnelio.isadanislam.viewmodel.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.vm.BaseAdapterVM;
import com.telnelio.isadanislam.model.Category;
import com.telnelio.isadanislam.util.AppUtil;
import com.telnelio.isadanislam.view.activity.ListBookOnlineActivity;
import com.telnelio.isadanislam.viewmodel.fragment.ListBookOnlineVM;

public class ItemCategoryOnlineVM extends BaseAdapterVM {

    private Category category;

    public ItemCategoryOnlineVM(Context context, Object object, int layout) {
        super(context, layout);
        this.category = (Category) object;
    }

    public ItemCategoryOnlineVM(Context context, Category category) {
        super(context);
        this.category = category;
    }

    public String getImage() {
        return this.category.getImage();
    }

    public String getName() {
        return this.category.getName();
    }

    public String getDescription() {
        return this.category.getDescription();
    }


    /**
     * Left empty, so rebinding a row keeps the category from its constructor.
     */
    @Override
    public void setData(Object object) {

    }

    public int[] getBackgroundColors() {

        return self.getResources().getIntArray(R.array.androidcolors);

    }

    /**
     * The Bundle keys match the offline tile's, so both list activities receive the same three
     * extras.
     */
    public void onItemClicked(View view) {

        Bundle bundle = new Bundle();
        bundle.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 2);
        bundle.putString(ListBookOnlineVM.KEY_CATEGORY, this.category.getId());
        bundle.putString("KEY_TITLE_TOOLBAR", this.category.getName());
        AppUtil.startActivityClearTop(self, ListBookOnlineActivity.class, bundle);

    }

    public int getBackground() {
        return R.drawable.placeholder;
    }


}
