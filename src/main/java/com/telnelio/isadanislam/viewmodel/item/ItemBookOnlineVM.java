/*
 * A view model for one book row that opens the book in a way chosen by its type string. Audio,
 * video and YouTube items start an activity and pass the book in a Bundle under "KEY_BOOK". An
 * ebook opens in FolioReader when its local file exists; otherwise download() fetches it on a
 * background executor, shows progress and opens the reader once the file is in place. While the
 * reader is open, a local broadcast receiver saves or removes the book's bookmark flag and
 * broadcasts the outcome. saveReadLocator unregisters that receiver, so each openEpub call pairs
 * with one read-locator callback.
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
import com.telnelio.isadanislam.datastore.DataStoreManager;
import com.telnelio.isadanislam.listener.IOnItemViewClickedListener;
import com.telnelio.isadanislam.listener.ISetDataListener;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.util.AppUtil;
import com.telnelio.isadanislam.util.DateTimeUtility;
import com.telnelio.isadanislam.util.StringUtil;
import com.telnelio.isadanislam.view.activity.OpenAudioActivity;
import com.telnelio.isadanislam.view.activity.OpenVideoActivity;
import com.telnelio.isadanislam.view.activity.OpenYoutubeVideoActivity;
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

public class ItemBookOnlineVM extends BaseAdapterVM implements IOnItemViewClickedListener, ISetDataListener, OnHighlightListener, ReadLocatorListener {

    /**
     * The row's data. setData replaces it, and every getter, click path, download and broadcast
     * reads this field at call time, so a replaced book changes what the next click opens or
     * fetches.
     */
    private Book book;
    private AlertDialog alertDialogReload;
    private AsyncTask<Void, Integer, Boolean> downloadAsyncTask;
    private FolioReader folioReader;
    private ProgressBarDialog mProgressDialog;
    /**
     * The 8072 default only holds until the constructor reads R.integer.FOLIO_PORT, and the
     * resource value then wins.
     */
    private int folioPort = 8072;
    private int flag;
    /**
     * Both handled actions reply on the same result action and differ only in the
     * CHAPTER_INDEX_BOOKMARK extra: true after a save, false after a removal. Any other action
     * that reaches the receiver sends no reply.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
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
        }

    };
    /**
     * TAG is initialised after the receiver field, but the receiver reads it only inside
     * onReceive, which runs after construction.
     */
    private final String TAG = ItemBookOnlineVM.class.getSimpleName();

    public ItemBookOnlineVM(Context context, Object object, int layout) {
        super(context, layout);
        this.book = (Book) object;
        folioPort = context.getResources().getInteger(R.integer.FOLIO_PORT);

    }

    public String getTitle() {
        return this.book.getTitle();
    }

    public String getImage() {
        return this.book.getImage();
    }

    public String getType() {
        return this.book.getType();
    }

    public String getAuthor() {
        return this.book.getAuthor();
    }

    public String getPublisher() {
        return this.book.getPublisher();
    }

    public String getDescription() {
        return this.book.getDescription();
    }

    /**
     * Returns the formatted history timestamp, or "" when StringUtil.isEmpty reports the stored
     * value empty, so the bound view never receives a raw timestamp.
     */
    public String getDateHistory() {
        if (!StringUtil.isEmpty(book.getDateHistory()))
            return DateTimeUtility.convertTimeStampToDate(book.getDateHistory());
        else
            return "";
    }

    /**
     * These three return fixed values for every book: no status text, background 0 and always
     * selected.
     */
    public String getStatus() {
        return "";
    }

    public int getBgStatus() {
        return 0;
    }

    public boolean isSelected() {
        return true;
    }

    /**
     * notifyChange makes the bound views call the getters again on the new book.
     */
    @Override
    public void setData(Object object) {
        this.book = (Book) object;
        notifyChange();

    }

    /**
     * Dispatch uses exact, case-sensitive matches on the type, so a type that matches none of the
     * four strings does nothing.
     */
    @Override
    public void onItemClicked(View view) {
        Log.e("book", new Gson().toJson(book));
        if (book.getType().equals("audio"))
            openAudio();
        else if (book.getType().equals("video"))
            openVideo();
        else if (book.getType().equals("ebook")) {

            // The final path only exists after a download's .part file has been renamed, so its
            // presence means the book is complete.
            if (new File(book.getSdcardURLBook()).exists()) {
                openEpub();
            } else
                download();
        } else if (book.getType().equals("youtube")) {

            openYoutubeVideo();

        }
    }

    /**
     * The three open methods below differ only in the target activity, and each passes the whole
     * book under "KEY_BOOK".
     */
    private void openVideo() {

        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_BOOK", book);
        AppUtil.startActivity(self, OpenVideoActivity.class, bundle);

    }

    private void openYoutubeVideo() {

        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_BOOK", book);
        AppUtil.startActivity(self, OpenYoutubeVideoActivity.class, bundle);

    }

    private void openAudio() {

        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_BOOK", book);
        AppUtil.startActivity(self, OpenAudioActivity.class, bundle);

    }

    /**
     * The reader is built once per view model, with the port set before the listeners are
     * attached. The read-locator listener, the bookmark flag and config are re-applied on every
     * open.
     */
    private void openEpub() {
        // Records this book as the app-wide AppController.bookProcessing before the reader opens.
        AppController.bookProcessing = book;
        if (folioReader == null) {
            folioReader = FolioReader.get();
            folioReader.setPortNumber(folioPort);
            // The setters return the reader, so the chained result can be stored back into the
            // field.
            folioReader = FolioReader.get()
                    .setOnHighlightListener(this)
                    .setReadLocatorListener(this);

        }

        // The bookmark flag is read fresh for this book on every open, so a change saved through
        // the receiver shows on the next open.
        folioReader.setIsBookmark(DataStoreManager.getIsBookmark(book));
        // Closing the reader unregisters its read-locator listener's receiver: make that this item.
        folioReader.setReadLocatorListener(this);
        // The receiver must be registered before openBook so that bookmark requests made while
        // reading get an answer.
        initReceiver();
        setConfig();
        folioReader.openBook(book.getSdcardURLBook());
        // History is saved only after openBook has been called, so a book is recorded only once it
        // has been opened from its local path.
        DataStoreManager.saveBookHistory(book);
        Log.e("epub_path", book.getAttachment());
    }


    private void setConfig() {

    }


    @Override
    public void onHighlight(HighLight highlight, HighLight.HighLightAction type) {

    }

    /**
     * The locator's contents are ignored. The call only ends the receiver registration that
     * openEpub made.
     */
    @Override
    public void saveReadLocator(ReadLocator readLocator) {
        unRegisterReceiver();
    }


    /**
     * Each call creates a new task and stores it in downloadAsyncTask, so the dialog's cancel
     * button always targets the latest download. The retry button calls this method again.
     */
    public void download() {

        downloadAsyncTask = new AsyncTask<Void, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mProgressDialog = new ProgressBarDialog(self, new ProgressBarDialog.IOnClickCancel() {
                    @Override
                    public void onCancel() {
                        // Leaving the screen drops the result: no reader or dialog opens later.
                        downloadAsyncTask.cancel(true);
                        ((FragmentActivity) self).onBackPressed();
                    }
                });
                // With back-press cancelling turned off, the dialog's cancel callback is the only
                // way the user stops a download.
                mProgressDialog.setCancelable(false);
                Log.e("EEE", "" + book.getAttachment());
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                int count;
                try {
                    URL url = new URL(book.getAttachment());
                    // The bytes go to a .part file that takes the book's path only once complete,
                    // so a failed or cut download is never opened as the book.
                    final File file = new File(book.getSdcardURLBook() + ".part");
                    URLConnection connection = url.openConnection();
                    BufferedOutputStream output = null;
                    if (file.exists()) {
                        Log.e("XX", "XXXXX");
                        // Resume a partial download by appending the remaining bytes
                        connection.setRequestProperty("Range", "bytes=" + file.length() + "-");

                        output = new BufferedOutputStream(new FileOutputStream(file, true));
                    } else {
                        output = new BufferedOutputStream(new FileOutputStream(file));
                    }

                    connection.connect();
                    // A server that ignores the range sends the whole file, which replaces the
                    // partial bytes.
                    if (file.length() > 0 && ((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                        output.close();
                        output = new BufferedOutputStream(new FileOutputStream(file));
                    }
                    // On a ranged reply this is the number of remaining bytes rather than the full
                    // size, and it is -1 when the server sends no length.
                    final int fileLengthOfRemoteUrl = connection.getContentLength();

                    // With nothing left to send (length 0) and bytes already on disk, the file is
                    // complete and the copy is skipped.
                    if (fileLengthOfRemoteUrl == 0 && file.length() > 0) {
                        Log.e("XX", "Có nghĩa gì đâu");
                        output.close();
                        return file.renameTo(new File(book.getSdcardURLBook()));
                    }


                    ((Activity) self).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                                mProgressDialog.show();
                            } else mProgressDialog.show();
                        }
                    });


                    BufferedInputStream input = new BufferedInputStream(connection.getInputStream());
                    // The copy moves up to 8192 bytes per read, and output.write uses count
                    // because the last read is usually shorter.
                    byte data[] = new byte[8192];

                    long total = 0;
                    int fileLength = connection.getContentLength();
                    Log.e("eee", "File Length: " + fileLength);
                    Log.e("XX", "Làm gì kệ tao");
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                        Log.e("XX", "Má ơi nó lại ghi lại à..!");
                        total += count;
                        // An unknown length of -1 publishes no progress, and the bar stays where
                        // it was while the bytes are still copied.
                        if (fileLength > 0) {
                            // The product is computed in long so that total * 100 cannot overflow
                            // int on large files. For example, 2,500,000 of 10,000,000 bytes gives
                            // 25. After a resume both figures cover only this request, so progress
                            // restarts from 0.
                            long progress = (((total) * 100) / fileLength);
                            Log.e("eee", "progres: " + (int) progress);
                            publishProgress((int) progress);
                        }

                    }
                    input.close();
                    output.flush();
                    output.close();

                    // renameTo returns false if the move fails, which leads to the failure dialog
                    // even though every byte arrived.
                    return file.renameTo(new File(book.getSdcardURLBook()));
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }


            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // values[0] is the 0–100 percentage that doInBackground published.
                mProgressDialog.setProgress(values[0]);

            }

            @Override
            protected void onPostExecute(Boolean result) {
                mProgressDialog.dismiss();
                // On success openEpub runs again for this book, which now finds the file and
                // registers the receiver.
                if (result) {
                    openEpub();
                    Log.e("XX", "ghi xong rồi...");
                } else showDialogDownloadFailed();

                Log.e("eee", "End");
                System.gc();
                Runtime.getRuntime().gc();

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    /**
     * The dialog cannot be dismissed by tapping outside it. "Try again" restarts download(), and
     * "cancel" leaves the screen through onBackPressed.
     */
    public void showDialogDownloadFailed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        builder.setTitle(R.string.app_name)
                .setCancelable(false)
                .setMessage(R.string.error_LoadBook)
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        download();
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((FragmentActivity) self).onBackPressed();

            }
        });

        alertDialogReload = builder.create();
        if (!alertDialogReload.isShowing())
            alertDialogReload.show();

    }


    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.example.action.ActionBroadcast.SEND_SAVE_CHAPTER_INDEX");
        intentFilter.addAction("com.example.action.ActionBroadcast.SEND_REMOVE_CHAPTER_INDEX");
        intentFilter.addAction("com.example.action.ActionBroadcast.GET_RESULT_SAVE_CHAPTER_INDEX");
        // Three actions are subscribed, but onReceive replies only to SEND_SAVE_CHAPTER_INDEX and
        // SEND_REMOVE_CHAPTER_INDEX.
        LocalBroadcastManager.getInstance(self).registerReceiver(receiver, intentFilter);
    }

    private void unRegisterReceiver() {
        LocalBroadcastManager.getInstance(self).unregisterReceiver(receiver);
    }


}
