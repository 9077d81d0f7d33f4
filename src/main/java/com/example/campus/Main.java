/*
 * Builds the home tab: a paged image carousel with indicator dots and a title, and a grid of nine
 * shortcut entries. initViews reads stored banner URIs, titles and contents. When more than one
 * URI is stored it loads the remote images through Universal Image Loader; otherwise it uses four
 * bundled drawables. A Timer task is handed a CarouselHandler, and updateDots enables the
 * indicator at currentIndex. onDestroy cancels the timer, and Back must be pressed twice to leave
 * the app.
 */
package com.example.campus;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.campus.adapter.ViewListPagerAdapter;
import com.example.idmu.manager.AppManager;
import com.example.campusapp.util.SharedPrefs;
import com.example.campusapp.util.ToastHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class Main extends BaseActivity {

    /**
     * One ImageView per carousel page; the same objects are added to imageViews for the pager
     * adapter.
     */
    ImageView[] images;
    /**
     * Indicator views. The array is sized in initViews or showFallbackImages and filled by
     * updateDots.
     */
    ImageView[] dots;
    ViewPager viewPager;
    TextView titleView;
    LinearLayout dotsLayout;
    ArrayList imageViews;
    /**
     * Shared singleton. It is initialised in initViews before any displayImage call.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();
    int[] drawableIds;
    String[] imageUris;
    String[] titles;
    String[] contents;
    /**
     * Index of the shown page. updateDots enables dots[currentIndex], so the value must stay below
     * the dot count.
     */
    int currentIndex = 0;
    int pendingPage;
    /**
     * Time of the last unconfirmed Back press. Starting at 0 means the first press always shows
     * the toast.
     */
    private long exitTime = 0;
    private ViewListPagerAdapter vAdapter;
    private GridView gv;
    DisplayImageOptions options;
    Timer timer;


    // Sizes the grid from half of each measured item height plus its own height per extra row.
    private static void fitGridViewHeight(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Example: three items measuring 100 px each give a totalHeight of 150.
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View itemView = adapter.getView(i, null, gridView);
            // A 0 spec is MeasureSpec UNSPECIFIED, so each item reports the size it wants.
            itemView.measure(0, 0);
            int itemHeight = itemView.getMeasuredHeight();
            totalHeight += itemHeight / 2;
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Continuing the example with a grid height of 400: 150 + 400 * 2 = 950. Before the grid
        // is laid out getHeight is 0, so only the halved sum remains.
        params.height = totalHeight + gridView.getHeight() * (adapter.getCount() - 1);
        gridView.setLayoutParams(params);
    }


    /**
     * Fallback carousel: one dot and one full-size ImageView per bundled drawable, filling the
     * same fields as the remote path. No load-failure or click listener is attached here.
     */
    private void showFallbackImages() {
        for (int i = 0; i < drawableIds.length; i++) {
            View view = getLayoutInflater().inflate(R.layout.dot, null);
            dotsLayout.addView(view);
        }
        // Sized from the layout's child count, so any children dotsLayout already holds are
        // counted too.
        dots = new ImageView[dotsLayout.getChildCount()];
        imageViews = new ArrayList();
        images = new ImageView[drawableIds.length];


        for (int i = 0; i < drawableIds.length; i++) {
            images[i] = new ImageView(this);
            images[i].setScaleType(ImageView.ScaleType.FIT_XY);
            images[i].setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            images[i].setImageDrawable(getResources().getDrawable(drawableIds[i]));
            imageViews.add(images[i]);
        }
    }

    @Override
    public final void initViews() {
        setContentView(R.layout.tab_main);

        titleView = (TextView) findViewById(R.id.mainImageTitle);

        viewPager = (ViewPager) findViewById(R.id.mainviewpager);
        dotsLayout = (LinearLayout) findViewById(R.id.images_layout);


        // The loader must be initialised before displayImage runs further down, or loading cannot
        // start.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        // Empty or failed URIs show main_image3. RGB_565 uses 2 bytes per pixel instead of 4 for
        // ARGB_8888, halving bitmap memory.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.main_image3)
                .showImageOnFail(R.drawable.main_image3)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();


        imageUris = SharedPrefs.getStringArray(AppManager.getInstance().getContext(), "main_uri");
        titles = SharedPrefs.getStringArray(AppManager.getInstance().getContext(), "main_title");
        contents = SharedPrefs.getStringArray(AppManager.getInstance().getContext(), "main_content");

        drawableIds = new int[]{R.drawable.main_image3, R.drawable.main_image1, R.drawable.main_image2, R.drawable.main_image4};
        // Remote images are used only with two or more stored URIs. For example, a single stored
        // URI falls back to the four bundled images.
        if (imageUris.length > 1) {
            for (int i = 0; i < imageUris.length; i++) {
                View view = getLayoutInflater().inflate(R.layout.dot, null);
                dotsLayout.addView(view);
            }
            dots = new ImageView[dotsLayout.getChildCount()];

            imageViews = new ArrayList();
            images = new ImageView[imageUris.length];
            for (int i = 0; i < imageUris.length; i++) {
                images[i] = new ImageView(this);
                images[i].setScaleType(ImageView.ScaleType.FIT_XY);
                images[i].setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageLoader.displayImage(imageUris[i], images[i], options, new ImageLoadFailListener(this));
                imageViews.add(images[i]);
            }
            // Only the first page gets a click listener.
            images[0].setOnClickListener(new CampusBannerClickListener(this));


        } else {
            this.showFallbackImages();

        }
        // titles comes from preferences even on the fallback path; the title is set only when the
        // array is non-empty.
        if (titles.length != 0) {
            titleView.setText(titles[0]);
        }

        // Both branches above fill imageViews, which the adapter needs before the pager is shown.
        vAdapter = new ViewListPagerAdapter(imageViews);
        viewPager.setAdapter(vAdapter);
        viewPager.setOnPageChangeListener(new PageSelectListener(this));

        // Runs after dots has been sized, with currentIndex still 0, so the first dot is enabled.
        updateDots();

        CarouselHandler ach = new CarouselHandler(this);

        // The first run is immediate, then every 5000 ms. The task runs on the Timer's own thread,
        // not the UI thread, and is handed the handler. onDestroy cancels it.
        timer = new Timer();
        // Period of 5000 ms with no initial delay.
        timer.schedule(new PageTimerTask(this, ach), 0, 5000);

        gv = (GridView) findViewById(R.id.main_grid);
        // Parallel to the mainitem string array, which must have at least nine entries or the loop
        // below throws.
        int[] imageId=new int[]{R.drawable.dash_campus_controdition,R.drawable.dash_now_leader,R.drawable.dash_teacher,R.drawable.dash_new_student,R.drawable.dash_service,R.drawable.dash_campus_phone,R.drawable.dash_map,R.drawable.dash_notice,R.drawable.dash_spread};
        String[] mcampustv=getResources().getStringArray(R.array.mainitem);
        List<Map<String,Object>> list=new ArrayList<Map<String,Object>>();
        for(int i=0;i<imageId.length;i++){
            Map<String,Object> map=new HashMap<String,Object>();
            map.put("mcampusimage",imageId[i]);
            map.put("mcampustv", mcampustv[i]);
            list.add(map);
        }
        // Keys map in order to view ids: the image resource goes to mcampusimage and the label to
        // mcampustv.
        SimpleAdapter sa=new SimpleAdapter(this, list, R.layout.mcampusgrid_item,
                new String[]{"mcampusimage","mcampustv"},new int[]{R.id.mcampusimage,R.id.mcampustv});
        gv.setAdapter(sa);
        // Must follow setAdapter, because fitGridViewHeight returns without changes when there is
        // no adapter.
        fitGridViewHeight(gv);
        gv.setOnItemClickListener(new CampusItemClickListener(this, mcampustv));
    }

    /**
     * Re-reads every dot from the layout on each call, disables all of them, then enables only the
     * current one.
     */
    public final void updateDots() {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            dots[i] = (ImageView) dotsLayout.getChildAt(i);
            dots[i].setEnabled(false);
        }
        dots[currentIndex].setEnabled(true);
    }


    @Override
    protected void onDestroy() {
        // Stops further timer runs before the activity is torn down.
        timer.cancel();
        super.onDestroy();
    }

    // Back must be pressed twice within two seconds to exit.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back events are consumed, including ACTION_UP. Key repeats from a held button are
        // ignored. Example: a press at 0 ms shows the toast, a press at 1500 ms exits, and a press
        // at 2500 ms would show the toast again. Other keys go to the default dispatch.
        boolean flag = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getRepeatCount() == 0) {
                    if ((System.currentTimeMillis() - exitTime) > 2000) {
                        ToastHelper.showToast(Main.this.getString(R.string.two_click), 1000, true, false);
                        exitTime = System.currentTimeMillis();
                    } else {
                        this.finish();
                        AppManager.getInstance().appExit(this);
                    }
                }
            }
        } else {
            flag = super.dispatchKeyEvent(event);
        }
        return flag;
    }
}
