/*
 * Holds dashboard lists that Gson fills from the audios, videos, new and quotes keys, plus
 * categories. Each list getter creates an empty list when its field is null, so none of them
 * returns null. getListTop builds a short featured list from the first audio entries instead of
 * reading it from JSON.
 */
package com.telnelio.isadanislam.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Dashboard {

    /**
     * getListTop rebuilds this list on every call, so whatever setListTop stores is cleared at the
     * next call.
     */
    private ArrayList<Book> listTop;

    @SerializedName("audios")
    private ArrayList<Book> mListBookAudio;
    @SerializedName("videos")
    private ArrayList<Book> mListBookVideos;
    @SerializedName("new")
    private ArrayList<Book> mListBookNew;
    @SerializedName("quotes")
    private ArrayList<Book> mListBookQuote;
    private ArrayList<Category> categories;


    public ArrayList<Book> getmListBookVideos() {
        if (mListBookVideos==null){
            mListBookVideos = new ArrayList<>();
        }
        return mListBookVideos;
    }

    public void setmListBookVideos(ArrayList<Book> mListBookVideos) {
        this.mListBookVideos = mListBookVideos;
    }

    public ArrayList<Book> getListBookQuote() {

        if (mListBookQuote==null){
            mListBookQuote = new ArrayList<>();
        }
        return mListBookQuote;
    }

    public ArrayList<Book> getmListBookNew() {

        if (mListBookNew==null){
            mListBookNew = new ArrayList<>();
        }
        return mListBookNew;
    }

    public void setmListBookNew(ArrayList<Book> mListBookNew) {
        this.mListBookNew = mListBookNew;
    }

    public ArrayList<Book> getmListBookAudio() {
        if (mListBookAudio==null){
            mListBookAudio = new ArrayList<>();
        }
        return mListBookAudio;
    }

    /**
     * Copies at most the first three audio books: 5 audios give items 0, 1 and 2, and 2 audios
     * give items 0 and 1. Index 0 is added even when null, while indexes 1 and 2 are skipped when
     * null.
     */
    public ArrayList<Book> getListTop() {

      if (listTop==null){
            listTop = new ArrayList<>();
        }
        // Rebuilt on each call, so calling again does not add the same items twice.
        listTop.clear();

        // Calling the getter makes the field non-null, so the direct mListBookAudio reads below
        // cannot hit a null list.
        if (getmListBookAudio().size() >0){
            listTop.add(mListBookAudio.get(0));
            if (mListBookAudio.size() > 1 && mListBookAudio.get(1)!=null){
                listTop.add(mListBookAudio.get(1));
            }
            if (mListBookAudio.size() > 2 && mListBookAudio.get(2)!=null){
                listTop.add(mListBookAudio.get(2));
            }
        }

        return listTop;
    }

    public void setListTop(ArrayList<Book> listTop) {
        this.listTop = listTop;
    }

    public void setmListBookAudio(ArrayList<Book> mListBookAudio) {
        this.mListBookAudio = mListBookAudio;
    }

    public ArrayList<Category> getCategories() {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }
}
