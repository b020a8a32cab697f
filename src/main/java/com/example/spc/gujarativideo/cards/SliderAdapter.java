/*
 * Shows one card per rowModel, with a thumbnail that Glide loads from the URL that Utils builds
 * out of the row's youtube_code, and the row's title beneath it. One shared View.OnClickListener
 * is attached to each card view when the view is inflated rather than when it is bound, so that
 * listener receives the card view and must find the row from it. The number of cards comes from a
 * count passed in separately from the list.
 */
package com.example.spc.gujarativideo.cards;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.spc.gujarativideo.R;
import com.example.spc.gujarativideo.model.rowModel;
import com.example.spc.gujarativideo.utils.Utils;

import java.util.ArrayList;

/**
 * One card per row, with the video's thumbnail and title. The click listener is set on the card's
 * own view, so the listener can ask the RecyclerView for the card's position.
 */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.CardHolder> {
    private ArrayList<rowModel> rows;
    /**
     * Returned by getItemCount in place of rows.size(); onBindViewHolder reads rows.get(position),
     * so count must not exceed the size of rows.
     */
    private int count;
    private View.OnClickListener listener;
    private Activity activity;

    public SliderAdapter(ArrayList<rowModel> rows, int count, View.OnClickListener listener, Activity activity) {
        this.rows = rows;
        this.count = count;
        this.listener = listener;
        this.activity = activity;
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        CardHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            textView = view.findViewById(R.id.textView);
        }
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.slider_card, parent, false);
        // Set once per created view, so recycled cards keep the same listener and rebinding never
        // has to set it again.
        view.setOnClickListener(listener);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        rowModel row = rows.get(position);
        // Glide.with(activity) ties the image load to the activity's lifecycle.
        Glide.with(activity).load(Utils.getYoutubeThumbnailUrlFromVideoUrl(row.youtube_code)).into(holder.imageView);
        holder.textView.setText(row.video_title);
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
