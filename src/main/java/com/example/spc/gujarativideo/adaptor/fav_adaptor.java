/*
 * Feeds a RecyclerView with favourite videos from parallel lists: each position takes its title,
 * thumbnail code and a pair of ids from the same index of four lists. Each row shows the title, a
 * thumbnail that Glide loads from a URL built from the code, and a like button whose state is read
 * from and written back to DatabaseAccess under that id pair. Taps on a row go to the supplied
 * OnItemClickListener with the row's position.
 */
package com.example.spc.gujarativideo.adaptor;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.example.spc.gujarativideo.R;
import com.example.spc.gujarativideo.sqlite.DatabaseAccess;
import com.example.spc.gujarativideo.utils.Utils;

import java.util.List;

public class fav_adaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Every position reports this one view type, so onCreateViewHolder does not branch on
     * viewType.
     */
    int VIEW_ITEM = 2;
    private DatabaseAccess db;
    private List<String> videoTitle;
    private List<String> imgCodeArr;
    /**
     * priIdArr and secIdArr together form the database key of the like at each position, and they
     * must be at least as long as videoTitle.
     */
    private List<Integer> priIdArr;
    private List<Integer> secIdArr;
    LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int position);
    }


    //Constructor of the class
    public fav_adaptor(Context context, DatabaseAccess db, List<Integer> primaryId, List<Integer> secondaryIdArr, List<String> videoTitleArr, List<String> imgCodeArr, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.db = db;
        this.videoTitle = videoTitleArr;
        this.imgCodeArr = imgCodeArr;
        this.onItemClickListener = onItemClickListener;
        this.priIdArr = primaryId;
        this.secIdArr = secondaryIdArr;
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
            // The binding fills the fields before the font is set; without this call textView
            // would still be null on the next line.
            ButterKnife.bind(this, view);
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
        return new fav_adaptor.ItemHolder(inflater.inflate(R.layout.videolist_item, parent, false));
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
                // position is the value captured when this row was bound.
                onItemClickListener.onItemClick(position);
            }
        });

        // A getLike result of 1 marks the button selected; any other value, such as 0, leaves it
        // unselected.
        int likeRes = db.getLike(priIdArr.get(position), secIdArr.get(position));
        if (likeRes == 1) {
            ((ItemHolder) holder).like_btn.setSelected(true);
        } else {
            ((ItemHolder) holder).like_btn.setSelected(false);
        }
        ((ItemHolder) holder).like_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int likeValue = 0;
                // The new value is the opposite of the button's current state: a selected button
                // turns off and stores 0, an unselected one turns on and stores 1.
                if (((ItemHolder) holder).like_btn.isSelected()) {
                    likeValue = 0;
                    ((ItemHolder) holder).like_btn.setSelected(false);
                } else {
                    ((ItemHolder) holder).like_btn.setSelected(true);
                    likeValue = 1;
                }

                db.insertLike(priIdArr.get(position), secIdArr.get(position), likeValue);

            }
        });

    }

    //Getting the size of the video list
    @Override
    public int getItemCount() {
        // The row count follows the title list alone.
        return videoTitle.size();
    }
}
