/*
 * Builds the home screen's sectioned list and, when the new-book setting is on and the device is
 * online, first checks the server for new or updated books. Any such books are offered in a dialog
 * and saved in a background task. After that, getDataBook fills listData from the dashboard
 * response or from local storage and refreshes the adapter. listData and adapter are created in
 * setUpRecyclerView (called from initView) and must exist before getData runs. While books are
 * saved, a local broadcast asks MainActivity to disable the home screen, and a second broadcast
 * afterwards re-enables it.
 */
package com.telnelio.isadanislam.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.AppController;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.view.BaseFragment;
import com.telnelio.isadanislam.configs.Apis;
import com.telnelio.isadanislam.datastore.DataStoreManager;
import com.telnelio.isadanislam.download.DownloadSongManager;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.model.Category;
import com.telnelio.isadanislam.model.Dashboard;
import com.telnelio.isadanislam.model.HomeCategory;
import com.telnelio.isadanislam.modelmanager.RequestManager;
import com.telnelio.isadanislam.network.ApiResponse;
import com.telnelio.isadanislam.network.BaseRequest;
import com.telnelio.isadanislam.network.NetworkUtility;
import com.telnelio.isadanislam.util.DialogUtil;
import com.telnelio.isadanislam.view.activity.MainActivity;
import com.telnelio.isadanislam.view.adapter.ItemHomeAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;

public class HomeFragment extends BaseFragment {

	public static final String TAG = HomeFragment.class.getName();
	/**
	 * Index of each section in the list builders, which walk i from 0 to 3, so the online order is
	 * quote, category, video, new articles.
	 */
	public static final int POSITION_ON_QUOTE = 0;
	public static final int POSITION_ON_CATEGORY = 1;
	public static final int POSITION_ON_NEW = 3;
	public static final int POSITION_ON_VIDEO = 2;
	public static final int POSITION_ON_AUDIO = 4;

	public static final int POSITION_FEATURE = 0;
	public static final int POSITION_CATEGORY = 1;
	public static final int POSITION_NEW = 2;
	public static final int POSITION_HOT = 3;
	public static final int POSITION_TOP = 4;
	public static final int POSITION_SONG = 5;
	private RecyclerView rcvCollection;
	private ItemHomeAdapter adapter;
	/**
	 * Shared with adapter: it is changed in place and then announced with notifyDataSetChanged,
	 * never replaced.
	 */
	private ArrayList<HomeCategory> listData;
	private Dashboard home;

	private ProgressBar progressBar;
	private TextView downloadingText;

	public static HomeFragment newInstance() {
		Bundle args = new Bundle();
		HomeFragment fragment = new HomeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutInflate() {
		return R.layout.fragment_home;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	protected void init() {
  	}

	@Override
	protected void initView(View view) {
		// setUpRecyclerView must run here, because getDataBook and getHome use the listData and
		// adapter it creates.
		rcvCollection = view.findViewById(R.id.rcv_Collection);
		setUpRecyclerView();
		progressBar = getView().findViewById(R.id.progressBar2);
		// The progress bar and text stay hidden until the user accepts a download in
		// showDialogConfirmGetNew.
		progressBar.setVisibility(View.GONE);
		downloadingText = getView().findViewById(R.id.downloadingText);
		downloadingText.setVisibility(View.GONE);
	}

	@Override
	protected void getData() {
		// Check the server for new books first when enabled and online, otherwise load the home data directly
		if (DataStoreManager.getSettingCheckNew() && NetworkUtility.isNetworkAvailable() ) {
			checkNewBook();
		}else{
			getDataBook();
		}
	}

	/**
	 * Online, listData is filled once the dashboard request answers (from local storage, as
	 * offline, when it fails). Offline, it is filled at once from local storage and the adapter is
	 * marked offline.
	 */
	private void getDataBook(){
		if (NetworkUtility.isNetworkAvailable()) {
			getHome();
		} else {
			// convertDataOffline only appends; listData is cleared only in getHome's success
			// branch.
			convertDataOffline();
			adapter.setOnline(false);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Fetches the server's new-book list and compares it with storage. An error, or nothing to
	 * add, falls through to getDataBook, so the home list is still loaded.
	 */
	private void checkNewBook(){
		long lastNewBookUpdateDateMS = DataStoreManager.getLastNewBookUpdateDateMs();
		BaseRequest.CompleteListener completeListener = new BaseRequest.CompleteListener() {
			@Override
			public void onSuccess(ApiResponse response) {
				ArrayList<Book> books = (ArrayList<Book>) response.getDataList(Book.class);
				Log.e("GetNewBooks","books: + " + new Gson().toJson(books));
				ArrayList<Book> booksToAdd = new ArrayList<>();
				ArrayList<Book> booksToDelete = new ArrayList<>();
				populateNewBooksToAdd(books, booksToAdd,booksToDelete );
				// For example, 3 books returned (1 unknown, 1 newer than the stored copy, 1
				// unchanged) give booksToAdd 2 and booksToDelete 1, so the dialog offers 2 books.
				if(booksToAdd.size() > 0) {
					showDialogConfirmGetNew(booksToAdd,booksToDelete);
				} else {
					getDataBook();
				}
			}

			@Override
			public void onError(String message) {
				getDataBook();
			}
		};

		// With API version 1 or higher, the server is asked for books after the stored timestamp.
		// Otherwise the timestamp is reset to 0 and the count of stored new books is sent instead.
		if ( Apis.API_VERSION >= 1) {
			RequestManager.getNewBookByLastUpdate(self, String.valueOf(lastNewBookUpdateDateMS), completeListener);
		} else {
			DataStoreManager.saveLastNewBooksUpdateDate(0);
			RequestManager.getNewBook(self, String.valueOf(DataStoreManager.getSizeNewBook()), completeListener);
		}
	}

	private void showDialogConfirmGetNew(ArrayList<Book> newBookToAdd, ArrayList<Book> booksToDelete) {
		Resources resources = getResources();

		String numOfBooksText = String.format(resources.getString(R.string.num_books), newBookToAdd.size());
		String title = resources.getString(R.string.msg_have_new_books);
		String msg = resources.getString(R.string.msg_download) + " ("+numOfBooksText+")" ;
		DialogUtil.showAlertDialog(self, title, msg, new DialogUtil.IDialogConfirmCancel() {
			@Override
			public void onClickOk() {
				// The matching ACTION_ENABLE_HOME broadcast comes from
				// SaveNewBookTask.onPostExecute once saving ends.
				progressBar.setVisibility(View.VISIBLE);
				downloadingText.setVisibility(View.VISIBLE);
				new SaveNewBookTask(newBookToAdd, booksToDelete).execute();

				Intent intent = new Intent();
				intent.setAction(MainActivity.ACTION_DISABLE_HOME);
				LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
			}

			@Override
			public void onCancel() {
				// Nothing is saved and the last-update timestamp is not advanced.
				getDataBook();

				Intent intent = new Intent();
				intent.setAction(MainActivity.ACTION_ENABLE_HOME);
				LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
			}
		});
	}

	/**
	 * Runs handleSaveNewBook off the main thread; onPostExecute runs on the main thread to hide
	 * the progress views, reload the list and re-enable home. The Boolean result is always true.
	 */
	private class SaveNewBookTask extends AsyncTask<Void, Integer, Boolean>
			{
			ArrayList<Book> newBooksToAdd;
			ArrayList<Book> booksToDelete;

        SaveNewBookTask(ArrayList<Book> newBooksToAdd, ArrayList<Book> booksToDelete) {
            this.newBooksToAdd = newBooksToAdd;
            this.booksToDelete = booksToDelete;
        }
		@Override
		protected Boolean doInBackground(Void... params) {
			handleSaveNewBook(newBooksToAdd, booksToDelete);
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			progressBar.setVisibility(View.GONE);
			downloadingText.setVisibility(View.GONE);
			getDataBook();

			Intent intent = new Intent();
			intent.setAction(MainActivity.ACTION_ENABLE_HOME);
			LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
		}
	}

	/**
	 * Returns the first book whose title equals this one ignoring case, or null if none matches;
	 * titles must be non-null.
	 */
	private Book findBook(Book book, ArrayList<Book> bookList) {
		for(Book b : bookList) {
			if(b.getTitle().toLowerCase().equals(book.getTitle().toLowerCase())){
				return b;
			}
		}
		return null;
	}
	/**
	 * An unknown title is added. A title whose incoming modified date is later goes into both
	 * lists, so the stored copy is removed and the new one added. An equal or earlier date is
	 * skipped. Both modified dates must be non-null.
	 */
	private void populateNewBooksToAdd(ArrayList<Book> newBooks, ArrayList<Book> newBooksToAdd, ArrayList<Book> booksToDelete ) {
		// Collect the books that are not in local storage or are newer than the stored copy
		ArrayList<Book> booksInStorage = DataStoreManager.getNewBookSave();
		for (Book newBook : newBooks) {
			Book existingBook = findBook(newBook, booksInStorage);
			if(existingBook == null) {
				Log.d("GetNewBooks", "Book doesn't existing adding new book: "+newBook.getId());
				newBooksToAdd.add(newBook);
			} else if (newBook.getModifiedDate().after(existingBook.getModifiedDate())) {
				Log.d("GetNewBooks", "Book updated: "+newBook.getModifiedDate().toString() + "  "+ existingBook.getModifiedDate().toString() + " create date "+existingBook.created_date);
				booksToDelete.add(existingBook);
				newBooksToAdd.add(newBook);
			}else {
				Log.d("GetNewBooks", "Book is already existing in db");
			}
		}
	}

	private void handleSaveNewBook(ArrayList<Book> newBooksToAdd, ArrayList<Book> booksToDelete) {

		// Deletion runs before saving, and the old and new copies share a title, the key findBook
		// matched them on.
		DataStoreManager.deleteNewBooksByName(booksToDelete);
		progressBar.setMax(newBooksToAdd.size());
		progressBar.setProgress(0);
		// Progress counts from 1: with 2 books the max is 2 and progress is set to 1, then 2, each
		// before that book is saved.
		int i = 1;
		for (Book book : newBooksToAdd) {
			progressBar.setProgress(i++);
			DataStoreManager.saveBook(book);
			DownloadSongManager.getInstance(self).download(book);
			DownloadSongManager.getInstance(self).downloadImage(book);

		}

		// The timestamp moves only when something was saved; checkNewBook sends it on its next
		// run.
		if(newBooksToAdd.size() >  0 ) {
			DataStoreManager.saveLastNewBooksUpdateDate(new Date().getTime());
		}
	}

	/**
	 * Requests the dashboard with "1". On success it rebuilds the online sections; on error it
	 * falls back to the stored ones.
	 */
	private void getHome() {
		RequestManager.getLatest(self, "1", new BaseRequest.CompleteListener() {

			@Override
			public void onSuccess(ApiResponse response) {
				// Clearing first keeps sections from a previous load from piling up.
				if (!listData.isEmpty()) {
					listData.clear();
				}
				home = response.getDataObject(Dashboard.class);
				// Categories come from AppController's cached list, not from this response.
				home.setCategories(AppController.getInstance().getListCategories());
				Log.e("home", new Gson().toJson(home));
				Log.e("home","response "+ new Gson().toJson(response));
				convertDataOnline();
				adapter.setOnline(true);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onError(String message) {
				// The server could not be reached: Home shows what is stored, as offline.
				convertDataOffline();
				adapter.setOnline(false);
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Needs home to be set. Quote and video sections come from the dashboard; category and
	 * new-article sections come from storage.
	 */
	private void convertDataOnline() {
		for(int i=0;i<4;i++) {
			HomeCategory data = new HomeCategory();
			if (i == POSITION_ON_CATEGORY) {
				data.setType("category");
				data.getListCategory().addAll(DataStoreManager.getListCategory());
				data.setName(self.getResources().getString(R.string.category));
				data.setMore(self.getResources().getString(R.string.more_category));
				listData.add(data);
			} else if (i == POSITION_ON_NEW) {
				data.setType("New Articles");
				data.getListBooks().addAll(DataStoreManager.getNewBook());
				data.setName(self.getResources().getString(R.string.new_articles));
				listData.add(data);
			} else if (i == POSITION_ON_VIDEO) {
				data.setType("Videos");
				data.getListBooks().addAll(home.getmListBookVideos());
				data.setName(self.getResources().getString(R.string.video));
				listData.add(data);
			} else if (i == POSITION_ON_AUDIO) {
				data.setType("Audios");
				data.getListBooks().addAll(home.getmListBookAudio());
				data.setName(self.getResources().getString(R.string.audios));
				listData.add(data);
			} else if (i == POSITION_ON_QUOTE) {
				data.setType("Quotes");
				data.setName(self.getResources().getString(R.string.quote_of_the_day));
				data.setQuote(DataStoreManager.getOnlineQuote(home.getListBookQuote()));
				listData.add(data);
			}


		}
	}

	private void setUpRecyclerView() {
		listData = new ArrayList<>();
		adapter = new ItemHomeAdapter(self, listData);
		rcvCollection.setHasFixedSize(true);
		rcvCollection.setLayoutManager(new LinearLayoutManager(self));
		rcvCollection.setAdapter(adapter);
	}

	/**
	 * Builds only the quote, category and new-article sections; the video index produces nothing
	 * here.
	 */
	private void convertDataOffline() {
		for(int i=0;i<4;i++) {
			HomeCategory data = new HomeCategory();
			if (i == POSITION_ON_CATEGORY) {
				data.setType("category");
				data.getListCategory().addAll(DataStoreManager.getListCategory());
				data.setName(self.getResources().getString(R.string.category));
				data.setMore(self.getResources().getString(R.string.more_category));
				listData.add(data);
			} else if (i == POSITION_ON_NEW) {
				data.setType("New Articles");
				data.getListBooks().addAll(DataStoreManager.getNewBook());
				data.setName(self.getResources().getString(R.string.new_articles));
				listData.add(data);
			} else if (i == POSITION_ON_QUOTE) {
				data.setType("Quotes");
				data.setQuote(DataStoreManager.getOfflineQuote());
				data.setName(self.getResources().getString(R.string.quote_of_the_day));
				listData.add(data);
			}

		}
	}

	/**
	 * On success it caches the categories in AppController and refreshes the adapter; on error it
	 * only logs.
	 */
	private void getCategories() {
		RequestManager.getCategory(self, new BaseRequest.CompleteListener() {
			@Override
			public void onSuccess(ApiResponse response) {
				ArrayList<Category> categories = (ArrayList<Category>) response.getDataList(Category.class);
				AppController.getInstance().setListCategories(categories);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onError(String message) {
				Log.e("HomeFragment","can not get categoires");
			}
		});

	}
}
