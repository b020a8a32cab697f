/*
 * Shows the videos of one category. onCreate reads the title and primary_id sent by MainActivity;
 * each onResume opens the database, loads titles and codes for that primary_id, and sets a
 * videolistAdaptor wrapped in FBNativeAdAdapter on the list, and onPause closes the database.
 * Tapping an entry opens youtube_activity with the category id and a one-based secondary_id.
 */
package com.example.spc.gujarativideo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.spc.gujarativideo.adaptor.videolistAdaptor;
import com.example.spc.gujarativideo.sqlite.DatabaseAccess;

import java.util.ArrayList;
import java.util.List;

public class videoListActivity extends AppCompatActivity {

    @BindView(R.id.actionbar_title)
    TextView actionbar_title;
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.rvVideolist)
    RecyclerView rvVideolist;

    String title;

    List<String> imgCodeArr,imgTitleArr;
    int primary_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videolist_layout);


        ButterKnife.bind(this);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Bold.ttf");
        actionbar_title.setTypeface(typeface);

        actionbar_title.setText(getIntent().getStringExtra("title"));
        // Falls back to 1 when the extra is absent.
        primary_id = getIntent().getIntExtra("primary_id",1);

        imgCodeArr = new ArrayList<>();
        // Empty placeholders; setVideoList replaces both with query results.
        imgTitleArr = new ArrayList<>();
    }

    @OnClick(R.id.ic_back)
    void back_press(){
        onBackPressed();
    }

    videolistAdaptor videolistAda;
    /**
     * Open only between onResume and onPause; the list adapter also receives it.
     */
    DatabaseAccess databaseAccess;

    @Override
    protected void onResume() {
        super.onResume();

        databaseAccess = DatabaseAccess.getInstance(videoListActivity.this);
        databaseAccess.open();

         setVideoList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        databaseAccess.close();
    }

    private void setVideoList() {

        // Both lists are indexed by the same position, so the two results must line up one to one.
        imgTitleArr = databaseAccess.getVideoTitle(primary_id);
        imgCodeArr  = databaseAccess.getYoutubeCode(primary_id);


        videolistAda = new videolistAdaptor(videoListActivity.this,databaseAccess,primary_id,imgTitleArr,imgCodeArr,new VideoItemClickListener());
        rvVideolist.setLayoutManager(new LinearLayoutManager(this));
        rvVideolist.setNestedScrollingEnabled(false);

        // The list adapter is wrapped, and the wrapper, not videolistAda, becomes the
        // RecyclerView's adapter.
        FBNativeAdAdapter fbNativeAdAdapter = FBNativeAdAdapter.Builder
                .with(videoListActivity.this, getString(R.string.facebook_native_ads_id), videolistAda)
                .build();
        rvVideolist.setAdapter(fbNativeAdAdapter);


        rvVideolist.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * The position indexes imgCodeArr, and secondary_id is that position plus one, so the third
     * entry (position 2) sends secondary_id 3.
     */
    class VideoItemClickListener  implements videolistAdaptor.OnItemClickListener {

        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(videoListActivity.this,youtube_activity.class);
            intent.putExtra("youtube_code",imgCodeArr.get(position));
            intent.putExtra("primary_id",primary_id);
            intent.putExtra("secondary_id",position+1);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
