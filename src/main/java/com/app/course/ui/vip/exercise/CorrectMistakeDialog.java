/*
 * A bottom-anchored dialog lets the user report a mistake in one question by ticking error types
 * and typing an optional detail. On creation it binds views, wires listeners, sets up a
 * three-column grid and fetches the list of error types. Each checkbox toggle writes into the
 * `selected` array, which runs parallel to `wrongTypeList`, and turns the submit button on or off.
 * On submit, the ticked type codes and the trimmed detail text are posted, and the dialog closes
 * whether the post succeeds or fails.
 */
package com.app.course.ui.vip.exercise;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.WrongTypeEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes;
import com.app.course.DrawableRes;
import com.app.course.LayoutRes;
import com.app.course.StringResources;
import com.app.course.ViewIds;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class CorrectMistakeDialog extends Dialog implements View.OnClickListener {
    private RecyclerView typeList;
    private EditText detailInput;
    private TextView inputCountView;
    private Button submitButton;
    private ImageView closeIcon;
    private Context context;
    /**
     * The question being reported; it is sent with the feedback and logged with each user action.
     */
    private int questionId;
    private WrongTypeAdapter adapter;
    private List<WrongTypeEntity> wrongTypeList = new ArrayList<>();
    /**
     * One flag per entry of `wrongTypeList`, same index. It is rebuilt all false whenever the list
     * is replaced, so earlier ticks are dropped.
     */
    private boolean[] selected;
    /**
     * Filled by `collectWrongTypes` just before each submit.
     */
    private String wrongTypeCodes;
    /**
     * Set in `onClick` before `collectWrongTypes` runs, because `submitFeedback` reads it.
     */
    private String detailText;


    public CorrectMistakeDialog(Context context,int themeResId, int qid) {
        super(context, themeResId);
        this.context = context;
        this.questionId = qid;
    }

    /**
     * Sends the account's user and college identity along with the question id, the joined type
     * codes and the detail text.
     */
    private void submitFeedback() {
        int collegeId = AccountUtils.getCollegeId(context);
        String collegeName = AccountUtils.getCollegeName(context);
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_uc/my_tiku/confirmWrongQuestionInfo.action");
        postBuilder.putIntString("questionId", questionId);
        postBuilder.putIntString("userId", AccountUtils.getUserIdInt(context));
        postBuilder.putValue("userName", AccountUtils.getNickName(context));
        postBuilder.putIntString("collegeId",collegeId);
        postBuilder.putValue("collegeName",collegeName);
        postBuilder.putValue("wrongTypes", wrongTypeCodes);
        postBuilder.putValue("wrongContent", detailText);
        // Both outcomes call `cancel()`, so the dialog closes either way; only a successful
        // response shows the thank-you toast.
        postBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                cancel();
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                String message = "onResponse: " + jsonObject;
                ToastUtils.showShort(context, "感谢您的反馈，我们会尽快处理问题");
                cancel();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id ==ViewIds.btn_mistak_submit) {
            UserActionLog.recordAction(context,"click_submit","Wrongpage", questionId);
            // Leading and trailing whitespace is trimmed, so input made only of spaces is sent as
            // empty text.
            detailText=detailInput.getText().toString().trim();
            // The emoji check runs only when there is text; empty detail is allowed and goes on to
            // submit.
            if (!TextUtils.isEmpty(detailText) && DensityUtils.containsEmoji(detailText)) {
                ToastUtils.showShort(context, context.getString(StringResources.no_support_emoji));
                return;
            }
            // Collecting the codes also starts the network submit.
            collectWrongTypes();

        } else if (id == ViewIds.iv_cancel) {
            cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_correct_mistak);
        setCancelable(false); // 设置对话框不可取消
        // Anchors the window to the screen bottom and stretches it to full width.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // Order matters here: listeners and the grid use the views bound here, and the load's
        // response calls `refreshAdapter`, which needs the adapter created in `setupRecyclerView`.
        bindViews();
        setupListeners();
        setupRecyclerView();
        loadWrongTypes();
    }

    private void refreshAdapter(){
        // A fresh array sized to the new list keeps index lookups in the checkbox listener in
        // range.
        selected=new boolean[wrongTypeList.size()];
        adapter.notifyDataSetChanged();
    }
    /**
     * Joins the codes of the ticked types, each followed by a comma. For example, ticking types
     * with codes A and C gives "A,C," with a trailing comma.
     */
    private void collectWrongTypes() {
        StringBuilder types=new StringBuilder();
        for(int i=0;i<selected.length;i++){
            if(selected[i]){
                types.append(wrongTypeList.get(i).getWrongTypeCode());
                types.append(",");
            }
        }
        wrongTypeCodes=types.toString();
        submitFeedback();
    }
    private void bindViews() {
        typeList = (RecyclerView) findViewById(ViewIds.mistak_type_list);
        detailInput = (EditText) findViewById(ViewIds.et_mistak_detail);
        inputCountView = (TextView) findViewById(ViewIds.tv_input_num);
        submitButton = (Button) findViewById(ViewIds.btn_mistak_submit);
        closeIcon = (ImageView) findViewById(ViewIds.iv_cancel);
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        typeList.setLayoutManager(layoutManager);
        adapter = new WrongTypeAdapter();
        typeList.setAdapter(adapter);
        typeList.addItemDecoration(new SpacingDecoration());
    }

    private void setupListeners() {
        submitButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        // The first time the input gains focus, it grows to 160dp and the remaining-character
        // counter appears. Nothing shrinks it back when focus is lost.
        detailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    detailInput.setHeight((int) DensityUtils.dpToPx(context, 160f));
                    inputCountView.setVisibility(View.VISIBLE);
                }
            }
        });
        detailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many of 100 characters remain, clamped at zero. For example, 30
                // characters shows "70" and 120 characters shows "0". The counter does not limit
                // the input itself.
                if ((s == null || s.length() > 100)) {
                    inputCountView.setText("0");
                } else {
                    inputCountView.setText(String.valueOf(100 - s.length()));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Fetches the error types offered as checkboxes.
     */
    private void loadWrongTypes(){
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_uc/my_tiku/retrieveWrongTypeList.action");
        postBuilder.putValue("", "");
        postBuilder.build().execute(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(JSONArray jsonArray, int id) {
                String message = "onResponse: " + jsonArray;
                // A null or empty reply leaves the current list and selections untouched.
                if(jsonArray==null ||jsonArray.length()==0){
                    return;
                }
                // Replaces the list object, which the adapter reads directly, then resets the
                // selections to match.
                wrongTypeList=WrongTypeEntity.parseJSONArray(jsonArray);
                refreshAdapter();
            }
        });

    }

    /**
     * Changes the background drawable together with the enabled state, so the button's look
     * follows whether it can be pressed.
     */
    private void setSubmitEnabled(boolean canSubmit) {
        if (canSubmit) {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(DrawableRes.dialog_submit_btn_enable_bg);
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(DrawableRes.dialog_submit_btn_bg);

        }
    }

    /**
     * Shows one checkbox per error type and keeps `selected` in step with the checkboxes.
     */
    class WrongTypeAdapter extends RecyclerView.Adapter<WrongTypeAdapter.WrongTypeViewHolder> {

        @Override
        public int getItemCount() {
            return wrongTypeList.size();
        }

        @Override
        public void onBindViewHolder(WrongTypeViewHolder holder, final int position) {
            String type = wrongTypeList.get(position).getWrongTypeValue();
            // The tag records the bound position on the checkbox; the change listener reads the
            // position from the holder instead.
            holder.checkBox.setTag(position);
            holder.checkBox.setText(type);
        }

        @Override
        public WrongTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(LayoutRes.mistak_type_item, parent, false);
            return new WrongTypeViewHolder(view);
        }

        class WrongTypeViewHolder extends RecyclerView.ViewHolder {
            CheckBox checkBox;

            public WrongTypeViewHolder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(ViewIds.cb_mistak_type);
                // This listener is attached once per holder and works out the current position
                // each time, so it still applies after the holder is rebound to another item.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        int position=getAdapterPosition();
                        // `getAdapterPosition` returns -1 when the holder is not bound, and a
                        // stale position can fall outside a newly sized array. Either case is
                        // ignored.
                        if(position<0 || position > selected.length-1){
                            return;
                        }
                        selected[position]=b;
                        // Ticking a box logs the type code, or "-1" if the entry is null, and
                        // switches to the highlight text colour. Unticking restores the normal
                        // colour.
                        if(b){
                            WrongTypeEntity wrongTypeEntity =wrongTypeList.get(position);
                            UserActionLog.recordAction(context, "choose_mis_type", "Wrongpage", wrongTypeEntity == null ? "-1" : wrongTypeEntity.getWrongTypeCode());
                            checkBox.setTextColor(ContextCompat.getColor(getAdapter().getDialog().context, ColorRes.color_value_ee1c1c));
                        }else {
                            checkBox.setTextColor(ContextCompat.getColor(getAdapter().getDialog().context,ColorRes.color_value_323232));
                        }
                        WrongTypeAdapter adapter= getAdapter();
                        // Submit is enabled as soon as any type is ticked and disabled again once
                        // all are clear.
                        if(adapter.allUnchecked(getAdapter().getDialog().selected)){
                            setSubmitEnabled(false);
                        }else{
                            setSubmitEnabled(true);
                        }

                    }
                });
            }

            /**
             * Gives the listener the enclosing adapter, which in turn leads to the dialog's
             * context and selection array.
             */
            final WrongTypeAdapter getAdapter() {
                return WrongTypeAdapter.this;
            }
        }

        final CorrectMistakeDialog getDialog() {
            return CorrectMistakeDialog.this;
        }

        /**
         * Returns true for an empty array, so an empty list counts as nothing ticked.
         */
        private boolean allUnchecked(boolean[] array){
            for (int i=0;i<array.length;i++){
                if(array[i]){
                    return false;
                }
            }
            return true;
        }


    }

    /**
     * Adds an 11dp gap below every grid item.
     */
    class SpacingDecoration extends  RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = (int) (DensityUtils.dpToPx(context, 11f));
        }
    }
}
