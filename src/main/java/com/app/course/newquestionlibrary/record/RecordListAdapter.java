/*
 * Shows exercise records in a RecyclerView, one row per RecordListEntity. Rows are inflated from a
 * single layout and filled by RecordListHolder.bind. bind writes the name, date, formatted
 * duration and question count, and forwards taps to an OnItemClickListener. That listener is the
 * adapter's Context only when the Context implements the interface; otherwise taps are ignored.
 */
package com.app.course.newquestionlibrary.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.DensityUtils;
import com.app.course.Layouts;
import com.app.course.StringResources;
import com.app.course.entity.RecordListEntity;

import java.util.List;

public class RecordListAdapter extends BaseRecyclerAdapter<RecordListAdapter.RecordListHolder> {

    private Context context;
    private List<RecordListEntity> records;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    public RecordListAdapter(Context context, List<RecordListEntity> records) {
        this.context = context;
        this.records = records;
        this.inflater = LayoutInflater.from(context);
        if (context instanceof OnItemClickListener) {
            itemClickListener = (OnItemClickListener) context;
        }
    }

    @Override
    public int _getItemCount() {
        // A null list counts as empty, so a null list shows no rows instead of failing.
        return records == null ? 0 : records.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(Layouts.record_list_item, parent, false);
        return new RecordListHolder(itemView);
    }

    @Override
    public void _onBindViewHolder(RecordListHolder holder, int position) {
        holder.bind(records.get(position), position);
    }

    public class RecordListHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        TextView tvDate;
        TextView tvTime;
        TextView tvCount;

        private View rootView;

        public RecordListHolder(View itemView) {
            super(itemView);
            rootView=itemView;
            ButterKnife.bind(this,itemView);
        }

        public void bind(final RecordListEntity recordListEntity, final int position){
            // Joins name and sequence with a hyphen; for example, name "Mock" and sequence 2 show
            // "Mock-2".
            tvName.setText(recordListEntity.getRecordName()+"-"+recordListEntity.getSequence());
            tvDate.setText(recordListEntity.getRecordDate());
            // timeTakes is multiplied by 1000 because formatDuration takes milliseconds.
            tvTime.setText(formatDuration(recordListEntity.getTimeTakes() * 1000));
            tvCount.setText(context.getString(StringResources.question_record_list_count, recordListEntity.getQuestionNum()));
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener !=null){
                        // Passes the position captured when the row was bound, not the holder's
                        // current position.
                        itemClickListener.onItemClick(recordListEntity,position);
                    }
                }
            });
        }
    }

    /**
     * Renders a duration as minutes:seconds and folds days and hours into the minute count, so
     * minutes are not capped at 59. For example, if splitTime gives {0, 1, 2, 5}, totalMinutes = 0
     * + 60 + 2 = 62 and the result is "62:05"; {0, 0, 3, 7} gives "03:07". Only values under ten
     * are padded, so 100 minutes or more shows three digits.
     */
    private String formatDuration(long ms) {
        long[] arr = DensityUtils.splitTime(ms);
        long days = arr[0];
        long hours = arr[1];
        long minutes = arr[2];
        long seconds = arr[3];

        // 转换为总分钟数
        long totalMinutes = days * 24 * 60 + hours * 60 + minutes;

        // 格式化为两位数字符串
        String m = String.valueOf(totalMinutes);
        String s = String.valueOf(seconds);

        // 需要补零
        if (totalMinutes >= 0 && totalMinutes < 10) m = "0" + totalMinutes;
        if (seconds >= 0 && seconds < 10) s = "0" + seconds;

        return m + ":" + s;
    }

    public interface OnItemClickListener {
        void onItemClick(RecordListEntity recordListEntity, int position);
    }
}
