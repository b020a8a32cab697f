/*
 * Feeds a RecyclerView with the videos under one primary_id, taking each row's title and thumbnail
 * code from two parallel lists. A row shows the title, a Glide-loaded thumbnail built from the
 * code, and a like button backed by DatabaseAccess, where the row's secondary id is its position
 * plus one. Row taps go to the supplied OnItemClickListener; like taps first show or prepare a
 * full-screen ad through the shared MainActivity.adsClass, then flip and store the like.
 */
package com.example.spc.gujarativideo.adaptor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.spc.gujarativideo.AdsClass;
import com.example.spc.gujarativideo.MainActivity;
import com.example.spc.gujarativideo.R;
import com.example.spc.gujarativideo.sqlite.DatabaseAccess;
import com.example.spc.gujarativideo.utils.Utils;

import java.util.List;

public class videolistAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    int VIEW_ITEM = 2;
    private DatabaseAccess db;
    private List<String> videoTitle;
    private List<String> imgCodeArr;
    /**
     * Shared first half of every row's like key; the second half comes from the row position.
     */
    private int primary_id;
    LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int position);
    }


    //Constructor of the class
    public videolistAdaptor(Activity context, DatabaseAccess db, int primary_id, List<String> videoTitleArr, List<String> imgCodeArr, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.db = db;
        this.videoTitle = videoTitleArr;
        this.imgCodeArr = imgCodeArr;
        this.onItemClickListener = onItemClickListener;
        this.primary_id = primary_id;
        inflater = LayoutInflater.from(context);
    }

    //Here we are getting the view and implementing View Holder
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @SuppressLint("ResourceType")
        @BindView(R.id.textView)
        TextView textView;
        @SuppressLint("ResourceType")
        @BindView(R.id.imageView)
        ImageView imageView;
        @SuppressLint("ResourceType")
        @BindView(R.id.like_btn)
        ImageView like_btn;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The font is applied after binding, once textView has been filled in.
            textView.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/RobotoCondensed-Bold.ttf"));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_ITEM;

    }

    //Inflating the layout with view
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(inflater.inflate(R.layout.videolist_item, parent, false));
    }

    //Getting a particular view
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ((ItemHolder) holder).textView.setText(videoTitle.get(position));
        String code = imgCodeArr.get(position);
        String image_url = Utils.getYoutubeThumbnailUrlFromVideoUrl(code);
        Glide.with(context).load(image_url).into(((ItemHolder) holder).imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });

        // Rows map to secondary ids by index: row 0 reads the like stored under (primary_id, 1),
        // and row 4 reads it under (primary_id, 5).
        int likeRes = db.getLike(primary_id, position + 1);
        if (likeRes == 1) {
            ((ItemHolder) holder).like_btn.setSelected(true);
        } else {
            ((ItemHolder) holder).like_btn.setSelected(false);
        }
        ((ItemHolder) holder).like_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the shared ad object exists, a Facebook ad is shown; otherwise one is created
                // with this activity and asked to load both full-screen ads.
                if (MainActivity.adsClass != null) {
                    MainActivity.adsClass.show_facebook_ad();
                } else {
                    MainActivity.adsClass = new AdsClass(context);
                    MainActivity.adsClass.loadFacebookFullScreenAd();
                    MainActivity.adsClass.loadGoogleFullScreenAd();
                }
                int likeValue = 0;
                // The stored value is the inverse of the button's state before the tap: selected
                // becomes 0, unselected becomes 1.
                if (((ItemHolder) holder).like_btn.isSelected()) {
                    likeValue = 0;
                    ((ItemHolder) holder).like_btn.setSelected(false);
                } else {
                    ((ItemHolder) holder).like_btn.setSelected(true);
                    likeValue = 1;
                }

                // Written under the same (primary_id, position + 1) key that onBindViewHolder
                // read.
                db.insertLike(primary_id, position + 1, likeValue);

            }
        });

    }

    //Getting the size of the video list
    @Override
    public int getItemCount() {
        // Only the title list sets the count, so imgCodeArr must hold at least as many entries.
        return videoTitle.size();
    }
}
