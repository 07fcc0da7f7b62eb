/*
 * Backs one row in a list of books: getters feed the row's layout, and a click opens the book's
 * EPUB in the FolioReader singleton. Books flagged is_new are read from a path on external
 * storage. When that file is absent, it is first fetched over HTTP into a .part file that can be
 * resumed, and then the open path runs again. Other books are opened from the app's assets. While
 * a book is open, a local broadcast receiver stores or clears its bookmark and answers with a
 * result broadcast, and the reader's saveReadLocator callback removes that receiver.
 */
package com.telnelio.isadanislam.viewmodel.item;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telnelio.isadanislam.AppController;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.vm.BaseAdapterVM;
import com.telnelio.isadanislam.configs.Config;
import com.telnelio.isadanislam.datastore.DataStoreManager;
import com.telnelio.isadanislam.listener.IOnItemViewClickedListener;
import com.telnelio.isadanislam.listener.ISetDataListener;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.util.EpubUtil;
import com.telnelio.isadanislam.widgets.dialog.ProgressBarDialog;
import com.folioreader.FolioReader;
import com.folioreader.model.HighLight;
import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.OnHighlightListener;
import com.folioreader.util.ReadLocatorListener;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance wraps the one Book passed as data. setData can swap it, and every later open,
 * download and bookmark broadcast then acts on the new book. The inherited self is cast to both
 * Activity and FragmentActivity, so it must be a FragmentActivity.
 */
public class ItemBookHistoryVM extends BaseAdapterVM implements IOnItemViewClickedListener, ISetDataListener, OnHighlightListener, ReadLocatorListener {
    private final String TAG = ItemBookHistoryVM.class.getSimpleName();
    private Book book;
    private FolioReader folioReader;
    /**
     * The 8072 initializer is only a default; the constructor replaces it with the
     * R.integer.FOLIO_PORT resource before any open reads it.
     */
    private int folioPort = 8072;
    private ProgressBarDialog mProgressDialog;
    /**
     * Held in a field so the progress dialog's cancel callback can reach the running task; each
     * call to download overwrites it with a new task.
     */
    private AsyncTask<Void, Integer, Boolean> downloadAsyncTask;
    private AlertDialog alertDialogReload;
    private int flag;

    public ItemBookHistoryVM(Context context, Object data, int layout) {
        super(context, layout);
        // data must be a Book, or this cast throws ClassCastException.
        book = (Book) data;
        this.folioPort = context.getResources().getInteger(R.integer.FOLIO_PORT);
    }
    public String getTitle(){
        return  book.getTitle();
    }
    /**
     * Returns the whole Book, not an image value, so whatever binds the image receives the model
     * itself.
     */
    public Book getImage(){
        return  book;
    }
    public String getType(){
        return book.getType();
    }
    public String getAuthor() { return book.author; }
    public String getPublisher(){
        return book.publisher;
    }
    /**
     * Adds one to the stored bookmark for display. For example, a stored 0 shows as "Page current:
     * 1" and a stored 4 as "Page current: 5".
     */
    public String getPageCurrent() {
        return "Page current: " + (book.getPageBookmark() + 1);
    }
    public String getDescription() {
        return book.getDescription();
    }
    @Override
    public void setData(Object data) {
        this.book = (Book) data;
        // Signals a change so the bound views read the new book's values.
        notifyChange();
    }

    /**
     * The status getters return fixed values whatever the book: background 0, empty status text,
     * and always selected.
     */
    public int getBgStatus() {
        return 0;
    }

    public String getStatus() {
        return "";
    }

    public boolean isSelected() {
        return true;
    }

    @Override
    public void onItemClicked(View itemView) {
        Log.e("book",new Gson().toJson(book));
        openEpub();
    }

    private void openEpub() {
        // Published globally before the open or download starts, so other code can see which book
        // is being processed while its file is still being fetched.
        AppController.bookProcessing = book;
        // The reader is set up only on the first open from this item, so the port and the highlight
        // listener are applied once per view model.
        if (this.folioReader == null) {
            this.folioReader = FolioReader.get();
            this.folioReader.setPortNumber(folioPort);
            this.folioReader = FolioReader.get()
                    .setOnHighlightListener(this)
                    .setReadLocatorListener(this);
        }
        String epubPath = "";
        // The bookmark flag is read again from DataStoreManager on every open, so a save or remove
        // handled by the receiver earlier shows up the next time.
        folioReader.setIsBookmark(DataStoreManager.getIsBookmark(book));
        // Closing the reader unregisters its read-locator listener's receiver: make that this item.
        folioReader.setReadLocatorListener(this);
        // Registered on every open and removed only by saveReadLocator, so the receiver is live
        // from here on, including during a download.
        initReceiver();
        // Only is_new books use external storage; getSdcardURLBook gives both the download target
        // and the file that is opened.
        if (book.is_new) {
            epubPath = book.getSdcardURLBook();
            File file = new File(epubPath);
            if (!file.exists()) {
                // Returns at once. The book is opened later by onPostExecute, which calls openEpub
                // again and then finds the file.
                download();
            } else {
                folioReader.openBook(epubPath);
            }
        } else {
            // Non-new books are resolved from the assets by attachment name, with no download.
            epubPath = EpubUtil.getPathEpubFromAssets(book.getAttachment());
            folioReader.openBook(epubPath);
        }

        Log.e("epub_path", epubPath);
        Log.e("epub_path", book.getAttachment());
    }

    @Override
    public void onHighlight(HighLight highlight, HighLight.HighLightAction type) {

    }

    @Override
    public void saveReadLocator(ReadLocator readLocator) {
        // The ReadLocator itself is not stored; the callback only serves as the signal to stop
        // listening for bookmark broadcasts.
        unRegisterReceiver();
    }
    public void download() {
        downloadAsyncTask = new AsyncTask<Void, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Built on the main thread here, but first shown from doInBackground through
                // runOnUiThread, after the connection has been made.
                mProgressDialog = new ProgressBarDialog(self, new ProgressBarDialog.IOnClickCancel() {
                    @Override
                    public void onCancel() {
                        // Leaving the screen drops the result: no reader or dialog opens later.
                        downloadAsyncTask.cancel(true);
                        ((FragmentActivity)self).onBackPressed();
                    }
                });
                // Made non-cancelable, so the dialog's cancel callback is the only way out while
                // downloading.
                mProgressDialog.setCancelable(false);
                Log.e("EEE", "" + book.getAttachment());
            }

            @Override
            protected Boolean doInBackground(Void... args) {
                int count;
                BufferedOutputStream output;
                try {
                    String url = book.getAttachment();
                    String sdcardURLBook = book.getSdcardURLBook();

                    // The bytes go to a .part file that takes the book's path only once complete,
                    // so a failed or cut download is never opened as the book.
                    File file = new File(sdcardURLBook + ".part");
                    URL u = new URL(url);
                    URLConnection conn = u.openConnection();
                    // Identity encoding keeps the Content-Length and Range byte counts equal to
                    // the bytes written to disk, which the resume offset and the progress math
                    // rely on.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    // An existing file is resumed: only the bytes after it are asked for and
                    // appended. Otherwise a new file is created, and opening the stream creates
                    // it empty.
                    if (file.exists()) {
                        Log.e("XX", "XXXXX");
                        // Example: a .part file already holding 5000 bytes sends "Range:
                        // bytes=5000-".
                        conn.setRequestProperty("Range", "bytes=" + file.length() + "-");
                        output = new BufferedOutputStream(new FileOutputStream(file, true));
                    } else {
                        output = new BufferedOutputStream(new FileOutputStream(file));
                    }
                    long total = 0;
                    conn.connect();
                    // A server that ignores the range sends the whole file, which replaces the
                    // partial bytes.
                    if (file.length() > 0 && ((HttpURLConnection) conn).getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                        output.close();
                        output = new BufferedOutputStream(new FileOutputStream(file));
                    }
                    // getContentLength returns -1 when the length is unknown, and on a partial
                    // response it counts only the remaining bytes.
                    int lengthOfFile = conn.getContentLength();
                    // nothing left to send (length 0) but a file is already there: it is complete
                    if (lengthOfFile == 0 && file.length() > 0) {
                        Log.e("XX", "Co nghĩa gì đâu");
                        output.close();
                        return file.renameTo(new File(sdcardURLBook));
                    }
                    ((Activity) self).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                                mProgressDialog.show();
                            } else {
                                mProgressDialog.show();
                            }
                        }
                    });

                    // download the file
                    BufferedInputStream input = new BufferedInputStream(conn.getInputStream());
                    byte data[] = new byte[8192];

                    // Same value as lengthOfFile. On a resume it is the remaining size, so the
                    // percentage covers this response, not the whole book.
                    int sizeTotal = conn.getContentLength();
                    Log.e("eee", "File Length: " + sizeTotal);
                    Log.e("XX", "Làm gì kệ tao");
                    while ((count = input.read(data)) != -1) {
                        // write data to file
                        output.write(data, 0, count);
                        Log.e("XX", "Má ơi nó lại ghi lại à..!");
                        // update progress bar
                        total += count;
                        if (sizeTotal > 0) {
                            Log.e("eee", "progres: " + (int) ((total * 100) / sizeTotal));
                            // total is a long, so total * 100 does not overflow for large files.
                            // For example, 40960 of 81920 bytes publishes 50. An unknown length
                            // (-1) or 0 publishes nothing.
                            publishProgress((int) ((total * 100) / sizeTotal));
                        }
                    }
                    input.close();
                    output.flush();
                    output.close();
                    // The result is the outcome of the rename. If the rename fails, false leads to
                    // the retry dialog while the bytes stay in the .part file.
                    return file.renameTo(new File(sdcardURLBook));
                } catch (IOException e) {
                    e.printStackTrace();
                    // Any I/O or connection failure yields false. The .part file keeps whatever
                    // was written, so a retry resumes from there.
                    return false;
                }
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {
                // Runs on the main thread with the percentage passed to publishProgress.
                mProgressDialog.setProgress(progress[0]);
            }

            @Override
            protected void onPostExecute(Boolean success) {
                mProgressDialog.dismiss();
                if (success) {
                    // Re-enters the whole open path: it publishes the book, registers the receiver
                    // again and now opens the downloaded file.
                    openEpub();
                    Log.e("XX", "ghi xong rồi...");
                } else {
                    showDialogDownloadFailed();
                }
                Log.e("eee", "End");
                // Garbage collection is requested after every download, whether it succeeded or
                // failed.
                System.gc();
                Runtime.getRuntime().gc();
            }
        };
        downloadAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    public void showDialogDownloadFailed() {

        // Non-cancelable, so the user has to choose between retrying and leaving the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        builder.setTitle(R.string.app_name)
                .setCancelable(false)
                .setMessage(R.string.error_LoadBook)
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retrying starts a fresh AsyncTask that resumes whatever partial file
                        // is already on disk.
                        download();
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((FragmentActivity) self).onBackPressed();
                    }
                });
        alertDialogReload = builder.create();
        if (!alertDialogReload.isShowing()) {
            alertDialogReload.show();
        }
    }

    /**
     * Listens for three actions. GET_RESULT_SAVE_CHAPTER_INDEX matches neither branch of onReceive
     * and only triggers the list refresh.
     */
    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.example.action.ActionBroadcast.SEND_SAVE_CHAPTER_INDEX");
        intentFilter.addAction("com.example.action.ActionBroadcast.SEND_REMOVE_CHAPTER_INDEX");
        intentFilter.addAction("com.example.action.ActionBroadcast.GET_RESULT_SAVE_CHAPTER_INDEX");
        LocalBroadcastManager.getInstance(self).registerReceiver(receiver, intentFilter);
    }

    /**
     * Called from saveReadLocator as the counterpart of initReceiver.
     */
    private void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(self).unregisterReceiver(receiver);
    }

    /**
     * Kept as one field so the same instance is registered and unregistered.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Saves the bookmark for whichever book is current when the broadcast arrives, then
            // replies on SEND_RESULTED_SAVE_CHAPTER_INDEX with CHAPTER_INDEX_BOOKMARK set to true.
            if (action.equals("com.example.action.ActionBroadcast.SEND_SAVE_CHAPTER_INDEX")) {
                Log.e(TAG + " broadcast", "addPageBookmark: SEND_SAVE_CHAPTER_INDEX ");
                DataStoreManager.saveBookBookmark(book, true);
                Intent intentResult = new Intent("com.example.action.ActionBroadcast.SEND_RESULTED_SAVE_CHAPTER_INDEX");
                final Bundle bundle = new Bundle();
                bundle.putBoolean("com.example.action.ActionBroadcast.CHAPTER_INDEX_BOOKMARK", true);
                intentResult.putExtras(bundle);
                LocalBroadcastManager.getInstance(self).sendBroadcast(intentResult);
            } else if (action.equals("com.example.action.ActionBroadcast.SEND_REMOVE_CHAPTER_INDEX")) {
                Log.e(TAG + " broadcast", "addPageBookmark: SEND_REMOVE_CHAPTER_INDEX ");
                // Clears the bookmark, and the reply carries false.
                DataStoreManager.saveBookBookmark(book, false);
                Intent intentResult = new Intent("com.example.action.ActionBroadcast.SEND_RESULTED_SAVE_CHAPTER_INDEX");
                final Bundle bundle = new Bundle();
                bundle.putBoolean("com.example.action.ActionBroadcast.CHAPTER_INDEX_BOOKMARK", false);
                intentResult.putExtras(bundle);
                LocalBroadcastManager.getInstance(self).sendBroadcast(intentResult);
            }
            // Posted for every action received, including one that matches neither branch, so
            // chapter lists refresh after each broadcast.
            EventBus.getDefault().post(new Config.RefreshListChapter());
        }
    };
}
