package com.telnelio.isadanislam.download;

import android.app.DownloadManager;
import android.database.Cursor;
import android.util.Log;

/**
 * Reads the state of downloads from the platform DownloadManager.
 */
public class DownloadManagerPro {

    private static final String TAG = "DownloadManagerPro";

    private final DownloadManager downloadManager;

    public DownloadManagerPro(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /**
     * Returns {bytes downloaded so far, DownloadManager status} of a download, or {-1, -1} when
     * the DownloadManager does not know the id.
     */
    public int[] getBytesAndStatus(long downloadId) {
        int[] bytesAndStatus = new int[]{-1, -1};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor == null) {
            return bytesAndStatus;
        }
        try {
            if (cursor.moveToFirst()) {
                // The column holds a long; it is read as one and narrowed, which also suits
                // cursors that only answer getLong for it.
                bytesAndStatus[0] = (int) cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            cursor.close();
        }
        return bytesAndStatus;
    }

    /**
     * The platform DownloadManager has no public call to resume a paused download: it resumes one
     * by itself once the reason for the pause (no network, waiting for Wi-Fi, a retry delay) is
     * gone. So this only logs the paused downloads with their pause reason.
     */
    public void resumeDownload() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_PAUSED);
        Cursor cursor = downloadManager.query(query);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                int reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON));
                Log.i(TAG, "download " + id + " is paused, reason " + reason + "; the DownloadManager resumes it by itself");
            }
        } finally {
            cursor.close();
        }
    }
}
