/*
 * Shows the impression itself at the top of the detail page: author avatar and badge, grade, text,
 * comment and praise counts, star score and creation date, plus a praise toggle. setEntity fills
 * every view and attaches the avatar and thumb listeners. togglePraise updates the entity and
 * views at once, and sendPraise posts the change, calling revertPraise to undo it if the request
 * fails. isThumbing stops a second tap from starting another request until the callback returns.
 */
package com.app.bbs.user.impression;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.StringResourceIds;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.ImpressionByIdEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

public class ImpressionDetailHeaderView extends FrameLayout {
    private Context context;
    /**
     * Package-visible so that the generated binding class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    SimpleDraweeView avater;
    ImageView identity;
    ImageView shareImage;
    TextView name;
    TextView grade;
    TextView gradeName;
    TextView modifyTime;
    TextView msgCount;
    TextView shareCount;
    StarsView starsView;
    TextView content;
    private boolean isThumbing;
    /**
     * Set by togglePraise to the entity being toggled.
     */
    private ImpressionByIdEntity praisingEntity;
    public ImpressionDetailHeaderView(@NonNull Context context) {
        super(context);
        this.context = context;
        // The layout is inflated detached, its views are bound to the fields, and it is then added
        // as this frame's only child.
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.impression_item,null);
        ButterKnife.bind(this,view);
        addView(view);
    }

    public void setEntity(final ImpressionByIdEntity entity){
        // A null entity leaves the views as they were.
        if (entity == null)return;
        avater.setImageURI(AccountUtils.buildUserUrl(entity.getUserId()));
        // 1 shows the VIP icon and 2 the teacher icon, and teachers also have the grade hidden.
        int isVip = entity.getIsVip();
        if (isVip == 1){
            identity.setImageResource(DrawableIds.sunland_vip);
            identity.setVisibility(View.VISIBLE);
        }else if (isVip == 2){
            identity.setImageResource(DrawableIds.teacher);
            identity.setVisibility(View.VISIBLE);
        }else{
            identity.setVisibility(View.GONE);
        }
        if (isVip == 2){
            grade.setVisibility(View.GONE);
        }else{
            grade.setVisibility(View.VISIBLE);
        }
        content.setText(entity.getContent());
        msgCount.setText(entity.getCommentNumber()+"");
        name.setText(entity.getUserNickname());
        // Same bands as the comment rows: 5 or less is low, 6 to 10 is mid, and above 10 is high.
        if (entity.getGradeCode() <= 5){
            grade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_low);
        }else if (entity.getGradeCode() > 5 && entity.getGradeCode() <= 10){
            grade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_mid);
        }else{
            grade.setBackgroundResource(DrawableIds.item_section_info_post_user_background_grade_high);
        }
        grade.setText(this.context.getString(StringResourceIds.mine_grade_code,"" + entity.getGradeCode()));
        msgCount.setText(entity.getCommentNumber() + "");
        // A zero count shows the label text instead of 0.
        if (entity.getPraiseNumber() > 0) {
            shareCount.setText("" + entity.getPraiseNumber());
        }else {
            shareCount.setText("赞");
        }
        starsView.setScore(entity.getScore());
        if (entity.getHasPraisedImpres() == 1) {
            shareImage.setImageResource(DrawableIds.post_more_thumb_up_clicking);
        }else{
            shareImage.setImageResource(DrawableIds.post_more_thumb_up_unclick);
        }
        avater.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openUserProfile(entity.getUserId());
            }
        });
        shareImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePraise(entity);
            }
        });
        modifyTime.setText(formatDate(entity.getCreateTime()));
    }

    public void setIsThumbing(boolean isThumbing) {
        this.isThumbing = isThumbing;
    }

    /**
     * Parsing with the same pattern used for formatting keeps only the leading date part of the
     * text, because parse stops at the end of the pattern and ignores what follows, such as a
     * time. Text that does not start with a date gives an empty string.
     */
    private String formatDate(String time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(time);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
    private void togglePraise(ImpressionByIdEntity entity){
        if (isThumbing) return;
        setIsThumbing(true);
        praisingEntity = entity;
        // Praising adds one and sends praiseType 0. Unpraising subtracts one and sends praiseType
        // 1, showing the label instead of 0 when the count was 1.
        if (entity.getHasPraisedImpres() == 0){
            entity.setHasPraisedImpres(1);
            entity.setPraiseNumber(entity.getPraiseNumber() + 1);
            shareImage.setImageResource(DrawableIds.post_more_thumb_up_clicking);
            shareCount.setText(String.valueOf(entity.getPraiseNumber()));
            sendPraise(entity.getId(),0,entity.getUserId());
        }else if(entity.getHasPraisedImpres() == 1){
            entity.setHasPraisedImpres(0);
            shareImage.setImageResource(DrawableIds.post_more_thumb_up_unclick);
            if (entity.getPraiseNumber() == 1){
                entity.setPraiseNumber(0);
                shareCount.setText("赞");
            }else{
                entity.setPraiseNumber(entity.getPraiseNumber() - 1);
                shareCount.setText(String.valueOf(entity.getPraiseNumber()));
            }
            sendPraise(entity.getId(),1,entity.getUserId());
        }
    }
    /**
     * Undoes the change for the given request type: after a failed praise (0) the entity is
     * unpraised and one lower, and after a failed unpraise (1) it is praised and one higher. For
     * example, an unpraise from 1 left 0, and the revert brings back 1.
     */
    private void revertPraise(ImpressionByIdEntity entity, int type){
        if (entity == null) return;
        if (type == 0){
            entity.setHasPraisedImpres(0);
            entity.setPraiseNumber(entity.getPraiseNumber() - 1);
            shareImage.setImageResource(DrawableIds.post_more_thumb_up_unclick);
        }else{
            entity.setHasPraisedImpres(1);
            entity.setPraiseNumber(entity.getPraiseNumber() + 1);
            shareImage.setImageResource(DrawableIds.post_more_thumb_up_clicking);
        }
        shareCount.setText(entity.getPraiseNumber() > 0 ? String.valueOf(entity.getPraiseNumber()) : "赞");
    }
    private void sendPraise(int id,final int type,int userId){
        // Captured before the request, so the error callback restores the entity that was toggled.
        final ImpressionByIdEntity praised = praisingEntity;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.IMPRESSION_PRAISE_URL);
        builder.putValue("userId", AccountUtils.getUserId(context));
        builder.putIntString("id",id);
        builder.putIntString("praiseType",type);
        builder.putIntString("bePraiseUserId",userId);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onResponse( JSONObject response, int id) {

                String message = "praiseByd: "+response;
                // Success only releases the guard; the change already shown stays.
                setIsThumbing(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                super.onError(call, e, id);
                revertPraise(praised, type);
                setIsThumbing(false);
            }
        });
    }
}
