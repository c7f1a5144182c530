/*
 * A one-item RecyclerView adapter that shows the year as a single YearView page and tracks the
 * selected month. Each YearView it creates gets the style attributes and the class-date list
 * current at that moment. Binding resets the view and gives it the current year and the locale's
 * first weekday. The adapter registers itself as each view's month-click listener, so a click
 * flows from YearView to onMonthSelected, which reports the year and month to the controller,
 * stores the selection and refreshes.
 */
package com.app.course.ui.calendar.year;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.dao.ClassDateEntity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.ViewHolder> implements YearView.OnMonthClickListener {
    /**
     * Used by both getItemCount and the host's initial scroll, so the list holds one item at
     * position 0.
     */
    private final int pageCount = 1;
    private YearMonth selectedMonth;
    private final Context context;
    private final TypedArray styles;
    private final CalendarYearController controller;
    private List<ClassDateEntity> classDates;
    /**
     * Overwritten by every onCreateViewHolder call with the newest view.
     */
    private YearView yearView;

    /**
     * When taken from the clock, month follows Calendar.MONTH, zero-based; setYearMonth stores
     * whatever values it is given.
     */
    public static class YearMonth implements Serializable {
        private Calendar calendar;
        int year;
        int month;

        public YearMonth(){
            // Defaults to the current time; for example, a date in March gives month 2.
            updateFromMillis(System.currentTimeMillis());
        }

        private void updateFromMillis(long millis){
            if(calendar == null)
                calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
        }

        @Override
        public String toString(){
            return new StringBuilder()
                    .append("{ allYear: ")
                    .append(year)
                    .append(", month: ")
                    .append(month)
                    .append(" }")
                    .toString();
        }

        /**
         * Only year and month are kept; the MotionEvent is not read, and no Calendar is created on
         * this path.
         */
        public YearMonth(int year, int month, MotionEvent motionevent){
            setYearMonth(year, month);
        }

        public void setYearMonth(int year_val, int month_val){
            year = year_val;
            month = month_val;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        final YearView yearView;

        public ViewHolder(View itemView, YearView.OnMonthClickListener listener){
            super(itemView);
            yearView = (YearView)itemView;
            // -1 is MATCH_PARENT for both width and height, so the year page fills the list.
            yearView.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
            yearView.setClickable(true);
            yearView.setOnMonthClickListener(listener);
        }
    }

    public YearAdapter(Context context, CalendarYearController controller, TypedArray styles, List<ClassDateEntity> classDates){
        this.styles = styles;
        this.context = context;
        this.classDates = classDates;
        Calendar calendar = Calendar.getInstance();
        // Selection starts at the current month.
        selectedMonth = new YearMonth();
        this.controller=controller;
    }

    public void setClassDates(List<ClassDateEntity> classDates){
        this.classDates = classDates;
    }

    public void setSelectedMonth(YearMonth month){
        selectedMonth = month;
        notifyDataSetChanged();
    }

    public int getPageCount(){
        return pageCount;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        YearView view = holder.yearView;
        HashMap<String, Integer> drawingParams = new HashMap<String, Integer>();
        // The year drawn is always the clock's current year, not the year in selectedMonth.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        view.reset();

        drawingParams.put("current", year);
        // Locale-dependent, for example Calendar.SUNDAY (1) in the US and Calendar.MONDAY (2) in
        // many European locales.
        drawingParams.put("week_start", calendar.getFirstDayOfWeek());
        view.setYearParams(drawingParams);
        view.invalidate();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        yearView = new YearView(context, styles, classDates);
        YearAdapter.ViewHolder viewHolder = new ViewHolder(yearView, this);
        return viewHolder;
    }

    @Override
    public int getItemCount(){
        return pageCount;
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    public YearMonth getSelectedMonth(){
        return selectedMonth;
    }

    @Override
    public void onMonthSelected(YearView view, YearMonth month){
        // A null month is ignored, and the controller is not called.
        if (month != null){
            applySelection(month);
        }
    }

    protected void applySelection(final YearMonth month){
        // Requires a non-null controller. The controller is called before the selection is stored,
        // so getSelectedMonth inside the callback still returns the previous month.
        controller.onYearMonthChange(month.year, month.month);
        setSelectedMonth(month);
        // setSelectedMonth has already notified, so each click notifies the data set twice.
        notifyDataSetChanged();
    }
}
