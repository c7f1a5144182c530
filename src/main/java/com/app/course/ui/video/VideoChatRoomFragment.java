/*
 * Shows the chat list for a video class and, in live mode, an input bar with a send button and an
 * emoji popup. Callers pick the mode with setLiveMode, setReplayMode or setFreeClassMode before
 * onCreateView runs, because the view reads those flags once when it is built. They pick the emoji
 * panel before the first emoji click, because the popup reads the panel flags only when it is
 * first built. Sending reads text from the ChatEditText, checks it and hands it to the
 * ChatMessageSender given through setChatSender. A global layout listener on the input area judges
 * whether the soft keyboard is up and calls adjustForKeyboard to resize the input area and show or
 * hide the send and emoji buttons.
 */
package com.app.course.ui.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.core.ui.customView.NonScrollableGridView;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.DrawableRes2;
import com.app.course.EmojiRes;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.gensee.chat.gif.SpanResource;
import com.gensee.view.ChatEditText;
import com.tencent.stat.StatService;

import java.util.HashMap;
import java.util.Map;

public class VideoChatRoomFragment extends Fragment implements View.OnClickListener {
    /**
     * Public so the host can reach the list directly; it is assigned in onCreateView and is null
     * before that.
     */
    public ListView listView;

    /**
     * When true, onCreateView hides the shadow and bottom bar even in live mode; it is read only
     * there, so it must be set before the view is created.
     */
    public boolean bottomBarHidden = false;

    /**
     * Stub holding the input bar; it is inflated only in live mode, so the input widgets below
     * stay null in replay mode.
     */
    private ViewStub viewStub;

    private ChatEditText chatEditText;

    private Button sendButton;
    private ImageView emojiButton;
    private ImageView shadowView;
    private RelativeLayout leftView;
    private RelativeLayout bottomLayout;
    private PopupWindow emojiPopup;

    /**
     * Widths read from layout params in onCreateView: leftViewWidth is restored when the keyboard
     * hides and sendButtonWidth is subtracted when it shows. They are pixel counts only if the
     * layout gives fixed widths.
     */
    private int leftViewWidth = 0;
    private int sendButtonWidth = 0;

    /**
     * Held here so setListAdapter can be called before onCreateView; the list picks it up when it
     * is built.
     */
    private BaseAdapter adapter;

    private ChatMessageSender chatSender;

    private PagerAdapter pagerAdapter;
    /**
     * Maps from token to drawable for each panel; the keys are the text inserted into the input
     * when an emoji is chosen.
     */
    private HashMap<String, Drawable> defaultEmojiMap;
    private HashMap<String, Drawable> browEmojiMap;
    private HashMap<String, Drawable> customEmojiMap;
    private HashMap<String, Drawable> giftEmojiMap;

    /**
     * Set in onAttach only when the context is an Activity; the emoji loaders, popup and click
     * handlers need it to be non-null.
     */
    private Activity activity;
    /**
     * isLive decides whether the input bar exists; isFreeClass only changes the label logged on
     * send and is checked before isLive there.
     */
    private boolean isLive = false;
    private boolean isFreeClass = false;

    // 选择表情面板：gensee自带表情、自定义表情或默认表情
    public boolean useBrowEmoji = true;
    /**
     * useBrowEmoji wins when both flags are true, and with both false the default panel is used.
     * Both are read only when the popup is first built.
     */
    public boolean useCustomEmoji = false;

    /**
     * Reuses the existing map by clearing it instead of replacing it, then fills it with fourteen
     * bracketed gift tokens, the last six mapped to the anim_ drawables. It runs every time
     * createEmojiPopup runs.
     */
    private void loadGiftEmojis() {
        if (giftEmojiMap != null) {
            giftEmojiMap.clear();
        } else {
            giftEmojiMap = new HashMap<String, Drawable>();
        }

        Resources resources = activity.getResources();
        giftEmojiMap.put("[floor]", ResourcesCompat.getDrawable(resources, DrawableRes2.video_onlive_gift_floor, null));
        giftEmojiMap.put("[kiss]", ResourcesCompat.getDrawable(resources, DrawableRes2.video_onlive_gift_kiss, null));
        giftEmojiMap.put("[fan]", ResourcesCompat.getDrawable(resources, DrawableRes2.video_onlive_gift_fan, null));
        giftEmojiMap.put("[latiao]", ResourcesCompat.getDrawable(resources, DrawableRes2.video_onlive_gift_latiao, null));
        giftEmojiMap.put("[golden]", ResourcesCompat.getDrawable(resources, DrawableRes2.video_onlive_gift_golden, null));
        giftEmojiMap.put("[666]", ResourcesCompat.getDrawable(resources, DrawableRes2.video_onlive_gift_666, null));
        giftEmojiMap.put("[chalk]", ResourcesCompat.getDrawable(resources, DrawableRes2.video_onlive_gift_chalk, null));
        giftEmojiMap.put("[teacher]", ResourcesCompat.getDrawable(resources, DrawableRes2.video_onlive_gift_china_teacher, null));

        giftEmojiMap.put("[clapping]", ResourcesCompat.getDrawable(resources, DrawableRes2.anim_video_onlive_gift_clapping, null));
        giftEmojiMap.put("[likeyou]", ResourcesCompat.getDrawable(resources, DrawableRes2.anim_video_onlive_gift_likeyou, null));
        giftEmojiMap.put("[lollipop]", ResourcesCompat.getDrawable(resources, DrawableRes2.anim_video_onlive_gift_lollipop, null));
        giftEmojiMap.put("[arrow]", ResourcesCompat.getDrawable(resources, DrawableRes2.anim_video_onlive_gift_arrow, null));
        giftEmojiMap.put("[flower]", ResourcesCompat.getDrawable(resources, DrawableRes2.anim_video_onlive_gift_bule_flower, null));
        giftEmojiMap.put("[ferrari]", ResourcesCompat.getDrawable(resources, DrawableRes2.anim_video_onlive_gift_ferrari, null));

    }

    /**
     * Builds a one-page ViewPager for the panel chosen by the mode flags, with brow checked before
     * custom, and wraps it in a popup 200 dp wide and 80 dp high. Only toggleEmojiPopup calls
     * this, and only when no popup exists yet, so changing the mode after the first open keeps the
     * old panel.
     */
    private PopupWindow createEmojiPopup() {
        ViewPager viewPager = new ViewPager(activity);
        viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (useBrowEmoji) {
            loadBrowEmojis();
            // The brow grid takes its entries from SpanResource.getBrowMap rather than from
            // browEmojiMap, so its keys and order come from that map.
            pagerAdapter = new BrowEmojiPagerAdapter(SpanResource.getBrowMap(activity));
        } else if (useCustomEmoji) {
            loadCustomEmojis();
            pagerAdapter = new EmojiPagerAdapter(customEmojiMap);
        } else {
            loadDefaultEmojis();
            pagerAdapter = new EmojiPagerAdapter(defaultEmojiMap);
        }
        // The gift map is rebuilt whichever panel was chosen.
        loadGiftEmojis();
        viewPager.setAdapter(pagerAdapter);

        return new PopupWindow(viewPager, (int) DensityUtils.dp2px(activity, 200), (int) DensityUtils.dp2px(activity, 80));
    }

    /**
     * Clears the old map and then replaces it with a new one, so any holder of the old reference
     * sees it empty. Keys come from string resources, and two resources with equal text would
     * collapse into one entry, since a HashMap keeps the last put for a key.
     */
    private void loadBrowEmojis() {
        if (browEmojiMap != null) {
            browEmojiMap.clear();
        }
        browEmojiMap = new HashMap<String, Drawable>();
        Resources resources = activity.getResources();
        browEmojiMap.put(resources.getString(StringResources.brow_nh_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_nh, null));
        browEmojiMap.put(resources.getString(StringResources.brow_zj_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_zj, null));
        browEmojiMap.put(resources.getString(StringResources.brow_gx_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_gx, null));
        browEmojiMap.put(resources.getString(StringResources.brow_sx_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_sx, null));
        browEmojiMap.put(resources.getString(StringResources.brow_fn_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_fn, null));
        browEmojiMap.put(resources.getString(StringResources.brow_wl_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_wl, null));
        browEmojiMap.put(resources.getString(StringResources.brow_lh_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_lh, null));
        browEmojiMap.put(resources.getString(StringResources.brow_yw_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_yw, null));
        browEmojiMap.put(resources.getString(StringResources.brow_bs_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_bs, null));
        browEmojiMap.put(resources.getString(StringResources.brow_xh_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_xh, null));
        browEmojiMap.put(resources.getString(StringResources.brow_dx_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_dx, null));
        browEmojiMap.put(resources.getString(StringResources.brow_lw_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_lw, null));
        browEmojiMap.put(resources.getString(StringResources.brow_tkl_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_tkl, null));
        browEmojiMap.put(resources.getString(StringResources.brow_tml_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_tml, null));
        browEmojiMap.put(resources.getString(StringResources.brow_zt_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_zt, null));
        browEmojiMap.put(resources.getString(StringResources.brow_fd_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_fd, null));
        browEmojiMap.put(resources.getString(StringResources.brow_gz_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_gz, null));
        browEmojiMap.put(resources.getString(StringResources.brow_zdsk_cn), ResourcesCompat.getDrawable(resources, DrawableRes2.gensee_emoji_brow_zdsk, null));
    }

    /**
     * Uses the same clear-then-replace pattern as loadBrowEmojis, with fixed bracketed tokens as
     * keys; each key is the literal text that ends up in a message.
     */
    private void loadCustomEmojis() {
        if (customEmojiMap != null) {
            customEmojiMap.clear();
        }
        customEmojiMap = new HashMap<String, Drawable>();

        customEmojiMap.put("[棒棒哒]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_great, null));
        customEmojiMap.put("[撒花]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_flowers, null));
        customEmojiMap.put("[你好]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_8, null));
        customEmojiMap.put("[胜利]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_11, null));
        customEmojiMap.put("[冰冻]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_frozen, null));
        customEmojiMap.put("[憨笑]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_1, null));
        customEmojiMap.put("[么么哒]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_15, null));
        customEmojiMap.put("[耶]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_yeah, null));
        customEmojiMap.put("[害羞]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_13, null));
        customEmojiMap.put("[庆祝]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_celebrate, null));
        customEmojiMap.put("[谄媚]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_3, null));
        customEmojiMap.put("[委屈]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_7, null));
        customEmojiMap.put("[泪奔]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_12, null));
        customEmojiMap.put("[吐血]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_blood, null));
        customEmojiMap.put("[做鬼脸]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_grimace, null));
        customEmojiMap.put("[OK]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_4, null));
        customEmojiMap.put("[我想静静]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_quiet, null));
        customEmojiMap.put("[爱慕]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_2, null));
        customEmojiMap.put("[尴尬]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_awkward, null));
        customEmojiMap.put("[打哈欠]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_yawn, null));
        customEmojiMap.put("[困]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_sleepy, null));
        customEmojiMap.put("[疑问]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_question, null));
        customEmojiMap.put("[惊讶]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_surprise, null));
        customEmojiMap.put("[愤怒]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_rage, null));
        customEmojiMap.put("[帅气]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_9, null));
        customEmojiMap.put("[生气]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_angry, null));
        customEmojiMap.put("[傲娇]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_6, null));
        customEmojiMap.put("[眩晕]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_5, null));
        customEmojiMap.put("[汗颜]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_10, null));
        customEmojiMap.put("[礼物]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_present, null));
        customEmojiMap.put("[惊吓]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_14, null));
        customEmojiMap.put("[强]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_strong, null));
        customEmojiMap.put("[弱]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_weak, null));
        customEmojiMap.put("[必胜]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_win, null));
        customEmojiMap.put("[握拳]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_fist, null));
        customEmojiMap.put("[握手]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_hand, null));
        customEmojiMap.put("[帅]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_handsome, null));
        customEmojiMap.put("[美]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_beauty, null));
        customEmojiMap.put("[送花]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_flower, null));
        customEmojiMap.put("[凋谢]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_withering, null));
        customEmojiMap.put("[爱心]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_love, null));
        customEmojiMap.put("[心碎]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_heartbreak, null));
        customEmojiMap.put("[嘴唇]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_lips, null));
        customEmojiMap.put("[太阳]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_sun, null));
        customEmojiMap.put("[晚安]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_night, null));
        customEmojiMap.put("[红包]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_redbag, null));
        customEmojiMap.put("[中国好老师]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_goodteacher, null));
        customEmojiMap.put("[金牌]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_gold, null));
        customEmojiMap.put("[钻石]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_diamond, null));
        customEmojiMap.put("[钢笔]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_pen, null));
        customEmojiMap.put("[甜甜圈]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_donuts, null));
        customEmojiMap.put("[咖啡]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_coffee, null));
        customEmojiMap.put("[蛋糕]", ResourcesCompat.getDrawable(activity.getResources(), DrawableRes2.melsanor_emoji_cake, null));

    }

    /**
     * Fills ten ASCII bracketed tokens for the fallback panel that is used when neither the brow
     * flag nor the custom flag is set.
     */
    private void loadDefaultEmojis() {
        if (defaultEmojiMap != null) {
            defaultEmojiMap.clear();
        }
        defaultEmojiMap = new HashMap<String, Drawable>();

        defaultEmojiMap.put("[aha]", ResourcesCompat.getDrawable(activity.getResources(), EmojiRes.aha, null));
        defaultEmojiMap.put("[hard]", ResourcesCompat.getDrawable(activity.getResources(), EmojiRes.hard, null));
        defaultEmojiMap.put("[good]", ResourcesCompat.getDrawable(activity.getResources(), EmojiRes.good, null));
        defaultEmojiMap.put("[love]", ResourcesCompat.getDrawable(activity.getResources(), EmojiRes.love, null));
        defaultEmojiMap.put("[flower]", ResourcesCompat.getDrawable(activity.getResources(), EmojiRes.flower, null));
        defaultEmojiMap.put("[cool]", ResourcesCompat.getDrawable(activity.getResources(), EmojiRes.cool, null));
        defaultEmojiMap.put("[why]", ResourcesCompat.getDrawable(activity.getResources(), EmojiRes.why, null));
        defaultEmojiMap.put("[pitiful]", ResourcesCompat.getDrawable(activity.getResources(), EmojiRes.pitiful, null));
        defaultEmojiMap.put("[amaz]", ResourcesCompat.getDrawable(activity.getResources(), EmojiRes.amaz, null));
        defaultEmojiMap.put("[bye]", ResourcesCompat.getDrawable(activity.getResources(), EmojiRes.bye, null));

    }

    // 表情适配器
    private class EmojiPagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {
        /**
         * The pager has exactly one page: this single grid is built once and is added to or
         * removed from the container when the pager asks.
         */
        private NonScrollableGridView grid;
        private DrawableGridAdapter emojiAdapter;

        public EmojiPagerAdapter(Map<String, Drawable> drawables) {
            emojiAdapter = new DrawableGridAdapter(drawables);

            grid = new NonScrollableGridView(activity);
            // Five stretched columns; in the 200 dp popup each cell comes out at roughly 40 dp
            // wide, around a 30 dp icon.
            grid.setNumColumns(5);
            grid.setBackgroundColor(Color.parseColor("#f0f0f0"));
            grid.setHorizontalSpacing(1);
            grid.setVerticalSpacing(1);
            grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            grid.setCacheColorHint(0);
            grid.setPadding(5, 0, 5, 0);
            grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            grid.setGravity(Gravity.CENTER);
            grid.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            grid.setAdapter(emojiAdapter);
            grid.setOnItemClickListener(this);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the grid itself, so an identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(grid);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(grid);
            return grid;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Dismisses first, so the popup closes even when nothing is inserted.
            emojiPopup.dismiss();
            String key = emojiAdapter.getKeyAt(position);
            Drawable emoji = (Drawable) emojiAdapter.getItem(position);
            if (key != null && key.length() >= 1 && emoji != null) {
                if (chatEditText != null) {
                    // Appends the token text with one image span over all of it, so the field
                    // shows the picture while the underlying text stays the token; for example,
                    // [good] is spanned from 0 to 6.
                    ImageSpan span = new ImageSpan(activity, ((BitmapDrawable) emoji).getBitmap());
                    SpannableString string = new SpannableString(key);
                    string.setSpan(span, 0, key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    chatEditText.append(string);
                }
            }
        }
    }

    /**
     * Builds the same one-page grid as EmojiPagerAdapter but with six columns, and a click hands
     * the key to ChatEditText.insertAvatar instead of building a span here.
     */
    private class BrowEmojiPagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {
        private NonScrollableGridView grid;
        private DrawableGridAdapter emojiAdapter;

        public BrowEmojiPagerAdapter(Map<String, Drawable> drawables) {
            ChatPageTracker.trackPage(activity);
            emojiAdapter = new DrawableGridAdapter(drawables);

            grid = new NonScrollableGridView(activity);
            grid.setNumColumns(6);
            grid.setBackgroundColor(Color.parseColor("#f0f0f0"));
            grid.setHorizontalSpacing(1);
            grid.setVerticalSpacing(1);
            grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            grid.setCacheColorHint(0);
            grid.setPadding(5, 0, 5, 0);
            grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            grid.setGravity(Gravity.CENTER);
            grid.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            grid.setAdapter(emojiAdapter);
            grid.setOnItemClickListener(this);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(grid);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(grid);
            return grid;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Uses the same dismiss-first order as the other panel.
            emojiPopup.dismiss();
            String key = emojiAdapter.getKeyAt(position);
            Drawable emoji = (Drawable) emojiAdapter.getItem(position);
            if (key != null && key.length() >= 1 && emoji != null) {
                if (chatEditText != null) {
                    // Insertion is left to ChatEditText.insertAvatar, which is given the key and
                    // 0.
                    chatEditText.insertAvatar(key, 0);
                }
            }
        }
    }

    /**
     * Serves grid cells from a snapshot of a map's keys, looking up each drawable by key when
     * asked.
     */
    private class DrawableGridAdapter extends BaseAdapter {
        private String[] keys;
        private Map<String, Drawable> drawables;

        public DrawableGridAdapter(Map<String, Drawable> drawables) {
            this.drawables = drawables;
            // The key order is the HashMap iteration order, not the order in which the loaders put
            // entries, so grid positions do not follow the put sequence. The array is a snapshot:
            // keys added to the map later do not appear, and a key removed later makes getItem
            // return null.
            keys = drawables.keySet().toArray(new String[drawables.size()]);
        }

        public String getKeyAt(int pos) {
            // Throws ArrayIndexOutOfBoundsException for positions outside 0 to getCount minus one.
            return keys[pos];
        }

        @Override
        public int getCount() {
            return keys.length;
        }

        @Override
        public Object getItem(int position) {
            return drawables.get(keys[position]);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = null;
            // Reuses the grid's old cell when one is offered; new cells are fixed at 30 by 30 dp,
            // and FIT_XY stretches the image to fill them.
            if (convertView == null) {
                view = new ImageView(activity);
                view.setLayoutParams(new GridView.LayoutParams((int) DensityUtils.dp2px(activity, 30), (int) DensityUtils.dp2px(activity, 30)));
                view.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                view = (ImageView) convertView;
            }
            view.setImageDrawable((Drawable) getItem(position));
            return view;
        }

    }

    /**
     * Switches to the custom panel; it only affects a popup that is not yet built.
     */
    public void useCustomEmojiMode() {
        useBrowEmoji = false;
        useCustomEmoji = true;
    }

    /**
     * Clears both useBrowEmoji and useCustomEmoji, so the default panel is chosen even if
     * useCustomEmojiMode ran earlier.
     */
    public void useDefaultEmojiMode() {
        // Affects only a popup that is not yet built, like useCustomEmojiMode.
        useBrowEmoji = false;
        useCustomEmoji = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Leaves activity null for a non-Activity context.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The send path logs which page type it came from, checking free class before live, then
        // sends and tries to hide the keyboard.
        if (id == ViewIds.fragment_video_chatroom_btn_send) {
            if (isFreeClass) {
                UserActionLog.recordAction(activity, "click_inputsend", "freeclass");
            } else if (isLive) {
                UserActionLog.recordAction(activity, "click_inputsend", "livepage");
            } else {
                UserActionLog.recordAction(activity, "click_inputsend", "replaypage");
            }
            StatService.trackCustomEvent(activity, "class-chat-send");
            sendChatMessage();
            // Any failure while hiding the keyboard, such as a detached fragment or a missing
            // input field, is swallowed so the send click still completes.
            try {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(chatEditText.getWindowToken(), 0);
            } catch (Exception ex) {

            }

        } else if (id == ViewIds.fragment_video_chatroom_iv_emoji) {
            StatService.trackCustomEvent(activity, "class-chat-expression");
            // The label is always livepage here, because the emoji button's click listener is set
            // only in live mode.
            UserActionLog.recordAction(activity, "click_inputimage", "livepage");
            toggleEmojiPopup();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wires the list and, when live, the input bar; the mode flags and bottomBarHidden must be
        // set before this runs.
        View view = inflater.inflate(LayoutRes2.fragment_video_chatroom, container, false);
        listView = (ListView) view.findViewById(ViewIds.fragment_video_chatroom_listview);
        shadowView = (ImageView) view.findViewById(ViewIds.activity_new_video_bottom_touying);
        bottomLayout = (RelativeLayout) view.findViewById(ViewIds.activity_new_video_bottom_eumn_layout);
        // The adapter may still be null here; setListAdapter covers the case where it arrives
        // later.
        listView.setAdapter(adapter);

        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        viewStub = (ViewStub) view.findViewById(ViewIds.fragment_video_chatroom_viewstub);
        // The input widgets exist only after the stub is inflated, so in replay mode chatEditText,
        // sendButton, emojiButton and leftView stay null and the methods that use them return
        // early.
        if (isLive) {
            viewStub.inflate();
            chatEditText = (ChatEditText) view.findViewById(ViewIds.fragment_video_chatroom_et_message);
            sendButton = (Button) view.findViewById(ViewIds.fragment_video_chatroom_btn_send);
            sendButton.setOnClickListener(this);
            emojiButton = (ImageView) view.findViewById(ViewIds.fragment_video_chatroom_iv_emoji);
            emojiButton.setOnClickListener(this);
            leftView = (RelativeLayout) view.findViewById(ViewIds.fragment_video_chatroom_left_view);
            // The widths are captured before any keyboard adjustment so that adjustForKeyboard can
            // restore them.
            leftViewWidth = leftView.getLayoutParams().width;
            sendButtonWidth = sendButton.getLayoutParams().width;
        }
        // Only live mode has a leftView, so the keyboard listener is installed only then; it fires
        // on every layout pass of the tree.
        if (leftView != null) {
            leftView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    leftView.getWindowVisibleDisplayFrame(r);
                    // The root view height minus the bottom of the visible frame gives how much of
                    // the window is covered from below.
                    int screenHeight = leftView.getRootView().getHeight();

                    // 可见区域下方被遮挡的高度，较大时视为软键盘已弹出
                    int keypadHeight = screenHeight - r.bottom;

                    // 200 is a pixel threshold. For example, a root height of 1920 with a visible
                    // bottom of 1100 gives 820, which counts as keyboard shown, while a gap of a
                    // few dozen pixels stays below the threshold.
                    if (keypadHeight > 200) {
                        adjustForKeyboard(true);
                    } else {
                        // Closing the keyboard also closes the emoji popup, because
                        // toggleEmojiPopup dismisses a popup that is showing.
                        if (emojiPopup != null && emojiPopup.isShowing()) {
                            toggleEmojiPopup();
                        }
                        adjustForKeyboard(false);
                    }
                }
            });
        }

        if (chatEditText != null) {
            chatEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    StatService.trackCustomEvent(activity, "class-chat-input");
                    UserActionLog.recordAction(activity, "", "");

                    // Returning false lets the field handle the touch itself, so focus and cursor
                    // placement still work after logging.
                    return false;
                }
            });
        }

        // Replay mode always hides the bottom bar and shadow, whatever bottomBarHidden says.
        if (bottomBarHidden || !isLive) {
            shadowView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
        ChatPageTracker.trackPage(activity);

        return view;
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps a showing popup from outliving the fragment's window.
        if (emojiPopup != null && emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        }
        super.onDestroy();
    }

    private void sendChatMessage() {
        // There is nothing to send in replay mode or when no input bar exists.
        if (!isLive || chatEditText == null) {
            return;
        }
        // The work is posted to the UI thread because it reads and clears the input view.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                String message = chatEditText.getChatText();
                String richText = chatEditText.getRichText();

                // Null or zero-length text shows a toast and keeps the input as it is.
                if (message == null || message.length() < 1) {
                    ToastUtils.showShort(activity, "发送信息不能为空");
                    return;
                }
                // Text made only of spaces and newlines, for example two spaces and a newline, is
                // cleared without sending; other whitespace such as tabs is not stripped and
                // counts as content.
                if (TextUtils.isEmpty(message.replaceAll(" ", "").replaceAll("\n", ""))) {
                    chatEditText.setText("");
                    return;
                }
                if (chatSender != null) {
                    // The plain text is read again and sent together with the rich text. With no
                    // sender set, nothing is sent, but the input is still cleared below.
                    chatSender.sendChatText(chatEditText.getChatText(), richText);
                }
                chatEditText.setText("");
            }
        });
    }

    public String getInputText() {
        // Returns an empty string when there is no input bar, as in replay mode.
        if (chatEditText == null) {
            return "";
        }
        return chatEditText.getChatText();
    }

    public void setInputText(String text) {
        if (chatEditText != null) {
            chatEditText.setText(text);
        }
    }

    /**
     * Only changes the label logged on send; the input bar still needs setLiveMode.
     */
    public void setFreeClassMode() {
        this.isFreeClass = true;
    }

    public void setLiveMode() {
        this.isLive = true;
    }

    /**
     * Leaves isFreeClass as it was.
     */
    public void setReplayMode() {
        this.isLive = false;
    }

    /**
     * 设置listview item 滚动到指定位置
     */
    public void setSelection(int position) {
        if (listView != null) {
            listView.setSelection(position);
        }
    }

    private void toggleEmojiPopup() {
        // A second press on the emoji button closes a popup that is showing.
        if (emojiPopup != null && emojiPopup.isShowing()) {
            emojiPopup.dismiss();
            return;
        }
        if (emojiPopup == null) {
            // The popup is created on the first open and reused afterwards, so the panel picked at
            // that moment stays for the fragment's lifetime.
            emojiPopup = createEmojiPopup();
        }
        if (emojiPopup != null) {
            // Shows the popup anchored below the emoji button.
            emojiPopup.showAsDropDown(emojiButton);
        }
    }

    public void adjustForKeyboard(final boolean isKeyboardShown) {
        // Returns early unless the fragment is attached and every input widget exists, which means
        // live mode after onCreateView.
        if (activity == null || chatEditText == null || sendButton == null || emojiButton == null || leftView == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Capture the screen size (minus the system bars)
                WindowManager wm = activity.getWindowManager();
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;

                // The send and emoji buttons are shown only while the keyboard is up.
                sendButton.setVisibility(isKeyboardShown ? View.VISIBLE : View.GONE);
                emojiButton.setVisibility(isKeyboardShown ? View.VISIBLE : View.GONE);
                if (isKeyboardShown) {
                    // The input area takes the screen width minus the send button and a 50 dp
                    // allowance. For example, a 1080 px screen with a 150 px send button at
                    // density 3 gives 1080 - (150 + 150) = 780 px.
                    leftView.getLayoutParams().width = (int) (width
                            - (sendButtonWidth + DensityUtils.dp2px(activity, 50)));
                } else {
                    // Restores the width captured in onCreateView.
                    leftView.getLayoutParams().width = leftViewWidth;
                }

            }
        });
    }

    /**
     * Works before or after onCreateView: the adapter is stored now and set on the list as soon as
     * the list exists.
     */
    public void setListAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        if (listView != null) {
            listView.setAdapter(this.adapter);
        }
    }

    /**
     * Without a sender, the send button only clears the input.
     */
    public void setChatSender(ChatMessageSender sender) {
        this.chatSender = sender;
    }
}
