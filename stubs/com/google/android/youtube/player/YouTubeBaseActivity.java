package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Plain stand-in for the YouTube Android Player API, which no registry here serves: the activity
 * that hosts a YouTubePlayerView.
 */
public class YouTubeBaseActivity extends Activity {
}
