package com.telnelio.isadanislam.viewmodel.item;

import android.content.Context;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.vm.BaseAdapterVM;
import com.telnelio.isadanislam.model.IQuote;

/**
 * Item view model of the quote card: the quote's text and picture, from the online or offline
 * quote source.
 */
public class ItemQuoteVM extends BaseAdapterVM {

    private IQuote quote;

    public ItemQuoteVM(Context context, Object quote, int layout) {
        super(context, layout);
        this.quote = (IQuote) quote;
    }

    public String getImageUri() {
        return quote.getImageUri();
    }

    public String getQuoteText() {
        return quote.getQuote();
    }

    /**
     * Long quotes (over 100 characters) use the normal size, shorter ones the larger one.
     */
    public float getSizeText() {
        if (getQuoteText().length() > 100) {
            return self.getResources().getDimension(R.dimen.text_size_normal);
        }
        return self.getResources().getDimension(R.dimen.text_size_xnormal);
    }

    @Override
    public void setData(Object object) {
        this.quote = (IQuote) object;
        notifyChange();
    }
}
