/*
 * Plays one YouTube video full screen and lets the user mark it as a favourite. onCreate reads the
 * video code and two ids from the launching Intent, starts player initialization, opens
 * DatabaseAccess and sets the like icon from the value stored under that id pair; the player
 * callbacks then load the video or report the failure. Like taps flip the icon, store 0 or 1 and
 * show a Snackbar, and both back paths end in onBackPressed, which closes the database.
 */
package com.example.spc.gujarativideo;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.spc.gujarativideo.sqlite.DatabaseAccess;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class youtube_activity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private static final int RECOVERY_DIALOG_REQUEST = 1;
    int primary_id, secondary_id;
    String youtube_code;
    private YouTubePlayerView youTubeView;
    DatabaseAccess databaseAccess;
    @BindView(R.id.ic_like)
    ImageView ic_like;
    @BindView(R.id.parent_layout)
    RelativeLayout parent_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.youtube_layout);
        // If the shared ad object exists, a Facebook ad is shown on entry; otherwise one is
        // created from this activity and asked to load both full-screen ads.
        if (MainActivity.adsClass != null) {
            MainActivity.adsClass.show_facebook_ad();
        } else {
            MainActivity.adsClass = new AdsClass(this);
            MainActivity.adsClass.loadFacebookFullScreenAd();
            MainActivity.adsClass.loadGoogleFullScreenAd();
        }
        // Binding needs the layout set above, and ic_like is read a few lines down.
        ButterKnife.bind(this);
        youtube_code = getIntent().getStringExtra("youtube_code");
        // A missing extra makes that id fall back to 1.
        primary_id = getIntent().getIntExtra("primary_id", 1);
        secondary_id = getIntent().getIntExtra("secondary_id", 1);
        youTubeView = findViewById(R.id.youtube_view);
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
        databaseAccess = DatabaseAccess.getInstance(this);
        // Opened before the like lookup below; the only close call is in onBackPressed.
        databaseAccess.open();
        int likeRes = databaseAccess.getLike(primary_id, secondary_id);
        if (likeRes == 1) {
            ic_like.setSelected(true);
        } else {
            ic_like.setSelected(false);
        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Recoverable errors get the service's own dialog, whose result returns to
        // onActivityResult under RECOVERY_DIALOG_REQUEST; others only show a toast.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            Toast.makeText(this, "Error while playing", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A player restored from saved state is left as it is; only a fresh player loads
        // youtube_code.
        if (!wasRestored) {
            player.loadVideo(youtube_code);
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Initialization is retried for this request code whatever resultCode the dialog returned.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization after returning from the recovery dialog
            getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    @OnClick(R.id.ic_like)
    void like_press() {
        if (MainActivity.adsClass != null) {
            MainActivity.adsClass.show_facebook_ad();
        } else {
            MainActivity.adsClass = new AdsClass(this);

            MainActivity.adsClass.loadFacebookFullScreenAd();
            MainActivity.adsClass.loadGoogleFullScreenAd();
        }

        // The state before the tap decides the write: a selected icon stores 0 and reports
        // removal, and an unselected one stores 1 and reports addition.
        if (ic_like.isSelected()) {
            ic_like.setSelected(false);
            databaseAccess.insertLike(primary_id, secondary_id, 0);
            showSnackBar("Removed from favourite list");
        } else {
            ic_like.setSelected(true);
            databaseAccess.insertLike(primary_id, secondary_id, 1);
            showSnackBar("Added to favourite list");
        }
    }

    private void showSnackBar(String msg) {
        Snackbar snackbar = Snackbar.make(parent_layout, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        params.gravity = Gravity.BOTTOM;
        sbView.setLayoutParams(params);
        snackbar.show();
    }

    @OnClick(R.id.ic_back)
    void back_press() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The database closes after the activity starts finishing; taps on the back icon arrive
        // here through back_press.
        super.onBackPressed();
        databaseAccess.close();
    }

}
