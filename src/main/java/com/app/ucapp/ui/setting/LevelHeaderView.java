/*
 * Shows a user's avatar, grade and experience points in a header that inflates level_header_view
 * into itself. Construction only inflates the layout and collects the views, and nothing loads
 * until setUserInfo supplies the user id. setUserInfo starts a Fresco avatar load and a signed
 * POST for the user's score account. The response callback passes gradeCode to setLevel, which
 * picks the badge background and calls setColor to draw a five-step ladder of grades centred on
 * the current one. The callback then passes the experience values to setExperience.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norrovel.app.R;

import lib.common.crypto.encrypt.EncryptUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelHeaderView extends RelativeLayout
{
    /**
     * getAvatar and getLevelInfo read this; it stays 0 until setUserInfo sets it.
     */
    private int userId;

    private Context context;
    private SimpleDraweeView avatar;
    private ImageView levelBackground;
    private TextView levelText;
    private TextView totalExpText;
    private TextView todayExpText;
    private TextView[] levelCircles;
    private View[] lineViews;

    public LevelHeaderView(Context context)
    {
        super(context);
        init(context);
    }

    public LevelHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public LevelHeaderView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Both arrays must exist before findViews fills them: six connector lines and five circles,
     * each array in the same order as its ids.
     */
    public void init(Context context)
    {
        this.context = context;
        lineViews = new View[6];
        levelCircles = new TextView[5];
        findViews();
    }

    /**
     * Starts all data loading; calling it again reloads the avatar and the level for the new id.
     */
    public void setUserInfo(int userId)
    {
        this.userId = userId;
        getAvatar();
        getLevelInfo();
    }

    private void findViews()
    {
        // Passing this as the root attaches the inflated layout to this view, so the lookups below
        // search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.level_header_view, this);
        avatar = view.findViewById(R.id.level_avatar);
        levelBackground = view.findViewById(R.id.iv_level_bg);
        levelText = view.findViewById(R.id.tv_level);
        totalExpText = view.findViewById(R.id.tv_total_exp);
        todayExpText = view.findViewById(R.id.tv_today_exp);
        lineViews[0] = view.findViewById(R.id.level_line_01);
        lineViews[1] = view.findViewById(R.id.level_line_02);
        lineViews[2] = view.findViewById(R.id.level_line_03);
        lineViews[3] = view.findViewById(R.id.level_line_04);
        lineViews[4] = view.findViewById(R.id.level_line_05);
        lineViews[5] = view.findViewById(R.id.level_line_06);
        levelCircles[0] = view.findViewById(R.id.level_circle_01);
        levelCircles[1] = view.findViewById(R.id.level_circle_02);
        levelCircles[2] = view.findViewById(R.id.level_circle_03);
        levelCircles[3] = view.findViewById(R.id.level_circle_04);
        levelCircles[4] = view.findViewById(R.id.level_circle_05);
    }

    private void getAvatar()
    {
        String avatarUrl = AccountUtils.buildUserUrl(userId);
        // The avatar is decoded at 60dp square, converted to pixels for the screen density, so a
        // larger source image is scaled down before display.
        int size = (int) DensityUtils.dip2px(context, 60);

        com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(avatarUrl));
        requestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(size, size));
        requestBuilder.setProgressiveRenderingEnabled(true);
        com.facebook.imagepipeline.request.ImageRequest request = requestBuilder.build();
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        controllerBuilder.setImageRequest(request);
        com.facebook.drawee.interfaces.DraweeController controller = controllerBuilder.build();
        avatar.setController(controller);
    }

    private void getLevelInfo()
    {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/score_system/getUserCurrentAccount.action");
        // The request carries the user id plus encryptStr, which is EncryptUtils.encrypt applied
        // to the same id followed by a fixed suffix.
        builder.putIntString("userId", userId);
        String originStr = userId + "ENCRYPT_SALT_PLACEHOLDER";
        String encryptStr = EncryptUtils.encrypt(originStr);
        builder.putValue("encryptStr", encryptStr);
        builder.build().execute(new JsonObjectCallback()
        {
            @Override
            public void onResponse(JSONObject response, int id)
            {
                String message = "onResponse: " + response;
                // A null or empty response leaves the header unchanged. totalExperience and
                // gradeCode are required: if either is missing or has the wrong type, the
                // JSONException skips both setLevel and setExperience. A missing todayExperience
                // just counts as 0.
                if (response != null && response.length() >= 1)
                {
                    try
                    {
                        double totalExperience = response.getDouble("totalExperience");
                        double todayExperience = 0;
                        if (response.has("todayExperience"))
                        {
                            todayExperience = response.getDouble("todayExperience");
                        }
                        String gradeCode = response.getString("gradeCode");
                        setLevel(gradeCode);
                        setExperience(totalExperience, todayExperience);
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id)
            {
                String message = "onError: " + e.getMessage();
            }
        });
    }

    /**
     * The grade text shows the code as received. If the code is not an integer, the text is
     * replaced with grade 0 and level stays 0. Levels up to 5, including negative ones, use
     * new_level_01, 6 to 10 use new_level_02, and anything above 10 uses new_level_03; for
     * example, "7" selects new_level_02.
     */
    private void setLevel(String code)
    {
        levelText.setText(context.getString(R.string.mine_grade_code, code));
        int level = 0;
        try
        {
            level = Integer.parseInt(code);
        } catch (NumberFormatException e)
        {
            e.printStackTrace();
            levelText.setText(context.getString(R.string.mine_grade_code, 0+""));
        }
        if (level <= 5)
        {
            levelBackground.setBackgroundResource(R.drawable.new_level_01);
        } else if (level <= 10)
        {
            levelBackground.setBackgroundResource(R.drawable.new_level_02);
        } else
        {
            levelBackground.setBackgroundResource(R.drawable.new_level_03);
        }
        setColor(level);
    }

    /**
     * Circle i shows level - 2 + i, so level 7 gives 5, 6, 7, 8, 9 with the current grade in the
     * middle circle. Each circle and the line at the same index take their tier's look: 0-5 blue,
     * 6-10 yellow, 11-15 red. A number outside 0 to 15 hides both.
     */
    private void setColor(int level)
    {
        for (int i = 0; i < levelCircles.length; i++)
        {
            int showLevel = level;
            if (i == 0)
            {
                showLevel = level - 2;
            }

            if (i == 1)
            {
                showLevel = level - 1;
            }

            if (i == 2)
            {
                showLevel = level;
                if (level == 0)
                    lineViews[2].setVisibility(GONE);

                if (level == 1)
                    lineViews[1].setVisibility(GONE);

                if (level > 13)
                    lineViews[5].setVisibility(GONE);
            }

            if (i == 3)
            {
                showLevel = level + 1;
            }

            if (i == 4)
            {
                showLevel = level + 2;
            }
            levelCircles[i].setText(context.getString(R.string.level_bg_text, showLevel));

            if (showLevel >= 0 && showLevel <= 5)
            {
                levelCircles[i].setBackgroundResource(R.drawable.level_circle_blue_bg);
                lineViews[i].setBackgroundResource(R.color.color_value_6bbfff);
            } else if (showLevel > 5 && showLevel <= 10)
            {
                levelCircles[i].setBackgroundResource(R.drawable.level_circle_yellow_bg);
                lineViews[i].setBackgroundResource(R.color.color_value_fdb829);
            } else if (showLevel > 10 && showLevel <= 15)
            {
                levelCircles[i].setBackgroundResource(R.drawable.level_circle_red_bg);
                lineViews[i].setBackgroundResource(R.color.color_value_ff9865);
            } else
            {
                levelCircles[i].setVisibility(GONE);
                lineViews[i].setVisibility(GONE);
            }

            if (showLevel > level)
            {
                levelCircles[i].setBackgroundResource(R.drawable.level_circle_gray_bg);
                levelCircles[i].setTextColor(Color.parseColor("#999999"));
                lineViews[i].setBackgroundColor(Color.parseColor("#DFDFDF"));
                lineViews[5].setBackgroundColor(Color.parseColor("#DFDFDF"));
            }
        }

    }

    private void setExperience(double totalExperience, double todayExperience)
    {
        // The cast to int truncates, so 12.9 shows as 12.
        totalExpText.setText(context.getString(R.string.level_total_exp, (int)totalExperience));
        todayExpText.setText(context.getString(R.string.level_today_exp, (int)todayExperience));
    }
}
