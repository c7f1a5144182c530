package com.app.course.newExamlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.WrongTypeEntity;
import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Lets the user tick error types for one question, add optional text and post a report. The dialog
 * closes only after the server answers successfully.
 */
public class ExamErrorDialog extends Dialog implements View.OnClickListener{

    private int questionId;

    private RecyclerView recyclerView;
    private EditText etMistakDetail;
    private Button btnMistakSubmit;
    private ImageView ivCancel;

    private Context context;
    private String errorLabels;
    private String errorDetail;

    private List<WrongTypeEntity> wrongTypes = new ArrayList<>();
    private boolean[] flags;
    private TypeAdapter typeAdapter;

    private boolean mFromQuestion;

    private int mLocation;

    private int mfrom;


    /**
     * from selects the action-log label (0 to 3). location 0 gives a bottom panel; any other value
     * gives a right-side panel.
     */
    public ExamErrorDialog(@NonNull Context context, int themeResId, int questionId, boolean fromQuestion,int from,int location) {
        super(context, themeResId);
        this.context = context;
        this.questionId = questionId;
        this.mFromQuestion = fromQuestion;
        this.mLocation = location;
        this.mfrom = from;
    }

    private void initView() {
        recyclerView = findViewById(ViewIds.mistak_type_list);
        etMistakDetail = findViewById(ViewIds.et_mistak_detail);
        btnMistakSubmit = findViewById(ViewIds.btn_mistak_submit);
        ivCancel = findViewById(ViewIds.iv_cancel);
    }

    private void initRecycleView(){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        typeAdapter = new TypeAdapter();
        recyclerView.setAdapter(typeAdapter);
        recyclerView.addItemDecoration(new SpacingDecoration());
    }

    private void initListener(){
        btnMistakSubmit.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
    }

    /**
     * errorLabels and errorDetail must already be set, as getTypeString does. The dialog is
     * cancelled only in onResponse; on error it stays open with its input, so the user can
     * resubmit.
     */
    private void saveUserInputedError(){
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/common/reportQuestionError");
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.putInt("questionId", questionId);
        builder.putValue("errorLabels", errorLabels);
        builder.putValue("errorDetail", errorDetail);
        builder.addDeviceInfo(context);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String message = "onError: " + e.getMessage();
                ToastUtils.showShort(context, "好像出了点问题，请重新试下~");
            }

            @Override
            public void onResponse(JSONObject data, int id) {
                String message = "onResponse: " + data;
                ToastUtils.showShort(context, "感谢您的反馈，我们会尽快处理的~");
                cancel();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.btn_mistak_submit) {
            // When from is 0, the label depends on mFromQuestion. Values outside 0 to 3 log
            // nothing but still submit.
            if(mfrom==0){
                if(mFromQuestion){
                    UserActionLog.recordAction(context, "click_saveWrongButton", "answerOfQuestion");
                }else{
                    UserActionLog.recordAction(context, "click_saveWrongButton", "doClassWork");
                }
            }else if(mfrom==1){
                UserActionLog.recordAction(context, "click_saveWrongButton", "doHomework");
            }else if(mfrom==2){
                UserActionLog.recordAction(context, "click_saveWrongButton", "everydayPractice");
            }else if(mfrom==3){
                UserActionLog.recordAction(context, "click_saveWrongButton", "chapterPractice");
            }

            // Detail is trimmed and may be empty; an empty detail skips the emoji check. Any emoji
            // blocks the whole submission, not just the text.
            errorDetail = etMistakDetail.getText().toString().trim();
            if(!TextUtils.isEmpty(errorDetail) && DensityUtils.containsEmoji(errorDetail)){
                ToastUtils.showShort(context, StringResources.no_support_emoji);
            }else{
                getTypeString();
            }
        } else if (id == ViewIds.iv_cancel) {
            cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before initView looks up views, and
        // initRecycleView must create typeAdapter before initErrorList notifies it.
        setContentView(LayoutRes2.dialog_exam_error);
        setDialogWidth();
        initView();
        initListener();
        initRecycleView();
        initErrorList();
    }

    private void initErrorList() {
        // Both arrays are paired by index. types must be at least as long as contets, or the loop
        // throws ArrayIndexOutOfBoundsException.
        String[] contets  = context.getResources().getStringArray(LayoutRes.errorContent);
        String[] types  = context.getResources().getStringArray(LayoutRes.errorType);
        for(int i=0;i<contets.length;i++){
            WrongTypeEntity entity = new WrongTypeEntity();
            entity.setWrongTypeValue(contets[i]);
            entity.setWrongTypeCode(types[i]);
            wrongTypes.add(entity);
        }
        // One flag per entry. Index i matches adapter position i and wrongTypes.get(i), so the
        // list must not change after this.
        flags = new boolean[wrongTypes.size()];
        typeAdapter.notifyDataSetChanged();

    }

    /**
     * Joins the ticked codes with a trailing comma. For example, codes "A" and "C" ticked gives
     * "A,C,"; nothing ticked gives "".
     */
    private void getTypeString(){
        StringBuilder userChoose = new StringBuilder();
        for(int i=0;i<flags.length;i++){
            if(flags[i]){
                userChoose.append(wrongTypes.get(i).getWrongTypeCode()).append(",");
            }
        }
        errorLabels = userChoose.toString();
        saveUserInputedError();
    }

    /**
     * Location 0 gives a full-width panel 400dp tall at the bottom; otherwise the panel is 237dp
     * wide and full height on the right. Both use the same animation.
     */
    public void setDialogWidth(){
        Window window = getWindow();
        WindowManager.LayoutParams windowLP = window.getAttributes();
        if(windowLP!=null){
            if(mLocation==0){
                window.setWindowAnimations(StyleRes2.rightInRightOut);
                window.setGravity(Gravity.BOTTOM);
                windowLP.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowLP.height = (int)DensityUtils.dpToPx(context,400f);
                window.setAttributes(windowLP);
            }else{
                window.setWindowAnimations(StyleRes2.rightInRightOut);
                window.setGravity(Gravity.RIGHT);
                windowLP.width = (int)DensityUtils.dpToPx(context,237f);
                windowLP.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(windowLP);
            }

        }

    }

    class SpacingDecoration extends RecyclerView.ItemDecoration{

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the bottom edge gets spacing (11dp), so grid cells have no horizontal gap.
            outRect.bottom = (int)DensityUtils.dpToPx(context,11f);
        }
    }

    class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeViewHolder>{

        @Override
        public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(LayoutRes2.new_exam_error_type_item, parent, false);
            return new TypeViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final TypeViewHolder holder, final int position) {
            String type = wrongTypes.get(position).getWrongTypeValue();
            // The tag holds the bound position; the checked-change listener reads
            // getAdapterPosition instead.
            holder.checkBox.setTag(position);
            holder.checkBox.setText(type);
        }

        @Override
        public int getItemCount() {
            return wrongTypes.size();
        }

        class TypeViewHolder extends RecyclerView.ViewHolder {

            CheckBox checkBox;

            public TypeViewHolder(@NonNull View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(ViewIds.cb_mistak_type);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // getAdapterPosition returns -1 (NO_POSITION) while the item is unbound or
                        // pending. The range check ignores that, so flags is never indexed outside
                        // its length.
                        int position = getAdapterPosition();
                        if ((position >= 0) && (position <= (flags.length - 1))) {
                            flags[position] = isChecked;
                            if (isChecked){
                                checkBox.setTextColor(ContextCompat.getColor(getAdapter().getDialog().context,
                                        ColorRes2.color_value_ee1c1c));
                            }else{
                                checkBox.setTextColor(ContextCompat.getColor(getAdapter().getDialog().context,
                                        ColorRes2.color_value_323232));
                            }

                            // Submit stays enabled only while at least one type is ticked.
                            if(allUnchecked(getDialog().flags)){
                                setSubmitEnabled(false);
                            }else{
                                setSubmitEnabled(true);
                            }
                        }
                    }
                });
            }
        }

        /**
         * Returns true for an empty array.
         */
        private boolean allUnchecked(boolean[] flags){
            for(int i=0;i<flags.length;i++){
                if(flags[i]){
                    return false;
                }
            }
            return true;
        }

        private TypeAdapter getAdapter(){
            return TypeAdapter.this;
        }

        private ExamErrorDialog getDialog(){
            return  ExamErrorDialog.this;
        }
    }

    /**
     * Enabled state and background always change together, so the look matches whether the button
     * is clickable.
     */
    private void setSubmitEnabled(boolean isEnable){
        if (isEnable){
            btnMistakSubmit.setEnabled(true);
            btnMistakSubmit.setBackgroundResource(DrawableRes2.dialog_submit_btn_enable_bg);
        }else{
            btnMistakSubmit.setEnabled(false);
            btnMistakSubmit.setBackgroundResource(DrawableRes2.dialog_submit_btn_bg);
        }
    }

}
