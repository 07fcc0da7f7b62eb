/*
 * Shows a splash layout, waits two seconds and then opens MainActivity, running one-time
 * first-install setup just before. The delayed step checks isFinishing, so a user who backs out
 * during the wait is not sent to the next screen. First-install setup marks the install as done,
 * turns on the new-content setting, deletes two cache folders under the app's files directory and
 * stores the version name. Other helpers register an FCM token or load categories and then open
 * the main screen after their own shorter delays. When the category request fails, the main screen
 * opens with an offline-mode flag.
 */
package com.telnelio.isadanislam.view.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.telnelio.isadanislam.AppController;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.datastore.DataStoreManager;
import com.telnelio.isadanislam.model.Category;
import com.telnelio.isadanislam.modelmanager.RequestManager;
import com.telnelio.isadanislam.network.ApiResponse;
import com.telnelio.isadanislam.network.BaseRequest;
import com.telnelio.isadanislam.util.AppUtil;
import com.telnelio.isadanislam.util.PermissionUtil;

import java.io.File;
import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity {
	private static final String TAG = "SplashActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		onContinue();

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only RC_PERMISSIONS continues. Any non-empty result continues, whether or not the
		// permission was granted.
		if (requestCode == PermissionUtil.RC_PERMISSIONS) {
			if (grantResults.length > 0) {
				onContinue();
			}
		}
	}

	private void onContinue() {
		onGotoHome();
	}

	private void onGotoHome() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Back during the wait has left the app: open nothing.
				if (isFinishing()) {
					return;
				}

				checkFirstSettingApp();
				AppUtil.startActivityLTR(SplashActivity.this, MainActivity.class);
				finish();
			}
		}, 2000);
	}

	/**
	 * On success it saves the token and moves on to the delayed home step. On error it only logs,
	 * so nothing moves the splash screen forward.
	 */
	private void onRegisterDevice(final String token) {
		RequestManager.registerDevice(token, new BaseRequest.CompleteListener() {
			@Override
			public void onSuccess(ApiResponse response) {
				Log.e("sendTokenToServer", "completed");
				DataStoreManager.saveTokenFCM(token);
				Log.e("token", DataStoreManager.getTokenFCM());
				onGotoHome();
			}

			@Override
			public void onError(String message) {
				Log.e("sendTokenToServer", "error:" + message);
			}
		});
	}

	private void startHome() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isFinishing()) {
					return;
				}
				AppUtil.startActivityLTR(SplashActivity.this, MainActivity.class);
				finish();
			}
		}, 1500);
	}

	private void startHomeWithOffLineMode() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isFinishing()) {
					return;
				}
				// MainActivity receives OFFLINE_MODE=true in the bundle, marking that the
				// categories could not be loaded.
				Bundle bundle = new Bundle();
				bundle.putBoolean("OFFLINE_MODE", true);
				AppUtil.startActivityLTR(SplashActivity.this, MainActivity.class, bundle);
				finish();
			}
		}, 1000);
	}

	private void getCategories() {
		RequestManager.getCategory(this, new BaseRequest.CompleteListener() {
			@Override
			public void onSuccess(final ApiResponse response) {
				// The categories are stored on the shared AppController before MainActivity opens,
				// so the next screen can read them there.
				ArrayList<Category> listCategories = (ArrayList<Category>) response.getDataList(Category.class);
				AppController.getInstance().setListCategories(listCategories);
				startHome();
			}

			@Override
			public void onError(String message) {
				// A failed request still opens the main screen, after 1000 ms instead of 1500 ms,
				// and in offline mode.
				startHomeWithOffLineMode();
				AppUtil.showToast(SplashActivity.this, R.string.msg_connection_network_error);
				Log.e(TAG, "can not get categoires");

			}
		});

	}

	/**
	 * getFirstInstall reads false until saveFirstInstall(true) is called below, so this block runs
	 * once per install, or again if that stored value is cleared.
	 */
	private void checkFirstSettingApp() {
		boolean isFirst = DataStoreManager.getFirstInstall();
		if (!isFirst) {
			Log.e("FIRST INSTALL APP:", "First install app");
			DataStoreManager.saveFirstInstall(true);
			DataStoreManager.setSettingCheckNew(true);

			// Clear cache folders
			deleteFolderCache();
			saveVersion();
		}
	}

	private void saveVersion() {
		PackageInfo packageInfo;
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String version = packageInfo.versionName;
			// The version name, not the numeric version code, is what gets stored through
			// saveVersionCode.
			DataStoreManager.saveVersionCode(version);
			Log.e("version", "saveVersion: " + version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void deleteFolderCache() {
		// Both folders are under the app's private files directory. A folder that does not exist
		// is not a directory, so delete on it just returns false.
		File ebookAppDirectory = new File(AppController.getInstance().getFilesDir(), "ebook_app");
		File folioReaderDirectory = new File(AppController.getInstance().getFilesDir(), "folioreader");
		deleteRecursive(ebookAppDirectory);
		deleteRecursive(folioReaderDirectory);
	}

	/**
	 * Deletes depth-first, removing children before their parent, because File.delete removes a
	 * directory only when it is empty. The return values of delete are ignored, so a file that
	 * cannot be removed is skipped silently.
	 */
	void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null) {
			if (fileOrDirectory.isDirectory()) {
				for (File child : fileOrDirectory.listFiles()) {
					deleteRecursive(child);
				}
			}
			fileOrDirectory.delete();
		}

	}
}
