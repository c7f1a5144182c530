/*
 * Lays out one fixed-width button per score level in a single horizontal row. Data binding passes
 * the levels array and view model into bindLevels, which rebuilds the children; each child binds
 * the shared SendBottomViewModel together with its own score and image. The width math is computed
 * once at construction so that four items with their gaps and side padding fill the screen width.
 */
package com.app.bbs.ask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.bbs.databinding.ItemMoneyLevelBinding;
import com.app.core.utils.DensityUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendBottomMoneyLevelLayout extends ViewGroup {

    private float spacing;

    private float horizontalPadding;

    private Context context;

    public JSONArray levels;

    private int itemWidth;

    private int screenWidth;

    public SendBottomMoneyLevelLayout(Context context) {
        this(context, null);
    }

    public SendBottomMoneyLevelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendBottomMoneyLevelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        calculateLayout();
    }

    private void calculateLayout() {
        screenWidth = DensityUtils.getScreenWidth(context);
        spacing = DensityUtils.dip2px(context, 10.0F);
        horizontalPadding = DensityUtils.dip2px(context, 15.0F);
        // Four items and three gaps fit between the side paddings; e.g. with a 1080 screen width,
        // 45 padding and 30 spacing: (1080 - 90 - 90) / 4 = 225.
        itemWidth = (int) ((screenWidth - 2 * horizontalPadding - spacing * 3) / 4);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right from the left padding, separated by spacing; the
        // compound addition truncates each step's float sum to int.
        int totalWidth = (int) horizontalPadding;
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            child.layout(totalWidth, 0, totalWidth + width, child.getMeasuredHeight());
            totalWidth += width + spacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = this.getChildCount();
        // Total width grows with the child count, so more than four levels give a row wider than
        // the screen; with the numbers above, four items give 4*225 + 3*30 + 90 = 1080.
        int size = (int) (itemWidth * childCount + spacing * (childCount - 1)
                + horizontalPadding * 2);
        int newWidthMearureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        this.measureChildren(newWidthMearureSpec, heightMeasureSpec);
        setMeasuredDimension(newWidthMearureSpec, heightMeasureSpec);
    }

    public void setLevels(JSONArray levels, SendBottomViewModel vmodel) {
        this.levels = levels;
        reloadItems(vmodel);
    }

    private void reloadItems(SendBottomViewModel vmodel) {
        // Old items are removed first, so a null or empty array leaves the row empty.
        this.removeAllViews();
        if (levels == null || levels.length() < 1) {
            return;
        }
        int count = levels.length();
        for (int i = 0; i < count; i++) {
            // A row without a readable scoreImage or scores is skipped and the remaining rows are
            // still added.
            try {
                JSONObject item = levels.getJSONObject(i);
                if (item == null) {
                    continue;
                }
                MoneyItemView itemView = createMoneyItem(vmodel,
                        item.getString("scoreImage"), item.getInt("scores"));
                this.addView(itemView);
            } catch (JSONException e) {}
        }
    }

    private MoneyItemView createMoneyItem(SendBottomViewModel vmodel, String img, int money) {
        MoneyItemView item = new MoneyItemView(context);
        item.setMoneyItem(img, money);
        item.setVmodel(vmodel);
        // Fixed itemWidth keeps each child in step with the width formula; the height follows the
        // parent.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        item.setLayoutParams(params);
        return item;
    }

    /**
     * Both "levels" and "model" must be bound for this adapter to run.
     */
    @BindingAdapter( {"levels", "model"})
    public static void bindLevels(SendBottomMoneyLevelLayout layout, JSONArray levels,
            SendBottomViewModel vmodel) {
        layout.setLevels(levels, vmodel);
    }

    /**
     * One level button: its binding receives the shared view model and a per-item
     * MoneyItemViewModel holding the score and image.
     */
    public static class MoneyItemView extends FrameLayout {

        private ItemMoneyLevelBinding binding;

        public MoneyItemView(@NonNull Context context) {
            this(context, null);
        }

        public MoneyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public MoneyItemView(@NonNull Context context, @Nullable AttributeSet attrs,
                @AttrRes int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
        }

        private void initView(Context context) {
            binding = ItemMoneyLevelBinding.inflate(LayoutInflater.from(context));
            addView(binding.getRoot());

        }

        public void setVmodel(SendBottomViewModel vmodel) {
            binding.setVmodel(vmodel);
        }

        public void setMoneyItem(String img, int money) {
            MoneyItemViewModel vmodel = new MoneyItemViewModel(money, img);
            binding.setMoneyModel(vmodel);
        }
    }

    /**
     * Fixed per-item values wrapped in observables for the item layout's binding.
     */
    public static class MoneyItemViewModel {

        public final ObservableInt score = new ObservableInt();
        public final ObservableField<String> avatar = new ObservableField<>();


        public MoneyItemViewModel(int _score, String _avatar) {
            score.set(_score);
            avatar.set(_avatar);
        }
    }
}
