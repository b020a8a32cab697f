/*
 * Home screen: on create it shows the StartApp splash and starts ad loading, copies the rows from
 * DatabaseAccess.getRandomRow into tmpModelArr for a card slider, and lays out fourteen category
 * tiles in a two-column grid. Tapping the centred card opens youtube_activity with that row's code
 * and ids, while tapping a card to its right scrolls it to the centre. A tile opens
 * videoListActivity with the tile's index plus one as primary_id. The more icon opens a small
 * top-right menu for rating, sharing and the store page, and the favourites icon opens
 * favouriteActivity.
 */
package com.example.spc.gujarativideo;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chahinem.pageindicator.PageIndicator;
import com.example.spc.gujarativideo.adaptor.catagory_adaptor;
import com.example.spc.gujarativideo.cards.SliderAdapter;
import com.example.spc.gujarativideo.model.rowModel;
import com.example.spc.gujarativideo.sqlite.DatabaseAccess;
import com.example.spc.gujarativideo.utils.Utils;
import com.ramotion.cardslider.CardSliderLayoutManager;
import com.ramotion.cardslider.CardSnapHelper;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Paired by index with categoryNameArr. Both must keep the same length and order, because the
     * category adapter receives both arrays and CategoryItemClickListener sends index + 1 as
     * primary_id.
     */
    int[] drawableArr = {R.drawable.kinjaldave,
            R.drawable.geetarabari,
            R.drawable.jigneshkaviraj,
            R.drawable.reloadedsong,
            R.drawable.comedy,
            R.drawable.bhajan,
            R.drawable.garba,
            R.drawable.dayro,
            R.drawable.marriagesong,
            R.drawable.falksandmixes,
            R.drawable.newmoviesong,
            R.drawable.oldmoviesong,
            R.drawable.remix,
            R.drawable.other,
    };
    /**
     * Built in onCreate from tmpModelArr, so it must exist before initRecyclerView hands it to the
     * RecyclerView.
     */
    private SliderAdapter sliderAdapter;
    /**
     * Last card index recorded as active; starts at 0 and changes only through
     * onActiveCardChange(int).
     */
    private int currentPosition;
    /**
     * Category titles, filled in onCreate in the same order as drawableArr; the grid adapter and
     * CategoryItemClickListener both index into it.
     */
    ArrayList<String> categoryNameArr ;
    /**
     * One model per row read in onCreate; the card click handler uses the active card's adapter
     * position directly as an index here.
     */
    ArrayList<rowModel> tmpModelArr = new ArrayList<>();

    /**
     * Taken from the RecyclerView in initRecyclerView and asked which card is active once
     * scrolling stops.
     */
    private CardSliderLayoutManager layoutManager;


    /**
     * Opened only around the single read in onCreate and closed right after it.
     */
    DatabaseAccess databaseAccess;

    @BindView(R.id.rvCatagories)
    RecyclerView rvCatagories;
    @BindView(R.id.pageIndicator)
    PageIndicator pageIndicator;
    @BindView(R.id.actionbar_title)
    TextView actionbar_title;

    /**
     * Card slider; ButterKnife binds it and initRecyclerView looks it up again by the same id.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        StartAppAd.disableAutoInterstitial();
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.OCEAN)
                        .setAppName(getResources().getString(R.string.app_name))
                        .setLogo(R.drawable.logo)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );


        // Kept in the static adsClass field so fav_press can reuse it; both load calls are made
        // before the views are bound.
        adsClass = new AdsClass(MainActivity.this);
        adsClass.loadFacebookFullScreenAd();
        adsClass.loadGoogleFullScreenAd();

        // Looked up with findViewById because ad_view has no bound field and ButterKnife.bind has
        // not run yet.
        LinearLayout adLayout = findViewById(R.id.ad_view);
        adsClass.loadFacebookBannerNativeAds(this,adLayout);

        // Must run before rvCatagories, pageIndicator and actionbar_title are used below.
        ButterKnife.bind(this);
        // Order matters: entry i names the tile drawn with drawableArr[i] and maps to primary_id i
        // + 1.
        categoryNameArr = new ArrayList<>();
        categoryNameArr.add("Kinjal Dave");
        categoryNameArr.add("Geeta Rabari");
        categoryNameArr.add("Jignesh Kaviraj");
        categoryNameArr.add("Reloaded");
        categoryNameArr.add("Comedy");
        categoryNameArr.add("Bhajan");
        categoryNameArr.add("Garba");
        categoryNameArr.add("Dayro");
        categoryNameArr.add("Merriage songs");
        categoryNameArr.add("falks and mixes");
        categoryNameArr.add("New Movie Songs");
        categoryNameArr.add("Old Movie Songs");
        categoryNameArr.add("Remix");
        categoryNameArr.add("Other");



        databaseAccess = DatabaseAccess.getInstance(MainActivity.this);
        databaseAccess.open();
        // Each row's columns are copied into a rowModel so the cursor and database can be closed
        // before the slider is built.
        Cursor cursor = databaseAccess.getRandomRow();

        // moveToFirst is false for an empty result, leaving tmpModelArr empty and the slider with
        // no cards.
        if(cursor.moveToFirst())
        {
            tmpModelArr.clear();
            do {

                rowModel model = new rowModel();
                model.primary_id = cursor.getInt(cursor.getColumnIndex("primary_id"));
                model.secondary_id = cursor.getInt(cursor.getColumnIndex("secondary_id"));
                model.cat_name = cursor.getString(cursor.getColumnIndex("cat_name"));
                model.youtube_code = cursor.getString(cursor.getColumnIndex("youtube_code"));
                model.video_title = cursor.getString(cursor.getColumnIndex("video_title"));
                model.is_like = cursor.getInt(cursor.getColumnIndex("is_like"));
                tmpModelArr.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        databaseAccess.close();

         // Receives OnCardClickListener, whose handler decides between opening a video and
         // scrolling to the tapped card.
         sliderAdapter = new SliderAdapter(tmpModelArr, tmpModelArr.size(), new OnCardClickListener(), MainActivity.this);

        initRecyclerView();
        setCatagoriesList();



        // Runs after initRecyclerView, so the indicator attaches to a RecyclerView that already
        // has its adapter.
        pageIndicator.attachTo(recyclerRv);


        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Bold.ttf");
        actionbar_title.setTypeface(typeface);
    }


    private void setCatagoriesList() {


        // Receives categoryNameArr and drawableArr together, so their lengths and orders must
        // match.
        cat_adp  = new catagory_adaptor(MainActivity.this,categoryNameArr,drawableArr,new CategoryItemClickListener());
        rvCatagories.setLayoutManager(new GridLayoutManager(this, 2 ,GridLayoutManager.VERTICAL,false));
        rvCatagories.setNestedScrollingEnabled(false);
        rvCatagories.setAdapter(cat_adp);
    }

    /**
     * Set only by setCatagoriesList.
     */
    catagory_adaptor cat_adp;

    /**
     * Wired to more_icon by MainActivity_ViewBinding through a debouncing listener.
     */
    @OnClick(R.id.more_icon)
    void more_press(){
        openSettingPage();
    }

    /**
     * Starts favouriteActivity first, then either calls show_facebook_ad on the shared adsClass
     * or, when the static field is null, creates one and only starts loading.
     */
    @OnClick(R.id.fav_icon)
    void fav_press(){
        Intent intent = new Intent(MainActivity.this,favouriteActivity.class);
        startActivity(intent);

        if(adsClass!=null){

            adsClass.show_facebook_ad();

        }else {
            adsClass = new AdsClass(MainActivity.this);
            adsClass.loadFacebookFullScreenAd();
            adsClass.loadGoogleFullScreenAd();
        }
    }


    /**
     * Attaches the slider adapter, a scroll listener and a CardSnapHelper. The RecyclerView's
     * existing layout manager, which this class never sets, must be a CardSliderLayoutManager or
     * the cast throws ClassCastException.
     */
    private void initRecyclerView() {
        recyclerRv = findViewById(R.id.recycler_view);

        recyclerRv.setAdapter(sliderAdapter);
        recyclerRv.setHasFixedSize(true);




        recyclerRv.addOnScrollListener(new CardScrollListener());

        layoutManager = (CardSliderLayoutManager) recyclerRv.getLayoutManager();
        new CardSnapHelper().attachToRecyclerView(recyclerRv);
    }

    /**
     * Reads the active card only when called; NO_POSITION and an unchanged index are ignored, so
     * currentPosition moves only to a new valid card.
     */
    private void onActiveCardChange() {
        final int pos = layoutManager.getActiveCardPosition();
        if (pos != RecyclerView.NO_POSITION && pos != currentPosition) onActiveCardChange(pos);
    }

    /**
     * Only records the index; callers have already checked it.
     */
    private void onActiveCardChange(int pos) {
        currentPosition = pos;
    }




    @Override
    protected void onResume() {
        super.onResume();


    }



    /**
     * Checks the active card when scrolling settles to SCROLL_STATE_IDLE, not on every scroll
     * frame.
     */
    class CardScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) MainActivity.this.onActiveCardChange();
        }
    }

    /**
     * Taps are ignored while a smooth scroll runs or when no card is active. For example, with
     * card 2 active, tapping card 2 opens its video, tapping card 4 scrolls to 4 and records it,
     * and tapping card 1 does nothing, since only positions greater than the active one scroll.
     */
    private class OnCardClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            final CardSliderLayoutManager lm = (CardSliderLayoutManager) recyclerRv.getLayoutManager();

            if (lm.isSmoothScrolling()) {
                return;
            }

            final int activeCardPosition = lm.getActiveCardPosition();
            if (activeCardPosition == RecyclerView.NO_POSITION) {
                return;
            }

            final int clickedPosition = recyclerRv.getChildAdapterPosition(view);
            if (clickedPosition == activeCardPosition) {
                Intent intent = new Intent(MainActivity.this,youtube_activity.class);
                // All three extras come from the same tmpModelArr entry, indexed by the active
                // card's position.
                intent.putExtra("youtube_code",tmpModelArr.get(activeCardPosition).youtube_code);
                intent.putExtra("primary_id",tmpModelArr.get(activeCardPosition).primary_id);
                intent.putExtra("secondary_id",tmpModelArr.get(activeCardPosition).secondary_id);
                startActivity(intent);

            } else if (clickedPosition > activeCardPosition) {
                recyclerRv.smoothScrollToPosition(clickedPosition);
                // Recorded at once rather than waiting for the idle callback, which then sees no
                // change.
                onActiveCardChange(clickedPosition);
            }
        }
    }

    /**
     * Static, so it outlives this activity instance and is reachable as MainActivity.adsClass; set
     * in onCreate.
     */
    public static AdsClass adsClass;
    /**
     * Shows an untitled dialog pinned to the top-right corner with three rows, each of which
     * dismisses the dialog before starting its intent. Its width is half of Utils.getscreenwidth
     * plus 100 pixels, so a result of 1080 gives 640.
     */
    private void openSettingPage() {

        final Dialog dialog = new Dialog(this);
        final Window dialogWindow = dialog.getWindow();
        dialogWindow.getAttributes().gravity = Gravity.TOP|Gravity.RIGHT;
        // requestWindowFeature has to come before setContentView, or the platform throws an
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.moresettingdialoge);
        dialog.setCanceledOnTouchOutside(true);
        // Transparent window background so only the layout's own drawing shows.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setLayout(Utils.getscreenwidth(MainActivity.this)/2 + 100, WindowManager.LayoutParams.WRAP_CONTENT);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Bold.ttf");
        TextView rate_txt = dialogWindow.findViewById(R.id.rate_txt);
        TextView shareTxt = dialogWindow.findViewById(R.id.share_txt);
        TextView moreTxt = dialogWindow.findViewById(R.id.more_txt);
        LinearLayout rate_linear = dialogWindow.findViewById(R.id.rate_linear);
        LinearLayout share_linear = dialogWindow.findViewById(R.id.share_linear);
        LinearLayout more_linear = dialogWindow.findViewById(R.id.more_linear);


        rate_txt.setTypeface(typeface);
        shareTxt.setTypeface(typeface);
        moreTxt.setTypeface(typeface);

        rate_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // The market: scheme opens the store app; when no app handles it,
                    // ActivityNotFoundException sends the user to the store web page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        share_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // Plain-text share with the app name as subject and a store link built from
                    // the package name, offered through a chooser; any exception here is caught
                    // and dropped.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                            getResources().getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nWatch Best Gujarati Video Songs \n\nhttps://play.google.com/store/apps/details?id=" + appPackageName);
                    MainActivity.this.startActivity(Intent.createChooser(shareIntent,
                            "choose one"));
                } catch(Exception e) {
                }
            }
        });
        more_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
            }
        });

        dialog.show();

    }

    /**
     * Maps a tile's zero-based position to a one-based primary_id, e.g. position 0 ("Kinjal Dave")
     * sends 1 and position 13 ("Other") sends 14, with the matching name as the list title.
     */
    class CategoryItemClickListener  implements catagory_adaptor.OnItemClickListener {

        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(MainActivity.this,videoListActivity.class);
            intent.putExtra("primary_id",position+1);
            intent.putExtra("title",categoryNameArr.get(position));
            startActivity(intent);
        }
    }
}
