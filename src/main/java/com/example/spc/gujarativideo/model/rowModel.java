package com.example.spc.gujarativideo.model;

/**
 * One video row of the database, as MainActivity copies it out of the cursor for the card slider.
 */
public class rowModel {
    public int primary_id;
    public int secondary_id;
    public String cat_name;
    public String youtube_code;
    public String video_title;
    public int is_like;
}
