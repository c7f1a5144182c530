/*
 * Draws a vertical wheel picker: the string at selectedIndex is drawn large and opaque at the
 * centre, and up to two neighbours on each side shrink and fade with distance. A drag adds to
 * offset, and each time offset passes half a row the list itself is rotated one place, so
 * selectedIndex stays fixed while a different string moves under it. On release, a Timer task
 * posts to a Handler every 10 ms, and the Handler steps offset back toward zero on the main
 * thread. Once offset settles, the Handler reports the centred string to the listener.
 */
package com.app.course.studypunch.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.app.core.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View{

        /**
         * Called only when a release animation settles, with the string then at the centre;
         * setData and setSelected do not call it.
         */
        public interface OnSelectListener{
            void onSelect(String text);
        }

        //文字最大和最小尺寸
        private float largeTextSize = DensityUtils.dip2px(getContext(),30);
        /**
         * Besides the text size, this sets the row spacing: rows sit 3 × smallTextSize apart, so
         * 45 dp at the default.
         */
        private float smallTextSize = DensityUtils.dip2px(getContext(), 15);

        //文字最大alpha值
        private float maxAlpha = 255;
        /**
         * drawContent and drawItem blend linearly from minAlpha at scale 0 to maxAlpha at scale 1.
         */
        private float minAlpha = 120;

        //文字颜色
        private int textColor = 0x333333;

        //文本数字Paint
        private Paint paint;

        //手指滑动距离
        private float offset = 0;

        //文本数字集合
        private List<String> items;

        //控件的高度
        private int viewHeight;
        /**
         * Set in onMeasure; half of it is the x where every string is centred (the paint aligns to
         * CENTER).
         */
        private int viewWidth;
        //判断view的数字内容是否初次测量绘制好
        private boolean measured = false;

        //当前被选中的文本数字
        private int selectedIndex;

        /**
         * Receives notifySelected; may stay null, in which case nothing is reported.
         */
        private OnSelectListener listener;

        /**
         * Created in initPaint and again in onAttachedToWindow if detach cancelled it, since a
         * cancelled Timer cannot schedule new tasks.
         */
        private Timer timer;

        /**
         * At most one settle task runs at a time; touch down, a new release and detach each cancel
         * it first.
         */
        private ScrollTask scrollTask;

        /**
         * Built without a Looper argument, so messages run on the thread that constructed the
         * view, normally the UI thread. That lets this code change offset and call invalidate.
         * Each message moves offset 2 px toward zero: for example 7 goes to 5, then 3, then 1, and
         * the next message snaps it to 0.
         */
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                // The snap threshold equals the step size, so offset cannot jump past zero and
                // swing back and forth.
                if (Math.abs(offset) < 2) {
                    offset = 0;
                    // Only the first message to find offset settled still has a task, so messages
                    // already queued after the cancel cannot notify a second time.
                    if (scrollTask != null) {
                        scrollTask.cancel();
                        scrollTask = null;
                        // 滚动结束，通知选中项
                        notifySelected();
                    }
                } else {
                    // offset / |offset| is the sign, ±1, so the step is always 2 px toward zero.
                    offset -= offset / Math.abs(offset) * 2;
                }
                invalidate();
            };
        };

        /**
         * Updated on down and after each move, so every move adds only the change since the
         * previous event.
         */
        private float lastY;// 上次触屏的Y

        /**
         * Because the list is rotated in place, index selectedIndex always holds the centred
         * string.
         */
        private void notifySelected() {
            if (listener != null) {
                listener.onSelect(items.get(selectedIndex));
            }
        }

        /**
         * Runs on the Timer's background thread and only posts an empty message, so all state
         * changes happen on the Handler's thread.
         */
        class ScrollTask extends TimerTask{

            Handler handler;

            public ScrollTask(Handler handler) {
                this.handler = handler;
            }

            @Override
            public void run() {
                handler.sendMessage(handler.obtainMessage());
            }
        }

        public PickerView(Context context) {
            super(context);
            initPaint();
        }

        public PickerView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initPaint();
        }

        /**
         * An index into the current rotated order, not the order given to setData; after
         * setSelected(int) on more than two items it equals size / 2.
         */
        public int getCurrentSelected() {
            return selectedIndex;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (timer == null) {
                timer = new Timer();
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (scrollTask != null) {
                scrollTask.cancel();
                scrollTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // drawContent needs viewWidth and viewHeight from onMeasure before it can place any
            // text.
            if(!measured){
                return;
            }
            drawContent(canvas);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            viewHeight = getMeasuredHeight(); //判断宽高值 计算滑动后文字的位置
            viewWidth = getMeasuredWidth(); //判断宽高值 计算滑动后文字的位置

            measured = true;

        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: onTouchDown(event); break;
                case MotionEvent.ACTION_MOVE: onTouchMove(event); break;
                case MotionEvent.ACTION_UP: onTouchUp(event); break;
            }
            return true;
        }

        /**
         * 对外方法
         * 初始化数据
         * @param items
         */
        public void setData(List<String> items) {
            // Keeps the caller's list itself and later rotates it with remove and add, so the list
            // must be mutable and the caller sees the new order. The start index is the middle: 5
            // items give 2, 4 give 2, 2 give 1.
            this.items = items;
            selectedIndex = items.size() / 2;
            if(this.items.size() == 2){
                // With only two items, the centre text is reduced to 17 dp.
                largeTextSize = DensityUtils.dip2px(getContext(),17);
            }
            invalidate();
        }

        /**
         * 对外方法 提供给滚动结束的监听响应参数
         * @param listener
         */
        public void setOnSelectListener(OnSelectListener listener) {
            this.listener = listener;
        }


        /**
         * 滚动的主要逻辑 可以结合实际运用修改
         * 滑动时 数据处理判断逻辑
         * @param selected
         */
        public void setSelected(int selected) {
            // Rotates the list so the chosen item ends at index size / 2. For example, with 5
            // items and selected 4, distance is 2 − 4 = −2, so two moveFirstToEnd calls bring
            // index 4 down to 2. With two or fewer items nothing rotates and the index is used as
            // given. No listener is called.
            selectedIndex = selected;
            int distance = items.size() / 2 - selectedIndex;
            if(items.size() > 2) {
                if (distance < 0) {
                    for (int i = 0; i < -distance; i++) {
                        moveFirstToEnd();
                        selectedIndex--;
                    }
                } else if (distance > 0) {
                    for (int i = 0; i < distance; i++) {
                        moveLastToStart();
                        selectedIndex++;
                    }
                }
            }

            invalidate();
        }

        /**
         * Shifts every item up one place, so the item below the centre becomes centred; an upward
         * drag uses this.
         */
        private void moveFirstToEnd() {
            String first = items.get(0);
            items.remove(0);
            items.add(first);
        }

        /**
         * Shifts every item down one place, so the item above the centre becomes centred; a
         * downward drag uses this.
         */
        private void moveLastToStart() {
            String last = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, last);
        }

        private void initPaint(){

            // Created here as well as on attach, so a touch before attachment still has a Timer.
            timer = new Timer();
            items = new ArrayList<>();

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(textColor);
            Typeface mNumberFace = Typeface.createFromAsset(getContext().getAssets(), "din_condensed_bold_woff.ttf");
            paint.setTypeface(mNumberFace);
        }

        /**
         * 处理滑动逻辑
         * @param event
         */
        private void onTouchMove(MotionEvent event) {
            //滑动逻辑 处理手指滑动的距离
            offset += (event.getY() - lastY);
            // Rotation happens at half a row (1.5 × small), and offset is then moved by a full row
            // so the text does not jump. For example, with small = 30 px the row is 90 px, and a
            // drag to 50 px rotates and leaves −40 px. At most one rotation happens per move
            // event.
            if (offset > smallTextSize * 3 / 2) {
                moveLastToStart();
                offset -= smallTextSize * 3;
            } else if (offset < -3 * smallTextSize / 2) {
                moveFirstToEnd();
                offset += smallTextSize * 3;
            }

            lastY = event.getY();
            invalidate();
        }

        /**
         * 滑动结束 对结束动作数据进行处理
         * @param event
         */
        private void onTouchUp(MotionEvent event) {
            // 这里是 执行两个数据之间的滚动动画 逻辑处理
            // 若点击过小 则不执行滚动动画
            if (Math.abs(offset) < 0.0001) {
                // A tap with no movement starts no animation and reports nothing.
                offset = 0;
                return;
            }
            if (scrollTask != null) {
                scrollTask.cancel();
                scrollTask = null;
            }
            scrollTask = new ScrollTask(handler);
            // Starts at once and repeats every 10 ms until the Handler cancels the task.
            timer.schedule(scrollTask, 0, 10);
        }

        private void onTouchDown(MotionEvent event) {
            // Stops any settle animation and leaves offset where it is, so the new drag continues
            // from the current position without a report.
            if (scrollTask != null) {
                scrollTask.cancel();
                scrollTask = null;
            }
            lastY = event.getY();
        }

        /**
         * Matches the first item equal to d in the current order; if nothing matches, nothing
         * changes.
         */
        public void setSelected(String d) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).equals(d)) {
                    setSelected(i);
                    break;
                }
            }
        }

        //滑动文字绘制
        private void drawContent(Canvas canvas) {

            // 中间的
            float scale = computeScale(viewHeight/2.8f, offset);
            // viewHeight / 2.8 is the distance at which an item reaches the smallest size and
            // lowest alpha.
            paint.setTextSize((largeTextSize - smallTextSize) * scale + smallTextSize);
            paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
            // Subtracting the mean of the font-metric top and bottom centres the glyphs vertically
            // on the target y, not on their baseline.
            canvas.drawText(items.get(selectedIndex), (float) (viewWidth / 2.0), (float) ((float) (viewHeight/2.0+offset) - (paint.getFontMetricsInt().bottom/2.0+paint.getFontMetricsInt().top/2.0)),paint);
            //解决滑动时 异常下标越界的问题

            int index = 1;
            // These loops stop at the list ends, and drawItem also skips anything past two rows,
            // so at most two items are drawn on each side.
            while ((selectedIndex - index) >= 0) {
                drawItem(canvas,index, -1);
                index++;
            }
            index = 1;
            while ((selectedIndex + index) < items.size()) {
                drawItem(canvas,index, 1);
                index++;
            }
        }

        /**
         * rawOffset is the row count from the centre, and type is −1 above or +1 below. The
         * distance used is row × 3 × small + type × offset, so a downward drag moves items above
         * closer to the centre and items below farther away.
         */
        private void drawItem(Canvas canvas,int rawOffset, int type) {
            if (rawOffset > 2)
                return;
            //上下滚动时 文字缩放alpha值的变化
            float rawScale = smallTextSize * 3 * rawOffset;
            float offsetAdded = rawScale + type * offset;
            float scale = computeScale(viewHeight/2.8f, offsetAdded);
            paint.setTextSize((largeTextSize - smallTextSize) * scale + smallTextSize);
            paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
            float translate = viewHeight/2.0f + type * offsetAdded;
            // 是否画第2级
            if (rawOffset == 2) {
                // Items two rows out are pulled 17 dp toward the centre (head = 1 × 17 dp), which
                // tightens the outer rows.
                float head = (rawOffset - 1) * DensityUtils.dip2px(getContext(),17);
                translate -= type * head;
            }
            canvas.drawText(items.get(selectedIndex + type * rawOffset), (float) (viewWidth / 2.0),
                    (float) (translate - (paint.getFontMetricsInt().bottom/2.0+paint.getFontMetricsInt().top/2.0)), paint);
        }

        /**
         * Returns 1 − (d / scale)², clamped at 0, and the same for ±d. For example, with scale 100
         * a distance of 50 gives 0.75, and 100 or more gives 0.
         */
        private float computeScale(float scale,float d){
            float value = (float) (1-Math.pow(d/scale,2));
            return value<0 ? 0 : value;
        }

}
