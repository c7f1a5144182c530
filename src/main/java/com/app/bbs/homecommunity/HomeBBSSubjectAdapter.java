/*
 * RecyclerView adapter for the subject rows of the selected feed; headers and the footer are added
 * through its BaseRecyclerAdapter parent. _getItemCount and _onBindViewHolder work on indexes into
 * subjectList, which refresh replaces and addNextPage extends, each redrawing the whole list. Each
 * row is bound through data binding with a two-digit rank string and a click that logs the subject
 * and opens its detail page.
 */
package com.app.bbs.homecommunity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.databinding.ItemHomebbsSubjectBinding;
import com.app.bbs.entity.BBSSubjectEntity;
import com.app.core.BbsNavigator;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

public class HomeBBSSubjectAdapter extends BaseRecyclerAdapter<HomeBBSSubjectAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * The only store of subject rows; refresh clears it and addNextPage appends to it.
     */
    private List<BBSSubjectEntity> subjectList = new ArrayList<>();

    public HomeBBSSubjectAdapter(Context context){
        // Keeps the application context for the click logging, while the inflater uses the context
        // passed in.
        this.context = context.getApplicationContext();
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int _getItemCount() {
        return subjectList.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomebbsSubjectBinding murloBinding = ItemHomebbsSubjectBinding.inflate(inflater,parent,false);
        return new ViewHolder(murloBinding);
    }

    public void addNextPage(List<BBSSubjectEntity> list){
        // A null or empty page leaves both the list and the view untouched.
        if(list!=null&&!CollectionUtils.isEmpty(list)){
            subjectList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Always clears first, so a null or empty list leaves no subject rows.
     */
    public void refresh(List<BBSSubjectEntity> list){
        subjectList.clear();
        if(list!=null&&!CollectionUtils.isEmpty(list))
            subjectList.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public void _onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(subjectList.get(position),position);
    }

    class ViewHolder extends RecyclerView.ViewHolder{


        /**
         * Holds the rank text for the row; it is reset on every bind, since holders are reused.
         */
        public ObservableField<String> indexStr = new ObservableField<>();
        private ItemHomebbsSubjectBinding binding ;

        public ViewHolder(ItemHomebbsSubjectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Turns the 0-based position into a 1-based rank padded to two digits: 0 gives "01", 9
         * gives "10", 120 gives "120".
         */
        private void getIndexStr(int index){
            index+=1;
            if(index<0){
                indexStr.set("00");
            }else if(index<10){
                indexStr.set("0"+index);
            }else if(index<100){
                indexStr.set(String.valueOf(index));
            }else {
                indexStr.set(String.valueOf(index));

            }
        }

        public void bind(final BBSSubjectEntity entity, int position) {

            getIndexStr(position);
            binding.setSubject(entity);
            binding.setIndex(indexStr);

            // Applies the new bindings right away, so a reused row does not briefly show the
            // previous subject.
            binding.executePendingBindings();


            // A new listener is set on each bind so the click uses this row's current entity.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //上传埋点数据
                    UserActionLog.recordAction(context,"click subject","chosenpage",entity.getSubjectId());
                    BbsNavigator.openSubjectDetail(entity.getSubjectId());

                }
            });
        }
    }

    /**
     * Binding adapter for the setNum attribute; it skips null views or entities and sets the text
     * from getChatNum.
     */
    @BindingAdapter("setNum")
    public static void setNum(TextView textView, BBSSubjectEntity entity){
        if(textView==null||entity==null) return;
        textView.setText(BBSSubjectEntity.getChatNum(textView.getContext(),entity));
    }
}
