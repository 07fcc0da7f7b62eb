package com.telnelio.isadanislam.download;

import android.app.DownloadManager;

import com.telnelio.isadanislam.model.Book;

/**
 * One entry of DownloadSongManager's queue: the platform DownloadManager id (as a string), its
 * request, and what to move to internal storage when it completes, either the book file
 * ({@link #book}) or a cover image ({@link #image}, its file name).
 */
public class QueueDownload {

    /**
     * Status of an entry waiting for its turn; its request has not been enqueued yet.
     */
    public static final String STATUS_QUEUE = "Queue";

    public Book book;
    public String image;

    private String id;
    private final String title;
    private String status;
    private final DownloadManager.Request request;

    public QueueDownload(String id, String title, String status, DownloadManager.Request request) {
        this.id = id;
        this.title = title;
        this.status = status;
        this.request = request;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isQueue() {
        return STATUS_QUEUE.equals(status);
    }

    public DownloadManager.Request getRequest() {
        return request;
    }

    /**
     * True while the entry's request is in the DownloadManager's hands (any status but
     * {@link #STATUS_QUEUE}), so a completion with its id may finish it.
     */
    public boolean isDownloading() {
        return !isQueue();
    }
}
