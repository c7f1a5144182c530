/*
 * Course detail screen with an auto-rotating image header: initHeaderView fills the bound
 * ViewPager and indicator from TestData and starts a Timer. Every 3 seconds the timer thread works
 * out the next page and posts it as message 9999 to handler, which moves the pager on the main
 * thread. onDestroy cancels the timer and drops queued 9999 messages.
 */
package com.app.mall.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.app.core.ui.customView.viewpagerindicator.CirclePageIndicator;
import com.app.mall.LayoutIds;
import com.app.mall.entity.TestData;
import com.app.mall.ui.adapter.StoreHeaderViewAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class CourseDetailActivity extends AppCompatActivity {

    ViewPager viewPager;
    CirclePageIndicator indicator;
    private StoreHeaderViewAdapter adapter;
    private Timer timer;
    /**
     * Page the timer last read; set to -1 on the last page so the next target wraps to 0.
     */
    private int currentPage = -1;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            // Only code 9999 moves the pager, smoothly, to the page in arg1.
            if (msg.what == 9999) {
                int page = msg.arg1;
                viewPager.setCurrentItem(page, true);
            }
        }
    };

    private void startAutoScroll() {
        // Repeated calls never start a second timer.
        if (this.timer != null) {
            return;
        }
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = 9999;
                // With 4 pages: on page 3 currentPage becomes -1 and arg1 is 0, wrapping to the
                // first; on page 1 arg1 is 2.
                if (CourseDetailActivity.this.viewPager.getCurrentItem() == CourseDetailActivity.this.adapter.getCount() - 1) {
                    CourseDetailActivity.this.currentPage = -1;
                } else {
                    CourseDetailActivity.this.currentPage = CourseDetailActivity.this.viewPager.getCurrentItem();
                }
                msg.arg1 = CourseDetailActivity.this.currentPage + 1;
                handler.sendMessage(msg);
            }
        }, 3000, 3000);
    }

    private void initHeaderView() {
        String[] headImages =  TestData.getHeaderViewImages();
        // With no images no adapter is set and auto-scroll is not started, so the timer task never
        // reads a null adapter.
        if (null == headImages || headImages.length == 0) {
            return;
        }

        adapter = new StoreHeaderViewAdapter(this, headImages);
        viewPager.setAdapter(adapter);
        // Keeps every page alive: with 4 images the limit is 3.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        indicator.setViewPager(viewPager);
        startAutoScroll();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(LayoutIds.activity_course_detail);
        ButterKnife.bind(this);
        initHeaderView();
    }

    @Override
    protected void onDestroy() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        handler.removeMessages(9999);
        super.onDestroy();
    }
}
