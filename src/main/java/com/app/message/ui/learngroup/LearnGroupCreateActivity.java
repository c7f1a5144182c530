/*
 * Collects an avatar, subject, name and description for a new learning group and posts them to
 * create it. Subject, name and description come back from child screens through onActivityResult,
 * keyed by the three request codes. The avatar goes through ImageChooseDialogFragment and
 * ImageUploadManager, whose UploadCallback reports back into onAvatarUploaded or
 * hideAvatarProgress. Submit runs checkInput and then the create request; a positive groupId opens
 * the group detail screen and closes this one. onCreate must build imageChooseDialog before any
 * avatar click or unmatched result arrives.
 */
package com.app.message.ui.learngroup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.message.ImageChooseDialogFragment;
import com.app.message.MessageViewIds;
import com.app.message.im.manager.ImageUploadManager;
import com.app.message.im.modules.image.ImageUploadTask;
import com.app.message.LayoutRes;
import com.app.message.ui.chat.group.GroupDetailActivity;
import com.app.message.ui.learngroup.choose.SubjectModule;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;

import okhttp3.Call;

import org.json.JSONObject;

@Route(path = "/message/LearnGroupCreateActivity")

public class LearnGroupCreateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Form state, written by onActivityResult and onAvatarUploaded and read by checkInput and the
     * submit request.
     */
    private SubjectModule subject = null;
    private String groupName = null;
    private String groupDesp = null;
    private String groupAvatarUrl = null;

    /**
     * Tell the three child-screen results apart; any other code falls through to the image
     * chooser, so a new child screen needs its own code and branch.
     */
    private static int subjectRequestCode = 101;
    private static int nameRequestCode = 102;
    private static int despRequestCode = 103;

    private SimpleDraweeView avatarView;
    private TextView subjectView;
    private TextView nameView;
    private TextView despView;
    private ProgressBar avatarProgress;

    private ImageChooseDialogFragment imageChooseDialog = null;

    /**
     * Checks avatar, subject, name, then description, and stops at the first missing one, so at
     * most one toast appears per tap. TextUtils.isEmpty treats null and "" alike. Description
     * starts with a default from onCreate, so it only fails after an editor result gives empty or
     * absent text.
     */
    private boolean checkInput(){
        if(TextUtils.isEmpty(groupAvatarUrl)){
            ToastUtils.showShort(this,"请上传小组头像");
            return false;
        }
        if(subject==null){
            ToastUtils.showShort(this,"请选择小组科目");
            return false;
        }
        if(TextUtils.isEmpty(groupName)){
            ToastUtils.showShort(this,"请填写小组名称");
            return false;
        }
        if(TextUtils.isEmpty(groupDesp)){
            ToastUtils.showShort(this,"请填写小组简介");
            return false;
        }
        return true;
    }
    private void bindClickListeners(){
        findViewById(MessageViewIds.btn_submit).setOnClickListener(this);
        findViewById(MessageViewIds.rl_avatar).setOnClickListener(this);
        findViewById(MessageViewIds.rl_subject).setOnClickListener(this);
        findViewById(MessageViewIds.rl_name).setOnClickListener(this);
        findViewById(MessageViewIds.rl_desp).setOnClickListener(this);
    }

    private void initViews(){
        avatarView = findViewById(MessageViewIds.im_avatar);
        subjectView = findViewById(MessageViewIds.tv_subject);
        nameView = findViewById(MessageViewIds.tv_name);
        despView = findViewById(MessageViewIds.tv_desp);

        avatarProgress = findViewById(MessageViewIds.bar_avatar_uploading);
    }

    /**
     * Called by UploadCallback when an upload fails, so the spinner does not stay up.
     */
    public void hideAvatarProgress(){
        avatarProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //带有结果的请求
        if(requestCode == subjectRequestCode){
            if(resultCode == RESULT_OK && data != null){
                subject = data.getParcelableExtra("subject");
                if(subject!=null && !TextUtils.isEmpty(subject.getSubjectName())){
                    subjectView.setText(subject.getSubjectName());
                }else{
                    subjectView.setText("");
                }
            }
        }else if(requestCode == nameRequestCode){
            if(resultCode == RESULT_OK && data != null){
                groupName = data.getStringExtra("text");
                nameView.setText(groupName);
            }
        }else if(requestCode == despRequestCode){
            if(resultCode == RESULT_OK && data != null){
                groupDesp = data.getStringExtra("text");
                despView.setText(groupDesp);
            }
        }else {
            // Codes not handled above belong to the image chooser dialog, which started its own
            // picks; this relies on onCreate having created it.
            imageChooseDialog.handleActivityResult(requestCode, resultCode, data, this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id== MessageViewIds.btn_submit){
            if(checkInput()){
                // Account identity from AccountUtils is sent with the form fields; checkInput has
                // already made subject non-null.
                PostBuilder builder = RequestFactory.newPost();
                builder.setUrl(ApiUrls.CREATE_LEARN_GROUP);
                builder.putValue("imUserId", AccountUtils.getUserImId(this));
                builder.putValue("userId", AccountUtils.getUserId(this));
                builder.putValue("nickName", AccountUtils.getNickName(this));
                builder.putValue("groupName", groupName);
                builder.putValue("groupPortrait", groupAvatarUrl);
                builder.putValue("groupDesp", groupDesp);
                builder.putValue("subjectId", subject.getSubjectId());
                builder.putValue("subjectName", subject.getSubjectName());
                builder.build().execute(new JsonObjectCallback(){
                    @Override
                    public void onResponse(JSONObject json, int errorNo) {
                        if(json == null){
                            onError((Call) null, (Exception)null, errorNo);
                            return;
                        }
                        // A missing groupId defaults to 0, so nothing happens and the form stays
                        // open; {"groupId":57} opens group 57 and finishes.
                        int groupId = json.optInt("groupId", 0);
                        if(groupId>0) {
                            GroupDetailActivity.startFromHome(LearnGroupCreateActivity.this, groupId, 100, null, false);
                            finish();
                        }
                        return;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
            }
        }else if(id== MessageViewIds.rl_avatar){//修改头像
            imageChooseDialog.show(getSupportFragmentManager(), "imageChoose");
        }else if(id== MessageViewIds.rl_subject){//修改科目
            // The current label is passed as oldTxt, which each editor reads in readIntentExtras
            // and returns under "text".
            ARouter.getInstance().build("/message/LearnGroupClassChooseActivity").navigation(this, subjectRequestCode);
        }else if(id== MessageViewIds.rl_name){//修改名称
            ARouter.getInstance().build("/message/LearnGroupNameEditTextActivity")
                    .withString("oldTxt",nameView.getText().toString())
                    .navigation(this, nameRequestCode);
        }else if(id== MessageViewIds.rl_desp){//修改简介
            ARouter.getInstance().build("/message/LearnGroupDespEditTextActivity")
                    .withString("oldTxt",despView.getText().toString())
                    .navigation(this, despRequestCode);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_learn_group_create);

        // Set before initViews so the description check passes without editing; the editor then
        // receives this text as oldTxt.
        groupDesp = "暂无简介内容，耐心等待组长的更新吧";
        despView = (TextView)findViewById(MessageViewIds.tv_desp);
        despView.setText(groupDesp);

        findViewById(MessageViewIds.back).setOnClickListener(v -> {
            onBackPressed();
        });
        initViews();
        bindClickListeners();

        imageChooseDialog = new ImageChooseDialogFragment();
        // onPathChosen shows the spinner and queues the upload with an UploadCallback bound to
        // this activity.
        imageChooseDialog.setResultHandler(new ImageChooseDialogFragment.ImageResultHandler(this,new ImageChooseDialogFragment.OnImagePathListener(){

            @Override
            public void onPathChosen(String path) {
                avatarProgress.setVisibility(View.VISIBLE);
                ImageUploadManager.getInstance().addUploadTask(new ImageUploadTask(path, new UploadCallback(LearnGroupCreateActivity.this)));
            }
        },1));
    }

    /**
     * The only place groupAvatarUrl is set; the real URL is both stored for submit and shown.
     */
    public void onAvatarUploaded(ImageLinkEntity linkEntity) {
        groupAvatarUrl = linkEntity.getRealUrl();
        avatarView.setImageURI(linkEntity.getRealUrl());
        avatarProgress.setVisibility(View.GONE);
    }

    /**
     * Static and holding only a weak reference, so the queued upload does not keep the activity
     * reachable; if it is gone, the result is dropped.
     */
    public static class UploadCallback implements ImageUploadTask.UploadImageCallback{
        private WeakReference<LearnGroupCreateActivity> activityRef;
        public UploadCallback(LearnGroupCreateActivity activity){
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void onUploadFailed() {
            if(activityRef.get() != null){
                activityRef.get().hideAvatarProgress();
            }
        }

        @Override
        public void onUploadSuccess(ImageLinkEntity linkEntity) {
            String log = "上传成功 url : " +  linkEntity.getLinkUrl();
            if(activityRef.get() != null){
                activityRef.get().onAvatarUploaded(linkEntity);
            }
        }
    }

}
