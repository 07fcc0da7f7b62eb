/*
 * Plays a YouTube video for a Book inside a YouTube player fragment and shows the book's title,
 * author and description. initView sizes the fragment and starts asynchronous player
 * initialization with this activity as the listener. On success, the book's publisher value is
 * cued as the video ID. A player state listener then plays the video once it loads, loops it at
 * the end and shows a failure dialog on error. The orientation listener needs the player, so it
 * exists only after initialization succeeds. onResume and onPause register and unregister it, and
 * in landscape it makes the player full screen and hides the toolbar.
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
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.view.AbstractActivity;
import com.telnelio.isadanislam.base.view.BaseActivity;
import com.telnelio.isadanislam.configs.Apis;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.util.AppUtil;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubePlayerView;

public class OpenYoutubeVideoActivity extends BaseActivity implements OnCompletionListener,
		YouTubePlayer.OnInitializedListener {
	private final String TAG = OpenYoutubeVideoActivity.class.getSimpleName();
	/**
	 * Request code passed to the library's recovery dialog in onInitializationFailure.
	 */
	private static final int RECOVERY_REQUEST = 1;
	private YouTubePlayerView youTubeView;
	private Book book;
	private TextView tvTitle;
	private TextView tvAuthor;
	private TextView tvDescription;
	private SensorManager sm;
	/**
	 * Stays null until onInitializationSuccess builds it, so registration from an earlier onResume
	 * does nothing.
	 */
	private SensorEventListener m_sensorEventListener;
	/**
	 * Orientation last applied to the layout; the sensor callback changes the layout only when the
	 * configuration differs from this value.
	 */
	private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;
	private AlertDialog alertDialogReload;
	private YouTubePlayerSupportFragment youtubeFragment;

	@Override
	protected int getLayoutInflate() {
		return R.layout.activity_youtube_video;
	}

	@Override
	protected void initialize() {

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
	protected void initView() {
		initializeYoutubeFragment();
		tvTitle = findViewById(R.id.tv_title);
		tvAuthor = findViewById(R.id.tv_author);
		tvDescription = findViewById(R.id.tv_description);
		tvTitle.setText(book.title);
		tvDescription.setText(book.description);
		tvAuthor.setText(book.author);
	}

	private void initializeYoutubeFragment() {
		youtubeFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager()
				.findFragmentById(R.id.youtube_view);
		// Sizes the fragment view with the same call the portrait branch of the sensor listener
		// uses to restore it.
		AppUtil.setRateFollowWithDevice(youtubeFragment.getView(), 100.0, 56.0);
		// Initialization is asynchronous; the result arrives in onInitializationSuccess or
		// onInitializationFailure on this activity.
		youtubeFragment.initialize(Apis.YOUTUBE_API_KEY, this);
	}

	@Override
	protected void onViewCreated() {
		setToolbarTitle(book.title);
	}

	@Override
	public void onCompletion() {
		Log.e(TAG, "onCompletion ");
	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterSensorEventListener();

	}

	@Override
	public void onResume() {
		super.onResume();
		registerSensorEventListener();
	}

	/**
	 * Creates the SensorManager on first use and registers the accelerometer at game rate. It
	 * registers nothing until the listener has been built, and any exception is logged and
	 * swallowed.
	 */
	private void registerSensorEventListener() {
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

	private void unregisterSensorEventListener() {
		try {
			if (null != m_sensorEventListener && null != sm) {
				sm.unregisterListener(m_sensorEventListener);
			}
		} catch (Exception ex) {
			Log.e(TAG, ex.getMessage());
		}
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer, boolean wasRestored) {

		// A restored player keeps its earlier video, so the video is cued only on a fresh start.
		if (!wasRestored) {
			// cueVideo cues the specified video for playback starting at the beginning of the video.
			youTubePlayer.cueVideo(book.getPublisher());
		}
		initScreenOrientation(youTubePlayer);
		// Registration also happens here because onResume may already have run while the listener
		// was still null.
		registerSensorEventListener();
		youTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
			@Override
			public void onLoading() {

			}

			@Override
			public void onLoaded(String s) {

				// cueVideo only loads the video, so playback is started here once loading
				// completes.
				youTubePlayer.play();

			}

			@Override
			public void onAdStarted() {
			}

			@Override
			public void onVideoStarted() {
			}

			@Override
			public void onVideoEnded() {
				// Rewinds to 0 ms and plays again, so the video loops.
				youTubePlayer.seekToMillis(0);
				youTubePlayer.play();
			}

			@Override
			public void onError(YouTubePlayer.ErrorReason reason) {
				Log.e(TAG, "Youtube playback failed errorReason: " + reason.name());
				showDialogLoadFailed();
			}
		});
	}

	/**
	 * The dialog cannot be cancelled, and its only button leaves the screen through onBackPressed;
	 * unlike the file-video screen, it offers no retry.
	 */
	private void showDialogLoadFailed() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(self);
		dialog.setTitle(R.string.app_name).setMessage(R.string.error_LoadVideo).setCancelable(false)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						((Activity) self).onBackPressed();
					}
				});
		alertDialogReload = dialog.create();
		alertDialogReload.show();

	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
		String err = String.format("error %s", result.toString());
		Log.e(TAG, "Youtube initialization failed error: " + err);
		// Recoverable failures get the library's own error dialog, tagged with RECOVERY_REQUEST;
		// all others get the generic failure dialog.
		if (result.isUserRecoverableError()) {
			result.getErrorDialog(this, RECOVERY_REQUEST).show();
		} else {
			showDialogLoadFailed();
		}
	}

	/**
	 * The listener captures the player so orientation changes can toggle its full-screen mode.
	 * Sensor values are ignored: each event only compares the configuration orientation with
	 * currentOrientation, so each rotation is acted on once.
	 */
	private void initScreenOrientation(final YouTubePlayer youTubePlayer) {

		// Initialize SensorEventListener.
		m_sensorEventListener = new SensorEventListener() {

			@Override
			public void onSensorChanged(SensorEvent sensorEvent) {
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					if (getResources().getConfiguration().orientation != currentOrientation) {

						Log.e(TAG, "Orientation : PORTRAIT");

						youTubePlayer.setFullscreen(false);
						AppUtil.setRateFollowWithDevice(youtubeFragment.getView(), 100.0, 56.0);
						toolbar.setVisibility(View.VISIBLE);

						currentOrientation = getResources().getConfiguration().orientation;
					}

				} else {

					if (getResources().getConfiguration().orientation != currentOrientation) {
						Log.e(TAG, "Orientation : LANDSCAPE");

						// In landscape the player goes full screen instead of the fragment being
						// resized, which is why only the portrait branch resizes the view.
						youTubePlayer.setFullscreen(true);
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

}
