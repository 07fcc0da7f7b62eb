package com.telnelio.isadanislam.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.configs.Config;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.network.NetworkUtility;
import com.telnelio.isadanislam.util.AppUtil;
import com.telnelio.isadanislam.util.FileUtils;
import com.telnelio.isadanislam.util.StringUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DownloadSongManager {
	
	private static final String TAG = DownloadSongManager.class.getCanonicalName();

	private static final int QUEUE_DOWNLOAD_LIMIT = 1;
	
	private  DownloadManager downloadManager;
	
	/**
	 * Observed with notifyForDescendants set to true, so changes to any uri below this one reach
	 * DownloadChangeObserver.onChange.
	 */
	public static final Uri CONTENT_URI=Uri.parse("content://epub");
	private List<IDownloadingListener> mDownloadingListeners;
	public  static DownloadSongManager instance;
	private Context context;
	/**
	 * Entries are added on each enqueue and removed on completion or by removeDownload; the
	 * receiver scans this list for entries still waiting to start.
	 */
	private List<QueueDownload> queueList;
	private IDownloadListener listener;
	private DownloadChangeObserver downloadObserver;
	private Handler handler;
	private DownloadManagerPro downloadManagerPro;
	
	/**
	 * The two manager fields are assigned only here, so an object built through the public
	 * constructor alone has both fields null.
	 */
	public static DownloadSongManager getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadSongManager(context);
			instance.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			instance.downloadManagerPro = new DownloadManagerPro(instance.downloadManager);
		}
		return instance;
	}
	
	/**
	 * The receiver is registered on this context, so unRegisterDownload must be called with the
	 * manager still holding the same context.
	 */
	public DownloadSongManager(Context context){
		this.context=context;
		queueList=new ArrayList<QueueDownload>();
		context.registerReceiver(downloadReceiver,  new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}
	
	/**
	 * Returns 0 and shows a toast when there is no network; otherwise it returns the id from
	 * DownloadManager.enqueue. A file already at the book's sdcard path is deleted before the new
	 * request is made.
	 */
	public long download(Book book){
		if (!NetworkUtility.isNetworkAvailable()) {
			AppUtil.showToast(context, R.string.msg_connection_network_error);
			return 0;
		}

			if (existedBookDownload(book)) {
				removeDownloadBook(book);
			}

			// create folder to save the downloaded book
			checkFolderDownloadBook(book);
			DownloadManager.Request request = new DownloadManager.Request(
					Uri.parse(book.getAttachment()));
			// When custom notifications are on, no system notification is requested;
			// moveFileToInternal shows a toast instead.
			if (!Config.isCustomNotification) {
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			}
			request.setTitle(book.title);
			request.setDescription(context.getString(R.string.downloading));
			request.allowScanningByMediaScanner();

			// The target is the external book folder with getFileBookExtension appended as the
			// file name, for example folder ".../books" plus "a.epub" giving ".../books/a.epub".
			request.setDestinationUri(Uri.withAppendedPath((
					Uri.fromFile(new File(book.getSdcardFolderBookExternal(context)))),
					book.getFileBookExtension()));
			
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterByStatus(DownloadManager.STATUS_RUNNING);
			Cursor cursor = downloadManager.query(query);
			long id = downloadManager.enqueue(request);
			// The numeric id is stored as a string, so 42 becomes "42"; removeFromQueue compares
			// in the same form.
			QueueDownload queueDownload = new QueueDownload(id+"", book.title, "Downloading",request);
			// Setting the book makes moveFileToInternal take its book branch for this entry.
			queueDownload.setBook(book);
			queueList.add(queueDownload);
			cursor.close();
			return id ;
	}
	
	/*
	 * Download image
	 */
	
	public long downloadImage(Book book){
		if (!NetworkUtility.isNetworkAvailable()) {
			AppUtil.showToast(context, R.string.msg_connection_network_error);
			return 0;
		}
		
			if (existedImageDownload(book)) {
				removeDownloadImage(book);
			}

			// create folder to save the downloaded image
			checkFolderDownloadImage(book);
			DownloadManager.Request request = new DownloadManager.Request(
					Uri.parse(book.getImage()));
			if (!Config.isCustomNotification) {
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			}
			request.setTitle(book.title);
			request.setDescription(context.getString(R.string.downloading));
			request.allowScanningByMediaScanner();

			request.setDestinationUri(Uri.withAppendedPath(
					Uri.fromFile(new File(Book.getSdcardFolderImageExternal(context))),
					book.getImageExtension()));
			
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterByStatus(DownloadManager.STATUS_RUNNING);
			Cursor cursor = downloadManager.query(query);
			long id = downloadManager.enqueue(request);
			QueueDownload queueDownload = new QueueDownload(id+"", book.title, "Downloading",request);
			queueDownload.setImage(book.getImageExtension());
			queueList.add(queueDownload);
			cursor.close();
			return id ;
	}
	
	private void checkFolderDownloadBook(Book book) {
		File folder = new File(book.getSdcardFolderBook());
		if (!folder.exists()) {
			folder.mkdirs();
		}
	}
	private void checkFolderDownloadImage(Book book) {
		File folder = new File(book.getSdcardFolderImage());
		if (!folder.exists()) {
			folder.mkdirs();
		}
	}
	private boolean existedBookDownload(Book book) {
		File file = new File(book.getSdcardURLBook());
		if (file.exists()) {
			return true;
		}
		return false;
	}
	/**
	 * A failed delete is logged and not rethrown, so the download still goes ahead.
	 */
	private void removeDownloadBook(Book book) {
		String filePath = book.getSdcardURLBook();
		try {
			removeFile(filePath);
		} catch (Exception ex) {
			Log.e("BookDownload",
					"removeDownloadBook failed: " + ex.getMessage());
		}
	}
	/**
	 * File.delete returns false instead of throwing when the file is missing, so only the log line
	 * records the outcome.
	 */
	private void removeFile(String path) {
		File file = new File(path);
		boolean deleted = file.delete();
		if (deleted) {
			Log.d("BookDownload", "file deleted " + path);
		} else {
			Log.e("BookDownload", "file failed to delete " + path);
		}
	}
	
	private boolean existedImageDownload(Book book) {
		File file = new File(book.getSdcardURLImage());
		if (file.exists()) {
			return true;
		}
		return false;
	}
	private void removeDownloadImage(Book book) {
		String filePath = book.getSdcardURLImage();
		try {
			removeFile(filePath);
		} catch (Exception ex) {
			Log.e("BookDownload",
					"removeDownloadImage failed: " + ex.getMessage());
		}
	}
	
	/**
	 * For only Receive service to Download Complete
	 */
	private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// get the refid from the download manager
			long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

			updateCountDownloadBook(context, referenceId + "");
			// The entry is removed before the size check, so the finished download is not counted
			// as pending.
			removeFromQueue(referenceId);
			if (queueList.size() > 0) {
				for (QueueDownload queueDownload : queueList) {
					// Only the first waiting entry is started per completion, which is why the
					// loop breaks after one enqueue.
					if (queueDownload.isQueue()) {
						queueDownload.setId(downloadManager.enqueue(queueDownload.getRequest())+"");
						queueDownload.setStatus("Downloading");
						break;
					}
				}
			} else {
				// Runs only when no entries remain, and deletes DIRECTORY_DOCUMENTS/ebook_app with
				// its contents.
				FileUtils.deleteRecursive(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/ebook_app"));
				Log.e(TAG, "remove folder external");
			}

			// use the refid to update the relevant item in list view
			if(listener != null){
				listener.onDownloadUpdated(referenceId+"");
			}
		}
	};
	
	private void updateCountDownloadBook (Context context, String id) {
	}

	/*********DOWNLOAD CONTROL*************/
	
	class DownloadChangeObserver extends ContentObserver {
		/**
		 * handler must already be set; registerDownloadContent creates it just before building
		 * this observer.
		 */
		public DownloadChangeObserver() {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange,Uri uri) {
			String id = uri.toString();
			id = id.substring(id.lastIndexOf("/") + 1, id.length());
			Log.e("DownloadChangeObserver"," onChange ");
			if(StringUtil.isNumeric(id)){
				Log.e("DownloadChangeObserver","uri: "+uri+" id: "+id);
				// Index 0 is passed as currentSize and index 1 as status to each progress
				// listener.
				int[] bytesAndStatus = downloadManagerPro.getBytesAndStatus(Long.parseLong(id));
				for (IDownloadingListener listener : getDownloadingListeners()) {
					listener.onDownloading(id, bytesAndStatus[0], bytesAndStatus[1]);
				}
			}
		}
	}
	
	public void registerDownloadContent(){
		// new Handler() binds to the calling thread's Looper, so this must be called on a thread
		// that has one.
		handler = new Handler();
		downloadObserver = new DownloadChangeObserver();
		context.getContentResolver().registerContentObserver(CONTENT_URI, true,downloadObserver);
	}
	
	/**
	 * Requires an earlier registerDownloadContent; before that, downloadObserver is null.
	 */
	public void unRegisterDownloadContent(){
		context.getContentResolver().unregisterContentObserver(downloadObserver);
	}
	
	public void unRegisterDownload(){
		context.unregisterReceiver(downloadReceiver);
	}
	
	/*
	 * Remove from queue if this process be finished
	 */
	private void removeFromQueue(long id){
		for (QueueDownload download : queueList) {
			// Ids are kept as strings, so the long id is turned into a string before comparing;
			// only entries whose isDownloading() is true can match.
			if(download.isDownloading() && download.getId().equals(id+"")){
				// Breaking right after the removal ends the loop, so the iterator is never
				// advanced past the modified list.
				queueList.remove(download);
				moveFileToInternal(download);
				break;
			}
		}
	}
	
	private void moveFileToInternal(QueueDownload download) {
		Log.e(TAG, "moveFileToInternal");
		// Book entries are checked first; the image path is used only when no Book is attached.
		if(download.book != null){
			Log.e(TAG, "book");
			Book book = download.book;
			Log.e(TAG, new Gson().toJson(book));
			File fileSdcard = new File(book.getSdcardURLBookExternal(context));
			File fileDest =  book.getSdcardURLBookInternal();
			if (fileSdcard.exists()) {
				try {
					exportFile(fileSdcard, fileDest);
					Log.e(TAG, "exportFile");
					if (Config.isCustomNotification) {
						Toast.makeText(context, String.format(context.getString(R.string.bind_download_complete), book.getFileBookExtension()),
								Toast.LENGTH_SHORT).show();
					}
					fileSdcard.delete();
				} catch (IOException e) {
					e.printStackTrace();
					Log.e(TAG, "error:" + e.getMessage());
				}
			}
		} else if(download.image != null){
			Log.e(TAG, "image");
			String url = download.image;
			Log.e(TAG, url);
			// Both image paths are derived from the stored extension string, not from a Book taken
			// from the entry.
			File fileSdcard = new File(Book.getSdcardURLImageExternal(url, context));
			File fileDest = new Book().getSdcardURLImageInternal(url);
			if (fileSdcard.exists()) {
				try {
					exportFile(fileSdcard, fileDest);
					Log.e(TAG, "exportFile");
					if (Config.isCustomNotification) {
						Toast.makeText(context, String.format(context.getString(R.string.bind_download_complete), download.image),
								Toast.LENGTH_SHORT).show();
					}
					fileSdcard.delete();
				} catch (IOException e) {
					e.printStackTrace();
					Log.e(TAG, "error:" + e.getMessage());
				}
			}
		}
	}
	/**
	 * Copies src to dst only if dst does not exist yet, then deletes src. A read or write error
	 * removes the partial dst, keeps src and is rethrown to the caller; both files are closed
	 * either way.
	 */
	private File exportFile(File src, File dst) throws IOException {
		InputStream in = new FileInputStream(src);
		OutputStream out = null;
		try {
			// copy only when the destination does not exist yet
			if (!dst.exists()) {
				out = new FileOutputStream(dst);
				// Uses the available() estimate when it is larger than 1024, so available 500
				// gives a 1024-byte buffer and 4000 gives 4000.
				byte[] buf = new byte[Math.max(in.available(), 1024)];
				int len;
				while ((len = in.read(buf)) != -1) {
					out.write(buf, 0, len);
				}
			}
		} catch (IOException e) {
			Log.e(TAG, e.getMessage());
			if (out != null) {
				dst.delete();
			}
			throw e;
		} finally {
			in.close();
			if (out != null) {
				out.close();
			}
		}
		// Delete source
		src.delete();
		return dst;
	}
	
	/**********LISTENER******************/

	/**
	 * Notified when a download finishes or is removed
	 */
	public interface IDownloadListener {
		public void onDownloadUpdated(String id);
	}
	/**
	 * Notified of the progress of a running download
	 */
	public interface IDownloadingListener {
		public void onDownloading(String id,int currentSize,int status);
	}
	
	/**
	 * Creates the list on first access, so callers never receive null.
	 */
	public List<IDownloadingListener> getDownloadingListeners() {
		if (mDownloadingListeners == null) {
			mDownloadingListeners = new ArrayList<IDownloadingListener>();
		}
		return mDownloadingListeners;
	}
	
	/**
	 * Duplicates are not filtered, so a listener added twice is called twice per change.
	 */
	public void addDownloadingListeners(IDownloadingListener listener) {
		getDownloadingListeners().add(listener);
	}
	
	/**
	 * Remove a download from the queue and notify the listener
	 */
	public void removeDownload(long id) {
		downloadManagerPro.resumeDownload();
		removeFromQueue(id);
		if (listener != null) {
			listener.onDownloadUpdated(id+"");
		}
	}
	
	/*******************Properties******************/

	public DownloadManagerPro getDownloadManagerPro() {
		return downloadManagerPro;
	}
	public List<QueueDownload> getQueueList() {
		return queueList;
	}
	/**
	 * Replaces the list the receiver and removeFromQueue operate on, so later completions are
	 * matched against the new list.
	 */
	public void setQueueList(List<QueueDownload> queueList) {
		this.queueList = queueList;
	}

	public IDownloadListener getListener() {
		return listener;
	}

	/**
	 * Only one listener is held; each call replaces the previous one.
	 */
	public void setListener(IDownloadListener listener) {
		this.listener = listener;
	}

	public void removeListener(){
		listener = null;
	}

}
