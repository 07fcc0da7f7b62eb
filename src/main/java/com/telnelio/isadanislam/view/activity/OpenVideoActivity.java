/*
 * Plays a book's video attachment in an ExoMedia VideoView and shows the book's title, author and
 * description under it. initView reads the Book that getExtraData stored, so getExtraData must run
 * first. initView also wires the prepare, error and completion callbacks and builds an
 * accelerometer listener, which onResume registers and onPause unregisters. That listener switches
 * the player between a portrait size and a near full-screen landscape size. onPause records the
 * playback position, onResume seeks back to it, and playback loops when it completes.
 */
package com.telnelio.isadanislam.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.view.AbstractActivity;
import com.telnelio.isadanislam.base.view.BaseActivity;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.util.AppUtil;
import com.telnelio.isadanislam.viewmodel.activity.OpenVideoVM;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoControls;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class OpenVideoActivity extends BaseActivity implements OnCompletionListener {
	private final String TAG = OpenVideoActivity.class.getSimpleName();
	private VideoView emVideoView;
	private TextView tvTitle;
	private TextView tvAuthor;
	private TextView tvDescription;
	private int width;
	private int height;
	/**
	 * Saved in onPause and restored in onResume; it starts at 0, so the first resume seeks to the
	 * start.
	 */
	private long stopPosition;
	private VideoControls videoControls;
	private OpenVideoVM viewModel;
	private Book book;
	private SensorManager sm;
	/**
	 * Built in initView and null before it; onResume registers it only when it is non-null, and
	 * onPause unregisters it.
	 */
	private SensorEventListener m_sensorEventListener;
	/**
	 * Orientation last applied to the layout. The sensor callback acts only when the configuration
	 * differs from this value, so with the portrait default, portrait readings at start change
	 * nothing and the first landscape reading resizes the player.
	 */
	private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;
	private AlertDialog alertDialogReload;

	@Override
	protected void initialize() {

	}

	@Override
	protected int getLayoutInflate() {
		return R.layout.activity_video1;
	}

	@Override
	protected void initView() {
		width = AppUtil.getScreenWidth(this);
		height = AppUtil.getScreenHeight(this);
		emVideoView = findViewById(R.id.video_view);
		tvTitle = findViewById(R.id.tv_title);
		tvAuthor = findViewById(R.id.tv_author);
		tvDescription = findViewById(R.id.tv_description);
		// The attachment string is parsed as the video URI. The prepared listener below starts
		// playback once the video loads, and the error listener offers a retry.
		emVideoView.setVideoURI(Uri.parse(book.getAttachment()));
		emVideoView.setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared() {
				emVideoView.start();
			}
		});
		emVideoView.setOnErrorListener(new OnErrorListener() {
			@Override
			public boolean onError(Exception e) {
				showDialogLoadFailed();
				return false;
			}
		});
		// The sensor listener repeats this exact call when the device returns to portrait, so the
		// portrait layout comes back with the same arguments.
		AppUtil.setRateFollowWithDevice(emVideoView, 100.0, 56.0);
		emVideoView.setOnCompletionListener(this);
		AppUtil.setImage(emVideoView.getPreviewImageView(), book.getImage());
		videoControls = emVideoView.getVideoControls();
		tvTitle.setText(book.title);
		tvDescription.setText(book.description);
		tvAuthor.setText(book.author);

		initScreenOrientation();
	}

	/**
	 * Only builds the listener; registration happens in onResume. The accelerometer values are
	 * never read: each event just prompts a check of the configuration orientation. Layout changes
	 * apply only when that differs from currentOrientation, so the stream of events after a
	 * rotation causes one resize.
	 */
	private void initScreenOrientation() {

		// Initialize SensorEventListener.
		m_sensorEventListener = new SensorEventListener() {

			@Override
			public void onSensorChanged(SensorEvent sensorEvent) {
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					if (getResources().getConfiguration().orientation != currentOrientation) {

						Log.e(TAG, "Orientation : PORTRAIT");

						AppUtil.setRateFollowWithDevice(emVideoView, 100.0, 56.0);
						toolbar.setVisibility(View.VISIBLE);

						currentOrientation = getResources().getConfiguration().orientation;
					}

				} else {

					if (getResources().getConfiguration().orientation != currentOrientation) {
						Log.e(TAG, "Orientation : LANDSCAPE");

						// In landscape the player takes the full screen width and the screen
						// height minus AppUtil.convertDpToPixel(self, 24F), and the toolbar is
						// hidden.
						emVideoView
								.setLayoutParams(new LinearLayout.LayoutParams(AppUtil.getScreenWidth(OpenVideoActivity.this),
										AppUtil.getScreenHeight(OpenVideoActivity.this)
												- AppUtil.convertDpToPixel(self, 24F)));
						toolbar.setVisibility(View.GONE);
						currentOrientation = getResources().getConfiguration().orientation;
					}
				}
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int i) {
			}
		};
	}

	/**
	 * The dialog cannot be cancelled, so the user must pick a button. Try again sets the same URI
	 * again, which reloads the video and lets the prepared listener start playback. Cancel leaves
	 * through onBackPressed. Each failure builds a new dialog and replaces the reference in
	 * alertDialogReload.
	 */
	public void showDialogLoadFailed() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(self);
		dialog.setTitle(R.string.app_name).setMessage(R.string.error_LoadBook).setCancelable(false)
				.setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						emVideoView.setVideoURI(Uri.parse(book.getAttachment()));
					}
				}).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						((Activity) self).onBackPressed();
					}
				});
		alertDialogReload = dialog.create();
		alertDialogReload.show();
	}

	@Override
	protected void onViewCreated() {
		setToolbarTitle(book.title);
	}

	@Override
	protected AbstractActivity.ToolbarType getToolbarType() {
		return AbstractActivity.ToolbarType.NAVI;
	}

	@Override
	protected void getExtraData(Intent intent) {
		book = intent.getExtras().getParcelable("KEY_BOOK");
	}

	@Override
	public void onPause() {
		super.onPause();
		// The position is read before pausing so onResume can seek back to where the user was.
		stopPosition = emVideoView.getCurrentPosition();

		emVideoView.pause();
		// sm is created lazily in onResume, so it may still be null here; any exception is only
		// logged.
		try {
			if (null != m_sensorEventListener && null != sm) {
				sm.unregisterListener(m_sensorEventListener);
			}
		} catch (Exception ex) {
			Log.e(TAG, ex.getMessage());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restores the position saved in onPause, then resumes playback.
		emVideoView.seekTo(stopPosition);
		emVideoView.start();
		try {
			if (null == sm) {
				sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			}
			if (null != m_sensorEventListener && null != sm) {
				sm.registerListener(m_sensorEventListener, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_GAME);
			}
		} catch (Exception ex) {
			Log.e(TAG, ex.getMessage());
		}
	}

	@Override
	public void onCompletion() {
		Log.e(TAG, "onCompletion ");
		// Loop playback from the start
		emVideoView.seekTo(0);
		emVideoView.restart();
	}
}
