package com.example.spc.gujarativideo.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * The width of the activity's display in pixels.
     */
    public static int getscreenwidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Takes a video code or a watch URL (watch?v=, youtu.be/ or embed/) and gives the URL of that
     * video's thumbnail image.
     */
    public static String getYoutubeThumbnailUrlFromVideoUrl(String videoUrl) {
        String code = videoUrl;
        Matcher matcher = Pattern.compile("(?:[?&]v=|youtu\\.be/|/embed/)([^?&#/]+)").matcher(videoUrl);
        if (matcher.find()) {
            code = matcher.group(1);
        }
        return "https://img.youtube.com/vi/" + code + "/0.jpg";
    }
}
