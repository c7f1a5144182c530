/*
 * A vertical RecyclerView that hosts the year calendar. Outside edit mode, construction reads the
 * ScrollerCalendar styled attributes, sizes the view to the display, and installs a linear layout
 * manager. setController builds or reuses a YearAdapter from the stored context, controller,
 * attributes and entity list, then attaches it. setClassDateEntityList can also create the
 * adapter, with whatever controller is set at that moment, but the first setController call drops
 * that adapter. dispatchTouchEvent records the raw down position so that move events in
 * onTouchEvent can spot an upward swipe at the end of the list and report it to the controller.
 */
package com.app.course.ui.calendar.year;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.dao.ClassDateEntity;
import com.app.core.utils.DensityUtils;
import com.app.course.StyleableRes;

import java.util.List;

public class CalendarYearRecylerView extends RecyclerView {
    private YearAdapter adapter;
    private TypedArray typedArray;
    /**
     * Raw screen X and Y of the last ACTION_DOWN, written in dispatchTouchEvent before the event
     * reaches any child.
     */
    private float touchDownXY[] = new float[2];
    private Context context;
    private CalendarYearController controller;
    private List<ClassDateEntity> classDateEntities;

    public CalendarYearRecylerView(Context context){
        this(context, null);
        this.context = context;
    }

    public CalendarYearRecylerView(Context context, AttributeSet attributeSet){
        this(context, attributeSet, 0);
        this.context = context;
    }

    private void disableScrollEffects(){
        setVerticalScrollBarEnabled(false);
        setFadingEdgeLength(0);
    }

    public void setupLayout(Context context){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(linearLayoutManager);
        disableScrollEffects();
    }

    private void refreshAdapter(){
        if (adapter == null){
            adapter=new YearAdapter(context, controller, typedArray, classDateEntities);
        }
        // getPageCount returns 1, so this scrolls to position 1 / 2 = 0, the single year page.
        scrollToPosition(adapter.getPageCount() / 2);
        adapter.notifyDataSetChanged();
    }

    public CalendarYearController getController(){
        return controller;
    }

    public YearAdapter.YearMonth getSelectedMonths(){
        // Requires an adapter, created by setController or setClassDateEntityList; before either
        // call it is null.
        return adapter.getSelectedMonth();
    }

    public void setController(CalendarYearController controller){
        if (this.controller == null){
            adapter = null;
        }
        this.controller=controller;
        // An adapter built before any controller was set is rebuilt; otherwise an existing adapter
        // is reused, so only the call that first creates it fixes its controller and entity list.
        refreshAdapter();
        setAdapter(adapter);
    }

    public TypedArray getTypedArray(){
        return typedArray;
    }


    public CalendarYearRecylerView(Context context, AttributeSet attributeSet, int defStyle){
        super(context, attributeSet, defStyle);
        this.context = context;
        // In a layout editor preview, attributes, sizing and layout manager are all skipped, so
        // typedArray stays null.
        if (!isInEditMode()){
            // The attributes are kept, not recycled, because every YearAdapter built later
            // receives them as its styles.
            typedArray = context.obtainStyledAttributes(attributeSet, StyleableRes.ScrollerCalendar);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = windowManager.getDefaultDisplay().getWidth();
            // Fixed pixel size: full display width, and display height less the pixel value
            // DensityUtils gives for 74dp.
            int height = (int)(windowManager.getDefaultDisplay().getHeight() - DensityUtils.dp2px(context, 74F));
            setLayoutParams(new RecyclerView.LayoutParams(width, height));
            setupLayout(context);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent){
        // Only ACTION_DOWN is recorded; every event is still passed on to super unchanged.
        switch(motionEvent.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                touchDownXY[0] = motionEvent.getRawX();
                touchDownXY[1] = motionEvent.getRawY();
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // MOVE and DOWN are consumed here and never reach super, so RecyclerView's own drag
        // scrolling does not run on moves; returning true on DOWN keeps the rest of the gesture
        // coming.
        switch(e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(e);
                break;
            case MotionEvent.ACTION_DOWN:break;
            default:
                return super.onTouchEvent(e);
        }
        return true;
    }

    // Notifies the controller when the user swipes up while already scrolled to the bottom
    private void handleTouchMove(MotionEvent event){
        float y = event.getRawY();
        LinearLayoutManager linearlayout = (LinearLayoutManager)getLayoutManager();
        // Example: down at y 900, move at y 700 gives 200 > 150 px, and extent plus offset
        // reaching range means the list is at its end. Each qualifying MOVE fires again, so one
        // swipe can call onReachBottom many times.
        if(touchDownXY[1] - y > 150.0F && computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange()){
            controller.onReachBottom();
        }
    }

    public void setClassDateEntityList(List<ClassDateEntity> ls){
        classDateEntities = ls;
        // context is set by every constructor; an adapter made here gets the current controller,
        // which may still be null.
        if (adapter == null && context != null){
            adapter = new YearAdapter(context, controller, typedArray, ls);
        }
        // Only swaps the list reference in the adapter; no notifyDataSetChanged is issued here.
        adapter.setClassDates(ls);
    }
}
