/*
 * Shows images full screen in a swipeable pager with an "n/total" indicator. Callers build the
 * intent in one of two ways: createIntent passes image URLs, and createIntentFromBitmaps writes
 * each bitmap as a PNG to app-private storage and passes the file names. onStart reads the extras
 * and builds one GalleryFragment per image, preferring the file list over the URLs. It then
 * installs the adapter and jumps to the requested index. Each page change updates the indicator
 * and sends an analytics event.
 */
package com.app.core.ui.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.app.core.LayoutRes;
import com.app.core.utils.AppConstants;
import com.tencent.stat.StatService;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.MultiTouchViewPager;

public class ImageGalleryActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {


    /**
     * Both views are assigned by ButterKnife.bind in onCreate, through
     * ImageGalleryActivity_ViewBinding, and are null before then.
     */
    MultiTouchViewPager viewPager;
    TextView tvIndicate;

    private List<String> urlList;
    private ArrayList<String> pathList;
    private List<Bitmap> bitmaps;
    /**
     * One slot per image, in list order; a slot whose file fails to load stays null.
     */
    private GalleryFragment[] fragments;
    private int pageCount;

    private int currentIndex; // 当前被点击的图片的索引
    private int postId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutRes.activity_image_gallery);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * All the setup lives in onStart, so it runs again every time the activity becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        urlList = getIntent().getStringArrayListExtra("urlList");
        pathList = getIntent().getStringArrayListExtra("pathList");
        bitmaps = getIntent().getParcelableArrayListExtra("bitmapList");
        // No caller passes bitmapList; the pictures read from files are collected here.
        if (null == bitmaps) bitmaps = new ArrayList<>();
        currentIndex = getIntent().getIntExtra("current", 0);
        postId = getIntent().getIntExtra("postId", 0);
        // A non-empty file list wins. With no usable list of either kind, the method returns
        // before any adapter is set, so the pager stays empty.
        if (null != pathList && pathList.size() > 0) {
            int length = pathList.size();
            fragments = new GalleryFragment[length];
            for (int i = 0; i < length; i++) {
                String fileName = pathList.get(i);
                try {
                    // openFileInput reads from the app's private files directory by bare name,
                    // matching the openFileOutput calls in createIntentFromBitmaps.
                    FileInputStream fis = openFileInput(fileName);
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    fragments[i] = GalleryFragment.newInstanceFromBitmap(bitmap);
                    bitmaps.add(bitmap);
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (null != urlList) {
            int length = urlList.size();
            if (length == 0)
                return;
            fragments = new GalleryFragment[length];
            for (int i = 0; i < length; i++) {
                fragments[i] = GalleryFragment.newInstance(urlList.get(i), postId);
            }
        }else {
            return;
        }
        // pageCount must be set before updateIndicator, so that the first text reads "1/N".
        pageCount = fragments.length;
        updateIndicator(0);
        viewPager.setAdapter(new GalleryAdapter(getSupportFragmentManager(), fragments));
        // The listener is added before setCurrentItem, so a jump to a non-zero index can reach
        // onPageSelected and update the indicator.
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(currentIndex);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateIndicator(position);
        trackSwipeEvent();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void updateIndicator(final int position) {
        // runOnUiThread runs the Runnable at once when the caller is already on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The addition runs left to right as integers first: position 2 with 5 pages shows
                // "3/5".
                tvIndicate.setText(position + 1 + "/" + pageCount);
            }
        });
    }

    /**
     * Sets no postId, so onStart reads the default of 0.
     */
    public static Intent createIntent(Context context, ArrayList<String> urlList, int current) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putStringArrayListExtra("urlList", urlList);
        intent.putExtra("current", current);
        return intent;
    }

    /**
     * Null bitmaps are skipped, so pathList can be shorter than the input list, while current is
     * passed through unchanged.
     */
    public static Intent createIntentFromBitmaps(Context context, ArrayList<Bitmap> bitmaps, int current) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        ArrayList<String> pathList = new ArrayList<>(); // 保存到文件的名称列表
        if (null != bitmaps) {
            int length = bitmaps.size();
            for (int i = 0; i < length; i++) {
                // The index suffix keeps the names distinct within one call even when the
                // millisecond value repeats.
                String fileName = System.currentTimeMillis() + "_" + i + ".png";
                Bitmap bitmap = bitmaps.get(i);
                if (null != bitmap) {
                    try {
                        FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        pathList.add(fileName);
                        fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        // The list is attached even when it is empty; onStart then falls back to urlList, which
        // this intent does not set.
        intent.putExtra("pathList", pathList);
        intent.putExtra("current", current);
        return intent;
    }

    /**
     * Serves the prepared fragments by position; the page count is the array length.
     */
    public class GalleryAdapter extends FragmentPagerAdapter {

        private Fragment[] fragments;

        public GalleryAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (null != fragments)
                return fragments[position];
            return null;
        }
    }

    private void trackSwipeEvent() {
        // The event is picked by AppConstants.invalidValue; any value outside 0 to 3 sends no
        // event.
        switch (AppConstants.invalidValue) {
            case 0:
                StatService.trackCustomEvent(this, "bbs_postfloor_swipe");
                break;
            //帖子详情中的图片滑动
            case 1:
                StatService.trackCustomEvent(this, "bbs_postdetail_swipe");
                break;
            //论坛滑动
            case 2:
                StatService.trackCustomEvent(this, "bbs_swipe");
                break;
            //首页帖子图片滑动
            case 3:
                StatService.trackCustomEvent(this, "homepage_post_swipe");
                break;
        }
    }
}
