/*
 * Process-wide setup: onCreate stores this Application in the static context field (only if unset)
 * and in mInstance, installs MultiDex, then starts the StartApp SDK with the id from
 * R.string.StartApp.
 */
package com.example.spc.gujarativideo;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MyApplication  extends Application {

    public static final String ANDROID_CHANNEL_ID = "video.get.offer.song.ANDROID";
    private static MyApplication mInstance;
    Toast toast;
    private  static Context context;
    public static Context getContext(){
        return context;
    }

    private String TAG = getClass().getSimpleName();
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }
 @Override
        public void onCreate() {
            super.onCreate();

     // getContext returns null until this onCreate has run.
     if (context == null){
         context = this;
     }

     mInstance = this;

         MultiDex.install(this);

         StartAppSDK.init(this, context.getResources().getString(R.string.StartApp), false);
     }
}
