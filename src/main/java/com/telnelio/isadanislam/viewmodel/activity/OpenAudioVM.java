/*
 * Exposes one book's fields to a bound layout without changing them, and each getter reads the
 * book when it is called. getDescription passes the stored HTML through Html.fromHtml and returns
 * only its text, so tags and entities never reach the view.
 */
package com.telnelio.isadanislam.viewmodel.activity;

import android.content.Context;
import android.text.Html;

import com.telnelio.isadanislam.base.vm.BaseViewModel;
import com.telnelio.isadanislam.model.Book;

public class OpenAudioVM extends BaseViewModel {

    private Book book;

    public OpenAudioVM(Context context, Book book) {
        super(context);
        this.book = book;
    }

    public String getImage(){
        return book.getImage();
    }

    public String getTitle(){
        return book.getTitle();
    }

    public String getDescription(){
        return Html.fromHtml(book.getDescription()).toString();
    }

    public String getAuthor(){
        return book.getAuthor();
    }

    public String getTime(){
        return "";
    }

}
