/*
 * Splits the app's whole emoji map into KeyboardEmojiLayout pages and shows them through an inner
 * adapter. populateEmojis builds every page once during construction, in the map's iteration
 * order, with seventeen emojis per page. The click callback is stored here and pushed to every
 * page, because the pages exist before any caller can set it.
 */
package com.app.bbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.core.ui.emoji.EmojiMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KeyboardEmojiPager extends ViewPager {

    private Context context;
    /**
     * Pages are built once and reused by the adapter for the pager's lifetime; list order is page
     * order.
     */
    private List<KeyboardEmojiLayout> layouts = new ArrayList<KeyboardEmojiLayout>();
    private ActionCallback emojiClickListener;


    public KeyboardEmojiPager(Context context) {
        super(context);
        this.initPager(context);
    }

    public KeyboardEmojiPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPager(context);
    }

    private void initPager(Context context){
        this.context = context;

        populateEmojis();

        this.setAdapter(new EmojiPagerAdapter());
    }

    private void populateEmojis(){
        String emoji;
        int resId;
        Map<String,Integer> emojiIdByMap;

        emojiIdByMap = EmojiMap.emojiIdByText;

        Iterator<Map.Entry<String, Integer>> iterator = emojiIdByMap.entrySet().iterator();

        // 17 emojis per page, the delete button takes the remaining cell
        int columnNumber = 0;
        // The first page is added before the loop, so an empty map still yields one page holding
        // only the delete button. Example: 40 emojis give pages of 17, 17 and 6.
        layouts.add(getNewLayout());
        while (iterator.hasNext()) {
            // A new page opens only when another emoji arrives, so a count that is a multiple of
            // 17 leaves no empty trailing page.
            if(columnNumber==17){
                layouts.add(getNewLayout());
                columnNumber = 0;
            }

            Map.Entry<String, Integer> entry = iterator.next();
            emoji = entry.getKey();
            resId = entry.getValue();
            layouts.get(layouts.size() - 1).addEmojiView(emoji, resId);
            columnNumber++;
        }
    }

    private KeyboardEmojiLayout getNewLayout(){
        KeyboardEmojiLayout emojiLayout;
        emojiLayout = new KeyboardEmojiLayout(context);
        // This is still null while the constructor runs; setEmojiClickListner later replaces it on
        // every page.
        emojiLayout.setEmojiClickListner(emojiClickListener);
        return emojiLayout;
    }

    public void setEmojiClickListner(ActionCallback listener){
        this.emojiClickListener = listener;

        for (KeyboardEmojiLayout keyboardEmojiLayout : layouts) {
            keyboardEmojiLayout.setEmojiClickListner(listener);
        }
    }

    private class EmojiPagerAdapter extends PagerAdapter{

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the page; the layout stays in the list and instantiateItem adds the
            // same instance again.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return layouts.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View pageView = null;

            pageView = layouts.get(position);

            if (pageView != null) {
                container.addView(pageView);
                return pageView;
            }

            return super.instantiateItem(container, position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the view itself, so an identity comparison suffices.
            return view == object;
        }
    }

}
