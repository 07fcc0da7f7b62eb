/*
 * Backs one row of a bookmarked-books list and opens that book in FolioReader when the row is
 * clicked. openEpub reads a book either from an assets path or, for books marked new, from a
 * downloaded file; when that file is absent it starts download first, and a successful download
 * calls openEpub again. While the reader is open, a local broadcast receiver answers save and
 * remove bookmark requests for the current book and replies with the result. The receiver is
 * unregistered in saveReadLocator. The reader, the download task and the dialogs are held in
 * fields shared across these steps.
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
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.greenrobot.eventbus.EventBus;

public class ItemBookBookmarkVM extends BaseAdapterVM implements IOnItemViewClickedListener, ISetDataListener,
        OnHighlightListener, ReadLocatorListener {

    private final String TAG = ItemBookOfflineVM.class.getSimpleName();

    private Book book;
    private AsyncTask<Void, Integer, Boolean> downloadAsyncTask;
    private ProgressBarDialog mProgressDialog;
    private AlertDialog alertDialogReload;
    private int flag;

    private FolioReader folioReader;
    /**
     * The constructor replaces this default with the FOLIO_PORT integer resource, and the reader
     * is given that value the first time a book opens.
     */
    private int folioPort = 8072;

    public ItemBookBookmarkVM(Context context, Object item, int layout) {
        super(context, layout);
        this.book = (Book)item;
        folioPort = context.getResources().getInteger(R.integer.FOLIO_PORT);
    }

    public String getTitle(){
        return book.getTitle();
    }

    /**
     * Returns the whole Book, not an image path.
     */
    public Book getImage() {
        return book;
    }

    public String getType() {
        return book.getType();
    }

    public String getAuthor() {
        return book.getAuthor();
    }

    public String getPublisher() {
        return book.publisher;
    }

    public String getPageCurrent() {
        // Adds one to the stored bookmark index, so a stored 0 shows as "Page current: 1".
        return "Page current: " + (book.getPageBookmark() + 1);
    }

    public String getDescription() {
        return book.getDescription();
    }

    @Override
    public void setData(Object data) {
        // notifyChange makes bound views read every getter again, now for the new book.
        book = (Book) data;
        notifyChange();
    }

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
    public void onItemClicked(View v) {
        Log.e("book", new Gson().toJson(book));
        openEpub();
    }

    private void openEpub() {

        // Records this book in a shared static field before the reader opens, so that field names
        // the book being read.
        AppController.bookProcessing = book;
        String path;
        // The port and the highlight listener are set only on the first open, but bookmark mode is
        // set on every open.
        if (folioReader == null) {
            folioReader = FolioReader.get();
            folioReader.setPortNumber(folioPort);
            folioReader.setOnHighlightListener(this).setReadLocatorListener(this);
        }
        folioReader.setIsBookmark(true);
        // Closing the reader unregisters its read-locator listener's receiver: make that this item.
        folioReader.setReadLocatorListener(this);
        initReceiver();
        setConfig();

        // Books marked is_new live at a storage path and may have to be downloaded first; all
        // other books are resolved from their attachment to an assets path.
        if (book.is_new) {
            path = book.getSdcardURLBook();
            if (!new File(path).exists()) {
                // download runs asynchronously and its success path calls openEpub again, which
                // then finds the file and opens it.
                download();
            } else {
                folioReader.openBook(path);
            }
        } else {
            path = EpubUtil.getPathEpubFromAssets(book.getAttachment());
            folioReader.openBook(path);
        }

        DataStoreManager.saveBookHistory(book); // add sách vừa đọc
        Log.e("epub_path", path);
    }

    public void download(){
        downloadAsyncTask = new AsyncTask<Void, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is built here but shown only once the server has replied with
                // something to read.
                mProgressDialog = new ProgressBarDialog(self, new ProgressBarDialog.IOnClickCancel() {
                    @Override
                    public void onCancel() {
                        // Leaving the screen drops the result: no reader or dialog opens later.
                        downloadAsyncTask.cancel(true);
                        ((FragmentActivity)self).onBackPressed();
                    }
                });
                // Back presses and outside touches do not close it; its cancel callback is the
                // only way out.
                mProgressDialog.setCancelable(false);
                Log.e("EEE", book.getAttachment() + "");
            }

            @Override
            protected Boolean doInBackground(Void... params) {

                int count;
                try {
                    String url = book.getAttachment();
                    String path = book.getSdcardURLBook();
                    // The bytes go to a .part file that takes the book's path only once complete,
                    // so a failed or cut download is never opened as the book.
                    File fileEpub = new File(path + ".part");
                    URL bookUrl = new URL(url);
                    URLConnection urlConnection = bookUrl.openConnection();
                    // Asking for identity encoding keeps the reported content length equal to the
                    // bytes written, which the resume offset and the percent math both rely on.
                    urlConnection.setRequestProperty("Accept-Encoding", "identity");
                    BufferedOutputStream outputStream;
                    if(fileEpub.exists()){
                        Log.e("XX", "XXXXX");
                        // check đã tải đến đâu
                        long filesize = fileEpub.length();
                        // For example, if 300000 bytes are already saved, the header is
                        // "bytes=300000-", which asks only for byte 300000 onward.
                        urlConnection.setRequestProperty("Range", "bytes=" + filesize + "-");

                        // An existing file is opened in append mode: the bytes after it, asked
                        // for above, go after whatever is already on disk.
                        outputStream = new BufferedOutputStream(new FileOutputStream(fileEpub, true));
                    }else{
                        outputStream = new BufferedOutputStream(new FileOutputStream(fileEpub));
                    }

                    urlConnection.connect();
                    // A server that ignores the range sends the whole file, which replaces the
                    // partial bytes.
                    if (fileEpub.length() > 0 && ((HttpURLConnection) urlConnection).getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                        outputStream.close();
                        outputStream = new BufferedOutputStream(new FileOutputStream(fileEpub));
                    }

                    // On a partial response this is the length of the remaining bytes, not of the
                    // whole file, and it is -1 when the server sends no length.
                    int lengthOfFile = urlConnection.getContentLength();

                    // Reads the body unless the server has nothing left to send (length 0) for a
                    // file already on disk, which is then complete.
                    if(lengthOfFile != 0 || fileEpub.length() <= 0 ){

                        ((Activity)self).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                    mProgressDialog.show();
                                } else
                                    mProgressDialog.show();
                            }
                        });

                        InputStream input = new BufferedInputStream(urlConnection.getInputStream());
                        byte data[] = new byte[8192];
                        long total = 0;
                        int length = urlConnection.getContentLength();
                        Log.e("eee", "File Length: " + length);
                        Log.e("XX", "Làm gì kệ tao");
                        // Each read appends up to 8192 bytes. Progress is the share of this
                        // response only, so after a resume it starts again from 0. For example,
                        // 409600 of 819200 bytes gives (409600 * 100) / 819200 = 50.
                        while ((count = input.read(data)) != -1) {
                            outputStream.write(data, 0, count);
                            Log.e("XX", "Má ơi nó lại ghi lại à..!");
                            total += count;
                            // With an unknown length of -1, or a length of 0, no progress is
                            // published, which also avoids dividing by zero.
                            if (length > 0) {
                                Log.e("eee", "progres: " + (int) ((total * 100) / length));
                                publishProgress((int) ((total * 100) / length));
                            }
                        }

                        input.close();
                        outputStream.flush();
                        outputStream.close();
                        // renameTo returns false if the move fails, and onPostExecute then treats
                        // that as a failed download.
                        return fileEpub.renameTo(new File(path));
                    }else{
                        Log.e("XX", "Co nghĩa gì đâu");
                        outputStream.close();
                        return fileEpub.renameTo(new File(path));
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {
                // Runs on the main thread with the percent published from doInBackground.
                mProgressDialog.setProgress(progress[0]);
            }

            @Override
            protected void onPostExecute(Boolean success) {
                // dismiss is called whether or not the dialog was ever shown, for example on the
                // path that skips the read loop.
                mProgressDialog.dismiss();
                if(success){
                    // The file now exists under the book's path, so this second openEpub call
                    // opens it in the reader instead of downloading again.
                    openEpub();
                    Log.e("XX", "ghi xong rồi...");
                }else{
                    showDialogDownloadFailed();
                }
                Log.e("eee", "End");
                System.gc();
                Runtime.getRuntime().gc();
            }
        };

        // Running on the thread pool executor keeps this task from waiting behind other AsyncTasks
        // on the default serial executor.
        downloadAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Try again runs the download again, resuming any partial file; cancel leaves through a back
     * press on the host.
     */
    public void showDialogDownloadFailed(){
        AlertDialog.Builder builderPrompt = new AlertDialog.Builder(self);
        builderPrompt.setTitle(R.string.app_name)
                .setCancelable(false)
                .setMessage(R.string.error_LoadBook)
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Starts a fresh task, and its onPreExecute builds a new progress dialog.
                        download();

                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        ((FragmentActivity)self).onBackPressed();
                    }
                });

        alertDialogReload = builderPrompt.create();
        if(!alertDialogReload.isShowing()) {
            alertDialogReload.show();
        }
    }

    /**
     * Handles the reader's bookmark requests. A save or a remove stores the flag for the current
     * book and sends a reply whose boolean extra carries the new state. Every received action,
     * including the third registered one that has no branch here, also posts RefreshListChapter so
     * chapter lists reload.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String action = intent.getAction();
            if (action.equals("com.example.action.ActionBroadcast.SEND_SAVE_CHAPTER_INDEX")) {
                Log.e(TAG + " broadcast", "addPageBookmark: SEND_SAVE_CHAPTER_INDEX ");
                DataStoreManager.saveBookBookmark(book, true);
                Intent intentResult = new Intent("com.example.action.ActionBroadcast.SEND_RESULTED_SAVE_CHAPTER_INDEX");
                Bundle bundle = new Bundle();
                bundle.putBoolean("com.example.action.ActionBroadcast.CHAPTER_INDEX_BOOKMARK", true);
                intentResult.putExtras(bundle);
                LocalBroadcastManager.getInstance(self).sendBroadcast(intentResult);
            } else if (action.equals("com.example.action.ActionBroadcast.SEND_REMOVE_CHAPTER_INDEX")) {
                Log.e(TAG + " broadcast", "addPageBookmark: SEND_REMOVE_CHAPTER_INDEX ");
                DataStoreManager.saveBookBookmark(book, false);
                Intent intentResult = new Intent("com.example.action.ActionBroadcast.SEND_RESULTED_SAVE_CHAPTER_INDEX");
                Bundle bundle = new Bundle();
                bundle.putBoolean("com.example.action.ActionBroadcast.CHAPTER_INDEX_BOOKMARK", false);
                intentResult.putExtras(bundle);
                LocalBroadcastManager.getInstance(self).sendBroadcast(intentResult);
            }
            EventBus.getDefault().post(new Config.RefreshListChapter());
        }
    };


    /**
     * Registered each time a book is opened from this row; the matching unRegisterReceiver runs
     * from saveReadLocator.
     */
    private void initReceiver() {

        IntentFilter intentFilter = new IntentFilter("com.example.action.ActionBroadcast.SEND_SAVE_CHAPTER_INDEX");
        intentFilter.addAction("com.example.action.ActionBroadcast.SEND_REMOVE_CHAPTER_INDEX");
        intentFilter.addAction("com.example.action.ActionBroadcast.GET_RESULT_SAVE_CHAPTER_INDEX");
        LocalBroadcastManager.getInstance(self).registerReceiver(receiver,intentFilter);
    }

    private void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(self).unregisterReceiver(receiver);
    }

    private void setConfig(){
    }

    @Override
    public void onHighlight(HighLight highlight, HighLight.HighLightAction type) {

    }

    @Override
    public void saveReadLocator(ReadLocator readLocator) {
        // The locator itself is not stored; this callback only serves as the signal to stop
        // listening for bookmark broadcasts.
        unRegisterReceiver();
    }
}
