/*
 * Fills a RecyclerView with one cell per category, pairing the image resource at each index of
 * imageArr with the name at the same index of nameArr. Each cell's holder looks up its image and
 * text views once, when the cell is inflated. Each bind sets the picture and the text and attaches
 * a new click listener, which hands the bound position to the OnItemClickListener given to the
 * constructor.
 */
package com.example.spc.gujarativideo.adaptor;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.spc.gujarativideo.R;

import java.util.ArrayList;

/**
 * One grid cell per category, with its picture and name. A tap reports the cell's position.
 */
public class catagory_adaptor extends RecyclerView.Adapter<catagory_adaptor.ItemHolder> {
    /**
     * Parallel to imageArr by index: the name at index i labels the picture at imageArr[i].
     */
    private ArrayList<String> nameArr;
    private int[] imageArr;
    LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public catagory_adaptor(Activity context, ArrayList<String> nameArr, int[] imageArr, OnItemClickListener onItemClickListener) {
        this.nameArr = nameArr;
        this.imageArr = imageArr;
        this.onItemClickListener = onItemClickListener;
        // The inflater is made once from the activity and reused for every cell that
        // onCreateViewHolder builds.
        inflater = LayoutInflater.from(context);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public ItemHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            textView = view.findViewById(R.id.textView);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(inflater.inflate(R.layout.catagory_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        holder.imageView.setImageResource(imageArr[position]);
        holder.textView.setText(nameArr.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from nameArr alone, so imageArr must hold at least as many entries, or
        // imageArr[position] throws ArrayIndexOutOfBoundsException for the extra cells.
        return nameArr.size();
    }
}
