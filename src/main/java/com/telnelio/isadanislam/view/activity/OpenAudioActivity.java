/*
 * Plays the book's attachment URL in an ExoMedia video view, with the book's text shown around it.
 * The book from the KEY_BOOK extra feeds both the view model and the player. The player starts
 * itself once the source is prepared. onPause saves the position and onResume seeks back to it,
 * and each completion rewinds and restarts playback.
 */
package com.telnelio.isadanislam.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.view.BaseActivity;
import com.telnelio.isadanislam.databinding.ActivityAudioBinding;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.viewmodel.activity.OpenAudioVM;

/**
 * Plays the book's audio attachment in a loop, with its cover, title, author and description.
 * A failed load offers to try again or leave, as OpenVideoActivity does.
 */
public class OpenAudioActivity extends BaseActivity implements OnCompletionListener {
    private ActivityAudioBinding binding;
    private OpenAudioVM viewModel;
    private Book book;
    /**
     * Position saved in onPause. It is 0 until the first pause, so the first onResume seeks to the
     * start.
     */
    private long stopPosition;

    @Override
    protected void getExtraData(Intent intent) {
        // getExtras() is used without a null check, so the activity must be started with KEY_BOOK
        // in its extras.
        book = intent.getExtras().getParcelable("KEY_BOOK");
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_audio;
    }

    @Override
    protected void initialize() {
        viewModel = new OpenAudioVM(self, book);
    }

    @Override
    protected View createContentView() {
        // Inflated through data binding, and the view model is handed to the layout's binding
        // variable so the layout's expressions can read it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutInflate(), null, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.tvTitle.setText(viewModel.getTitle());
        binding.tvAuthor.setText(viewModel.getAuthor());
        binding.tvDescription.setText(viewModel.getDescription());
        // Playback only starts after the player reports that the source is prepared.
        binding.videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                binding.videoView.start();
            }
        });
        binding.videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(Exception e) {
                // The retry dialog appears on every load error, including errors after a retry.
                showDialogLoadFailed();
                return false;
            }
        });
        binding.videoView.setOnCompletionListener(this);
        // Setting the URI starts loading, and the prepared listener above then starts playback.
        binding.videoView.setVideoURI(Uri.parse(book.getAttachment()));
    }

    @Override
    protected void onViewCreated() {
        setToolbarTitle(book.title);
    }

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.NAVI;
    }

    private void showDialogLoadFailed() {
        // The dialog cannot be dismissed without a choice. Try again sets the same URI again,
        // which runs the prepared and error listeners once more. Cancel behaves like pressing
        // Back.
        new AlertDialog.Builder(self).setTitle(R.string.app_name).setMessage(R.string.error_LoadBook).setCancelable(false)
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.videoView.setVideoURI(Uri.parse(book.getAttachment()));
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) self).onBackPressed();
                    }
                }).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is read before pausing so that onResume can seek back to it.
        stopPosition = binding.videoView.getCurrentPosition();
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs when the screen first appears, with stopPosition still 0.
        binding.videoView.seekTo(stopPosition);
        binding.videoView.start();
    }

    @Override
    public void onCompletion() {
        // Rewinding and restarting on completion makes the audio repeat with no end.
        binding.videoView.seekTo(0);
        binding.videoView.restart();
    }
}
