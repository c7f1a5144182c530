/*
 * Hosts the download-management screen: a ViewPager with four pages and a row of four tabs, where
 * a tab click moves the pager and the pager's page-selected callback recolors the tabs. onCreate
 * sets the layout, makes sure the shared playback downloader is initialized, then finds the views
 * and attaches the page adapter before wiring listeners, since initListeners fills the tab arrays
 * from fields that initViews assigns. Touches on the pager are consumed, so tab clicks are the
 * only way the page changes, and each tab click also records a custom analytics event.
 */
package com.app.course.ui.VideoDown;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.core.ui.base.BaseActivity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.zalrerex.sdk.offline.PlaybackDownloader;
import com.tencent.stat.StatService;

public class DownMangmentActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ViewPager viewPager;

    private PagerAdapter pagerAdapter;

    private TextView returnText, courseTabText, resourceTabText, audioTabText, coursewareTabText;
    private ImageView returnImage;
    private RelativeLayout courseTab, resourceTab, audioTab, coursewareTab;
    private View courseTabLine, resourceTabLine, audioTabLine, coursewareTabLine;

    /**
     * Indexed by tab and page: 0 course, 1 audio, 2 courseware, 3 resource, matching the
     * setCurrentItem calls in onClick. Both arrays are filled in initListeners, so selectTab must
     * not run before it.
     */
    private TextView[] tabTexts = new TextView[4];
    private View[] tabLines = new View[4];

    private void initViews() {
        viewPager = (ViewPager) this.findViewById(ViewIds.activity_mangment_viewPager);

        returnText = (TextView) this.findViewById(ViewIds.activity_download_return_text);
        returnImage = (ImageView) this.findViewById(ViewIds.activity_download_return_image);
        TextView rightText = (TextView) findViewById(ViewIds.activity_download_right_text);
        courseTab = (RelativeLayout) this.findViewById(ViewIds.activity_mangment_btn_course);
        audioTab = (RelativeLayout) this.findViewById(ViewIds.activity_mangment_btn_audio);
        coursewareTab = (RelativeLayout) this.findViewById(ViewIds.activity_mangment_btn_courseware);
        resourceTab = (RelativeLayout) this.findViewById(ViewIds.activity_mangment_btn_resource);
        courseTabText = (TextView) this.findViewById(ViewIds.activity_mangment_btn_course_text);
        audioTabText = (TextView) this.findViewById(ViewIds.activity_mangment_btn_audio_text);
        coursewareTabText = (TextView) this.findViewById(ViewIds.activity_mangment_btn_courseware_text);
        resourceTabText = (TextView) this.findViewById(ViewIds.activity_mangment_btn_resource_text);
        courseTabLine = this.findViewById(ViewIds.activity_mangment_btn_course_view);
        audioTabLine = this.findViewById(ViewIds.activity_mangment_btn_audio_view);
        coursewareTabLine = this.findViewById(ViewIds.activity_mangment_btn_courseware_view);
        resourceTabLine = this.findViewById(ViewIds.activity_mangment_btn_resource_view);

        returnText.setText("正在下载");

        // Only the back image is wired here; the tab listeners and the page-change listener are
        // added in initListeners.
        returnImage.setOnClickListener(this);

        pagerAdapter = new DownMangmentViewpagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);

        // Consume all touches so pages change only through the tabs.
        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void initListeners() {

        tabTexts[0] = courseTabText;
        tabTexts[1] = audioTabText;
        tabTexts[2] = coursewareTabText;
        tabTexts[3] = resourceTabText;

        tabLines[0] = courseTabLine;
        tabLines[1] = audioTabLine;
        tabLines[2] = coursewareTabLine;
        tabLines[3] = resourceTabLine;

        courseTab.setOnClickListener(this);
        audioTab.setOnClickListener(this);
        coursewareTab.setOnClickListener(this);
        resourceTab.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Resets every tab to the default text color with its underline gone, then highlights the one
     * at index; e.g. index 2 leaves only the courseware text in the selected color with its
     * underline visible. An index outside 0 to 3 throws ArrayIndexOutOfBoundsException after the
     * reset.
     */
    private void selectTab(int index) {
        for (int tabTextIndex = 0, tabCount = tabTexts.length; tabTextIndex < tabCount; tabTextIndex++) {
            tabTexts[tabTextIndex].setTextColor(Color.parseColor("#323232"));
            tabLines[tabTextIndex].setVisibility(View.GONE);
        }
        tabTexts[index].setTextColor(Color.parseColor("#ce0000"));
        tabLines[index].setVisibility(View.VISIBLE);
    }

    public void initDownloader() {
        // Initializes the shared downloader once per process and sets its download thread size to
        // 1 only at that first init; reopening the screen keeps the existing downloader state.
        if (!PlaybackDownloader.getInstance().isInited()) {
            PlaybackDownloader.getInstance().init(this);
            PlaybackDownloader.getInstance().setDownLoadThreadSize(1);
        }
    }

    @Override
    public void onClick(View v) {
        // The back image closes the screen; each tab records its analytics event and animates the
        // pager to its page, and the pager's onPageSelected then recolors the tabs.
        int viewId = v.getId();
        if (viewId == ViewIds.activity_download_return_image) {
            this.finish();
        } else if (viewId == ViewIds.activity_mangment_btn_course) {
            StatService.trackCustomEvent(this, "downloading-lessonTAB");
            viewPager.setCurrentItem(0, true);
        } else if (viewId == ViewIds.activity_mangment_btn_audio) {
            StatService.trackCustomEvent(this, "downloading-radioTAB");
            viewPager.setCurrentItem(1, true);
        } else if (viewId == ViewIds.activity_mangment_btn_courseware) {
            StatService.trackCustomEvent(this, "downloading-coursewareTAB");
            viewPager.setCurrentItem(2, true);
        }
        else if (viewId == ViewIds.activity_mangment_btn_resource) {
            StatService.trackCustomEvent(this,"downloading-documentTAB");
            viewPager.setCurrentItem(3, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_mangment_downloading);
        // Runs after setContentView and before initViews, so the downloader is initialized before
        // the page adapter is attached.
        initDownloader();
        initViews();
        // Must follow initViews: it copies the tab views found there into the arrays and registers
        // listeners on them.
        initListeners();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Tab highlighting changes only here; setCurrentItem from a tab click fires this callback
        // when the page changes, which keeps the tabs and the page in step.
        selectTab(arg0);
    }
}
