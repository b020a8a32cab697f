/*
 * Lists the entries the database marks as liked. Every onResume opens DatabaseAccess and re-reads
 * four parallel lists of ids, codes and titles, then shows either a counted list or an empty-state
 * layout, and onPause closes the database again. A tap sends the tapped entry's code and ids to
 * youtube_activity.
 */
package com.example.spc.gujarativideo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.spc.gujarativideo.adaptor.fav_adaptor;
import com.example.spc.gujarativideo.sqlite.DatabaseAccess;

import java.io.Serializable;
import java.util.List;

public class favouriteActivity extends AppCompatActivity {

    @BindView(R.id.NoRecordLayout)
    RelativeLayout NoRecordLayout;
    @BindView(R.id.actionbar_title)
    TextView actionbar_title;
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.norecordTxt)
    TextView norecordTxt;
    @BindView(R.id.rvVideolist)
    RecyclerView rvVideolist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses videolist_layout, the same layout videoListActivity loads.
        setContentView(R.layout.videolist_layout);


        ButterKnife.bind(this);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Bold.ttf");
        actionbar_title.setTypeface(typeface);
        norecordTxt.setTypeface(typeface);

        // Placeholder title; setVideoList replaces it on each resume.
        actionbar_title.setText("Favourites");
    }

    @OnClick(R.id.ic_back)
    void back_press(){
        onBackPressed();
    }

    fav_adaptor videolistAda;
    /**
     * Opened in onResume and closed in onPause; the adapter also holds it, so it is usable only
     * between those two calls.
     */
    DatabaseAccess databaseAccess;

    @Override
    protected void onResume() {
        super.onResume();

        // Re-queried on every resume, so likes changed on another screen appear when returning
        // here.
        databaseAccess = DatabaseAccess.getInstance(favouriteActivity.this);
        databaseAccess.open();

         setVideoList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        databaseAccess.close();
    }

    private void setVideoList() {



        // The four lists are read as same length and same order, because one position indexes all
        // of them.
        List primary_idArr = databaseAccess.getLikePrimaryId();
        List Secondary_idArr = databaseAccess.getLikeSecondaryId();
        List youcodeArr = databaseAccess.getLikeYoutubeCode();
        List<String> imgTitleArr = databaseAccess.getLikeVideoTitle();

        if(primary_idArr.size() > 0) {
            NoRecordLayout.setVisibility(View.GONE);
            // The title shows the count, e.g. three liked rows give "Favourites(3)".
            actionbar_title.setText("Favourites(" + primary_idArr.size()+")");
            videolistAda = new fav_adaptor(favouriteActivity.this, databaseAccess, primary_idArr, Secondary_idArr, imgTitleArr, youcodeArr, new fav_adaptor.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(favouriteActivity.this, youtube_activity.class);
                    intent.putExtra("youtube_code",(String) youcodeArr.get(position));
                    // Raw list elements are Objects; the casts pick the String and Serializable
                    // putExtra overloads and throw ClassCastException if an element is not of that
                    // type.
                    intent.putExtra("primary_id",(Serializable) primary_idArr.get(position));
                    intent.putExtra("secondary_id",(Serializable) Secondary_idArr.get(position));
                    startActivity(intent);
                }
            });
        }else {
            NoRecordLayout.setVisibility(View.VISIBLE);
            actionbar_title.setText("Favourites");
            // A null adapter clears any rows left from an earlier resume.
            videolistAda = null;
        }

        rvVideolist.setLayoutManager(new LinearLayoutManager(favouriteActivity.this));
        rvVideolist.setNestedScrollingEnabled(false);
        rvVideolist.setAdapter(videolistAda);

    }
}
