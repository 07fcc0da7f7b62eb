/*
 * A view model for one category tile in the offline list. It exposes the category's image, name
 * and description, picks a text size from the name's length and supplies a colour array from
 * resources. A click opens ListBookOfflineActivity with clear-top, passing the option value 2, the
 * category id and its name as the toolbar title.
 */
package com.telnelio.isadanislam.viewmodel.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.vm.BaseAdapterVM;
import com.telnelio.isadanislam.model.Category;
import com.telnelio.isadanislam.util.AppUtil;
import com.telnelio.isadanislam.view.activity.ListBookOfflineActivity;
import com.telnelio.isadanislam.viewmodel.fragment.ListBookOnlineVM;

public class ItemCategoryOfflineVM extends BaseAdapterVM {
    private Category category;

    public ItemCategoryOfflineVM(Context context, Object object, int layout) {
        super(context, layout);
        this.category = (Category) object;
    }

    public ItemCategoryOfflineVM(Context context, Category category) {
        super(context);
        this.category = category;
    }

    public String getImage() {
        return category.getImage();
    }

    public String getName() {
        return this.category.getName();
    }

    public String getDescription() {
        return this.category.getDescription();
    }


    /**
     * Left empty, so the category set by a constructor is never replaced when the row is rebound.
     */
    @Override
    public void setData(Object object) {

    }

    public float getSizeText() {
        // The length is counted in chars: a name of 11 or more gets text_size_normal, and a name
        // of 10 or fewer gets text_size_xnormal.
        if (category.getName().length() > 10)
            return self.getResources().getDimension(R.dimen.text_size_normal);
        else
            return self.getResources().getDimension(R.dimen.text_size_xnormal);
    }

    public int[] getBackgroundColors() {

        return self.getResources().getIntArray(R.array.androidcolors);

    }

    public void onItemClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 2);
        bundle.putString(ListBookOnlineVM.KEY_CATEGORY, category.getId());
        bundle.putString("KEY_TITLE_TOOLBAR", category.getName());

        AppUtil.startActivityClearTop(self, ListBookOfflineActivity.class, bundle);

    }

    public int getBackground() {
        return R.drawable.placeholder;
    }


}
