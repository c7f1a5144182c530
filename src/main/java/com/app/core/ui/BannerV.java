/*
 * A looping banner around a ViewPager. BaseBannerAdapter reports realCount+2 pages, with a copy of
 * the last real page at index 0 and a copy of the first at the end; when scrolling comes to rest
 * on either copy, the page listener jumps without animation to the matching real page. Auto-scroll
 * is a Handler message that advances one page; each settled scroll schedules the next, and touches
 * pause and resume it. PageListeners receive real indexes translated from pager indexes.
 * setAdapter takes effect only once, and startAutoScroll schedules right away only if an adapter
 * is already set.
 */
package com.app.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.core.CoreStyleableIds;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BannerV extends FrameLayout{
    private ViewPager viewPager;
    private List<PageListener> pageListeners = new LinkedList<>();
    /**
     * Set by the first setAdapter; later calls are ignored.
     */
    private boolean adapterSet;
    /**
     * Records that auto-scroll was requested; stopAutoScroll does not clear it, so a touch release
     * or settled scroll resumes scrolling.
     */
    private boolean autoScrollStarted = false;
    /**
     * Delay between auto-scroll steps in milliseconds, from the autoScrollTime attribute, 3000 by
     * default.
     */
    private final long autoScrollInterval;
    private Handler autoScrollHandler;
    /**
     * While true, scheduleAutoScroll posts nothing.
     */
    private boolean touching;

    public BannerV(@NonNull Context context) {
        this(context, null);
    }

    public BannerV(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerV(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, CoreStyleableIds.BannerV);
        boolean useInRecyclerView = ta.getBoolean(CoreStyleableIds.BannerV_useInRecyclerView, false);
        autoScrollInterval = ta.getInt(CoreStyleableIds.BannerV_autoScrollTime, 3000);
        ta.recycle();
        if(useInRecyclerView) {
            viewPager = new  BannerViewPagerInRecyclerView(context);
        } else {
            viewPager = new ViewPager(context);
        }
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The handler holds the pager only weakly and, created with no looper, runs on the thread
        // that built this view.
        autoScrollHandler = new AutoScrollHandler(viewPager);

        // Swaps ViewPager's private scroller through reflection so page changes use the fixed 700
        // ms duration; if this fails, the error is printed and the default scroller stays.
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            FixedDurationScroller scroller = new FixedDurationScroller(context);
            mField.setAccessible(true);
            mField.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no adapter is set or it is not a BaseBannerAdapter.
     */
    public BaseBannerAdapter getBannerAdapter() {
        if (viewPager.getAdapter() instanceof BaseBannerAdapter) {
            return (BaseBannerAdapter) viewPager.getAdapter();
        }
        return null;
    }

    public void removePageListener(BannerV.PageListener pageListener) {
        pageListeners.remove(pageListener);
    }

    /**
     * A listener already in the list (by equals) is not added twice, so it is never called twice
     * per event.
     */
    public void addPageListener(BannerV.PageListener pageListener) {
        if (!pageListeners.contains(pageListener)) {
            pageListeners.add(pageListener);
        }
    }

    /**
     * Clears any listeners added directly to the pager before installing the looping listener,
     * then shows index 1, the first real page.
     */
    public void setAdapter(@NonNull BaseBannerAdapter adapter) {
        if (!adapterSet) {
            stopAutoScroll();
            viewPager.setAdapter(adapter);
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new InnerPageChangeListener());
            viewPager.setCurrentItem(1, false);
            adapterSet = true;
        }
    }

    /**
     * 重置位置
     */
    public void resetPosition() {
        // Index 1 is the first real page, since index 0 is the copy of the last.
        viewPager.setCurrentItem(1, false);
    }

    /**
     * 开始自动滚动
     */
    public void startAutoScroll() {
        autoScrollStarted = true;
        if (adapterSet) scheduleAutoScroll();
    }

    /**
     * 暂停自动滚动
     */
    public void stopAutoScroll() {
        // Drops any pending step; auto-scroll resumes on the next touch release or settled scroll
        // while autoScrollStarted is true.
        autoScrollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Watches touches before the pager gets them: a press pauses auto-scroll and a release or
        // cancel reschedules it.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (autoScrollStarted) scheduleAutoScroll();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 未触摸时，延迟发送自动滚动消息
     */
    private void scheduleAutoScroll() {
        // Clearing pending messages first keeps at most one step queued, so repeated calls restart
        // the delay rather than stacking steps.
        if (!touching) {
            autoScrollHandler.removeCallbacksAndMessages(null);
            Message msg = Message.obtain();
            msg.what = 1;
            autoScrollHandler.sendMessageDelayed(msg, autoScrollInterval);
        }
    }

    private static class AutoScrollHandler extends Handler {
        private WeakReference<ViewPager> pagerRef;

        AutoScrollHandler(ViewPager pager) {
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Advances one page with animation; the settle that follows calls scheduleAutoScroll
            // again, which keeps the loop running.
            if (msg.what == 1) {
                ViewPager pager = pagerRef.get();
                if (pager != null) pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        }
    }

    private class InnerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            for (PageListener listener : pageListeners) {
                listener.onPageScrollStateChanged(state);
            }
            // Work is done only at the idle and dragging states, once the pager is no longer
            // animating to a page.
            if (state == ViewPager.SCROLL_STATE_SETTLING) return;
            final PagerAdapter pagerAdapter = viewPager.getAdapter();
            if (pagerAdapter == null) return;

            int position = viewPager.getCurrentItem();
            BaseBannerAdapter adapter = (BaseBannerAdapter) pagerAdapter;

            //取消调用 AutoScrollHandler
            if (position == 0) {
                // E.g. with 3 real pages there are 5 indexes: resting on index 0 jumps to 3, the
                // real last page, and resting on index 4 jumps to 1, the real first.
                stopAutoScroll();
                viewPager.setCurrentItem(adapter.getRealCount(), false);
            } else if (position == adapter.getCount() - 1) {
                stopAutoScroll();
                viewPager.setCurrentItem(1, false);
            }
            // Rescheduling here after each settled scroll is what chains auto-scroll steps.
            if (autoScrollStarted) {
                scheduleAutoScroll();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {
            String msg = "onPageScrolled position:" + position;
            // Listeners see real indexes, not pager indexes.
            int realPosition = toRealPosition(position);
            for (PageListener listener : pageListeners) {
                listener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            String msg = "onPageSelected position:" + position;
            int realPosition = toRealPosition(position);
            for (PageListener listener : pageListeners) {
                listener.onPageSelected(realPosition);
            }
        }

        /**
         * Maps pager index to real index, e.g. with 3 real pages: 0 to 2, 4 to 0, and 1..3 to
         * 0..2; returns -1 without a BaseBannerAdapter.
         */
        private int toRealPosition(int position) {
            if (viewPager == null) {
                return -1;
            }
            PagerAdapter pagerAdapter = viewPager.getAdapter();
            if (pagerAdapter instanceof BaseBannerAdapter) {
                BaseBannerAdapter adapter = (BaseBannerAdapter) pagerAdapter;
                if (position == adapter.getCount() - 1) {
                    return 0;
                } else {
                    if (position == 0) {
                        return adapter.getRealCount() - 1;
                    } else {
                        return position - 1;
                    }
                }
            }
            return -1;
        }
    }


    /**
     * All three callbacks receive real page indexes except onPageScrollStateChanged, which gets
     * the raw pager state.
     */
    public interface PageListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);

        void onPageSelected(int position);
    }

    public static class ViewHolder{
        public View itemView;
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * Keeps destroyed page views in per-view-type lists and maps each created view to its holder,
     * so a reused view is rebound through the holder that created it.
     */
    public abstract static class BaseBannerAdapter<VH extends BannerV.ViewHolder> extends PagerAdapter {
        private final SparseArray<List<View>> recycledViews = new SparseArray<>();
        private final Map<View, VH> viewHolders = new HashMap<>();

        protected int getItemViewType(int position) {
            return 0;
        }

        /**
         * @return 注意，此值为实际值，不需要 +2
         */
        public abstract int getRealCount();

        /**
         * Same index mapping as toRealPosition: the end copy maps to 0, index 0 to the last real
         * page, the rest shift down by one.
         */
        private int getPreviousPosition(int position) {
            if (position == getCount() - 1) {
                return 0;
            } else if (position == 0) {
                return getRealCount() - 1;
            } else {
                return position - 1;
            }
        }

        @Override
        public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
            int previousPosition = getPreviousPosition(position);
            // The view type is looked up by real index, so a view is recycled into the same list
            // it is later taken from.
            int viewType = getItemViewType(previousPosition);

            List<View> viewList = recycledViews.get(viewType);
            if (viewList == null) {
                viewList = new LinkedList<>();
                viewList.add(view);
                recycledViews.put(viewType, viewList);
            } else {
                viewList.add(view);
            }
        }

        @Override
        public final int getCount() {
            // Copies are added only for 2 or more real pages, e.g. 3 gives 5, while 1 gives 1 and
            // 0 gives 0.
            int realCount = getRealCount();
            return realCount > 1 ? realCount + 2 : realCount;
        }

        @NonNull
        @Override
        public final Object instantiateItem(@NonNull ViewGroup container, int position) {
            int previousPosition = getPreviousPosition(position);
            int viewType = getItemViewType(previousPosition);
            List<View> viewList = recycledViews.get(viewType);

            View view;
            VH vh;
            // Reuses the first recycled view of that type; otherwise a new holder is created and
            // registered under its view.
            if (viewList != null && viewList.size() > 0) {
                view = viewList.get(0);
                viewList.remove(view);
            } else {
                vh = onCreateViewHolder(container, viewType);
                view = vh.itemView;
                viewHolders.put(view, vh);
            }
            // Every page, new or reused, is bound with its real index.
            bindViewHolder(viewHolders.get(view), previousPosition);
            container.addView(view);
            return view;
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public final int getItemPosition(@NonNull Object object) {
            // Tells ViewPager that every page has moved, so notifyDataSetChanged destroys and
            // rebuilds all pages.
            return POSITION_NONE;
        }

        public abstract VH onCreateViewHolder(ViewGroup container, int viewType);

        public abstract void bindViewHolder(VH holder, int position);
    }

    /**
     * A no-op PageListener to subclass when only some callbacks are needed.
     */
    public static class EmptyPageListener implements PageListener{

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    }

    /**
     * Both overloads force a 700 ms duration, ignoring the one ViewPager requests, for both
     * auto-scroll steps and snaps after a drag.
     */
    private static class FixedDurationScroller extends Scroller {
        static final int smoothInternal = 700;
        FixedDurationScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            startScroll(startX, startY, dx, dy, smoothInternal);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, smoothInternal);
        }
    }
}
