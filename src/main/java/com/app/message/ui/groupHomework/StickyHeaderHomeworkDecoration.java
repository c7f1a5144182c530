/*
 * Item decoration that groups homework rows by send date. A row starts a group when it is first or
 * its date differs from the previous row's. getItemOffsets reserves headerHeight above each
 * group's first row, and onDraw paints the date band into that gap. onDrawOver paints a pinned
 * band at the top for the first visible row's date, and pushes it up as the next group reaches it.
 * All of these index into the list given by setHomeworkList, which must match the adapter's rows
 * position by position; rows past its end, such as the footer, get no header.
 */
package com.app.message.ui.groupHomework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.R;
import com.app.core.utils.CompatUtils;
import com.app.core.utils.DensityUtils;
import com.app.message.entity.GroupHomeworkNewEntity;
import com.app.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class StickyHeaderHomeworkDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    // 分割线画笔
    private Paint backgroundPaint;
    // 文字画笔
    private Paint textPaint;
    private int headerHeight;
    /**
     * Defaults only; setHeaderBackgroundColor and setHeaderTextColor replace them.
     */
    private int headerBackgroundColor = Color.parseColor("#DFDFDF");
    private int headerTextColor = Color.parseColor("#999999");
    private int textSize;
    /**
     * Reused rectangle that getTextBounds fills to centre the date text vertically.
     */
    private Rect textBounds;
    private List<GroupHomeworkNewEntity> homeworkList = new ArrayList<>();


    public StickyHeaderHomeworkDecoration(@NonNull Context context, List<GroupHomeworkNewEntity> list) {
        this.context = context;
        textBounds = new Rect();
        this.homeworkList = list;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        backgroundPaint.setColor(CompatUtils.getColor(context, R.color.color_value_e5e5e5));
        // Constructor defaults of a 22dp header and 12sp text; setHeaderHeight and setTextSize
        // overwrite both.
        headerHeight = (int) DensityUtils.dpToPx(context, 22);
        textSize = (int) DensityUtils.spToPx(context, 12);
        textPaint.setTextSize(textSize);
    }

    /**
     * For dates [A, A, B, B], positions 0 and 2 start groups. The previous row's sendDate is
     * dereferenced, so it must not be null.
     */
    private boolean isHeaderPosition(int position) {
        if (position == 0) {
            return true;
        } else {
            if (!homeworkList.get(position - 1).getSendDate().equals(homeworkList.get(position).getSendDate()))
                return true;
            return false;
        }
    }

    public void setHomeworkList(List<GroupHomeworkNewEntity> homeworkList) {
        this.homeworkList = homeworkList;
    }

    public StickyHeaderHomeworkDecoration setHeaderTextColor(int headerTextColor) {
        this.headerTextColor = headerTextColor;
        return this;
    }

    public StickyHeaderHomeworkDecoration setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
        return this;
    }

    public StickyHeaderHomeworkDecoration setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the layout position, which matches list indexes as long as no header rows come
        // before the homework rows.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Positions beyond the list, such as the footer row, get no offset.
        if (!CollectionUtils.isEmpty(homeworkList) && position <= homeworkList.size() - 1) {
            if (isHeaderPosition(position)) {
                // Only the top offset changes, leaving room for the band that onDraw paints.
                outRect.set(0, headerHeight, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // The band spans the list's width between its horizontal paddings.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();


        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            Log.e("devuser", "onDraw: " + view.getTop());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();

            if (!CollectionUtils.isEmpty(homeworkList) && position <= homeworkList.size() - 1) {

                // hide sticky header if the item does not show it
                if (position < 0 || position >= homeworkList.size() || !homeworkList.get(position).isShowStickyHeader())
                    continue;

                if (isHeaderPosition(position)) {
                    drawStickyHeader(c, left, right, view, params, position);
                }
            }


        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The pinned header relies on findFirstVisibleItemPosition, so any other layout manager is
        // rejected.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager))
            throw new IllegalArgumentException("StickyHeaderDecoration only use for vertical LinearLayoutManager");

        //找出当前第一个可见的item及其索引
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // This is -1 when nothing is laid out; that case returns below.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if (CollectionUtils.isEmpty(homeworkList) || firstVisibleItem > homeworkList.size() - 1) {
            return;
        }

        // hide sticky header if the item does not show it
        if (firstVisibleItem < 0 || !homeworkList.get(firstVisibleItem).isShowStickyHeader())
            return;

        String firstSection = homeworkList.get(firstVisibleItem).getSendDate();

        String groupTime = this.homeworkList.get(firstVisibleItem).getSendDate();

        //获取当前第一个可见的item试图
        View firstVisibleView = parent.findViewHolderForLayoutPosition(firstVisibleItem).itemView;

        boolean needMove = false;//是否需要移动header
        //同一组中后一个section出现时需要将前一个顶出去
        if (firstVisibleItem + 1 < homeworkList.size() && (firstSection != null && !firstSection.equals(homeworkList.get(firstVisibleItem + 1).getSendDate()))) {
            // Pushes the pinned band up once the first view's bottom passes above the band. For
            // example, with headerHeight 66, top -50 and height 100, the bottom is 50, so the
            // canvas shifts by 50 - 66 = -16.
            if ((firstVisibleView.getHeight() + firstVisibleView.getTop()) < headerHeight) {
                c.save();//保存画布当前的状态
                needMove = true;
                c.translate(0, firstVisibleView.getHeight() + firstVisibleView.getTop() - headerHeight);
            }
        }
//        背景色
        textPaint.setColor(headerBackgroundColor);
//        背景区域
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop() + headerHeight, textPaint);
//        文字颜色
        textPaint.setColor(headerTextColor);
//        计算文字的外围区域的矩形，并且赋值给textBounds
        textPaint.getTextBounds(groupTime, 0, groupTime.length(), textBounds);
//        文字区域
        c.drawText(groupTime, firstVisibleView.getPaddingLeft() + DensityUtils.dpToPx(context, 10),
                parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2), textPaint);

        // Restores only when save was called, keeping save and restore paired.
        if (needMove) c.restore();//恢复画布到之前保存的状态
    }


    // 背景颜色
    public StickyHeaderHomeworkDecoration setHeaderBackgroundColor(int backgroundColor) {
        // Chained like the other setters, so the activity can configure the decoration while
        // creating it.
        this.headerBackgroundColor = backgroundColor;
        return this;
    }


    /**
     * @param c           ：绘制的画布
     * @param left        ：left
     * @param right       ：right
     * @param view        ：当前View
     * @param layoutParam ：View的属性
     * @param position    ：绘制位置
     */
    private void drawStickyHeader(Canvas c, int left, int right, View view, RecyclerView.LayoutParams layoutParam, int position) {
        // head background
        /**
         * view.getTop() - layoutParam.topMargin - headerHeight：
         * 首先先测量View的顶部的位置，再减去布局顶部的值就是当前分组名称title的顶部位置也就是top
         * bottom就是current的顶部位置（），当前测量的View顶部的位置
         */
//        背景色
        textPaint.setColor(headerBackgroundColor);
//        背景区域
        c.drawRect(left, view.getTop() - layoutParam.topMargin - headerHeight,
                right, view.getTop() - layoutParam.topMargin, textPaint);
//        文字颜色
        textPaint.setColor(headerTextColor);
        // The background band is already drawn by this point, so a row with an empty sendDate
        // still gets a blank band.
        if (!CollectionUtils.isEmpty(homeworkList)) {
            if (isHeaderPosition(position)) {
//                数据源
                GroupHomeworkNewEntity entity = homeworkList.get(position);
//                判断是否是空
                if (entity == null || TextUtils.isEmpty(entity.getSendDate()))
                    return;

                // The text baseline sits at the row's top edge minus half the band's height plus
                // half the text's height. That centres the date in the gap that getItemOffsets
                // reserved.
                String groupName = entity.getSendDate();
//                计算文字的外围区域的矩形，并且赋值给textBounds
//                参数：a.分组名称;b.分组名称的起始位置;c分组名称的终点位置;d.b与c的矩形
                textPaint.getTextBounds(groupName, 0, groupName.length(), textBounds);
//                文字区域
                c.drawText(groupName, view.getPaddingLeft() + DensityUtils.dpToPx(context, 10),
                        view.getTop() - layoutParam.topMargin
                                - (headerHeight / 2 - textBounds.height() / 2), textPaint);
            }
        }
    }
}
