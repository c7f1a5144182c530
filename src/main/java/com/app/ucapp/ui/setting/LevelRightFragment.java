/*
 * Loads the score rules for the host activity's user from the score-rule endpoint and lays them
 * out as rows in four sections (community, course, question library and portal), chosen by each
 * rule's type. onAttach keeps the host only when it is a SunlandLevelActivity, and the later steps
 * all read it, so the fragment needs that host. onCreateView binds the section views and starts
 * the request. The response is parsed into ruleEntities in a fixed type order, and the rows are
 * then built on the UI thread. A failed request only shows a toast and leaves the sections as the
 * layout defines them.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.ScoreRuleEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.utils.ToastUtils;
import com.app.ucapp.ui.customview.ScoreRuleLinearLayout;
import com.google.gson.Gson;
import com.norrovel.app.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class LevelRightFragment extends Fragment {
    private static final String TAG = LevelRightFragment.class.getSimpleName();
    TextView tvCommunity;
    LinearLayout llCommunity;
    TextView tvCourse;
    LinearLayout llCourse;
    TextView tvQuestionLib;
    LinearLayout llQuestionLib;
    TextView tvPortal;
    LinearLayout llPortal;

    private SunlandLevelActivity activity;
    private List<ScoreRuleEntity> ruleEntities = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SunlandLevelActivity) {
            activity = (SunlandLevelActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rank_right_fragment, null);
        // Fills the heading and section fields through LevelRightFragment_ViewBinding; they must
        // be set before the rows arrive, since addRuleView writes into them.
        ButterKnife.bind(this, view);
        loadScoreRules();
        return view;
    }

    /**
     * Posts the user id and hands a non-null JSON body to parseRuleList; a null body is dropped
     * without any message.
     */
    private void loadScoreRules() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/score_system/getScoreRuleList.action");
        builder.putValue("userId", activity.getUserId());

        builder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showNetworkError();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response != null) {
                    parseRuleList(response);
                }
            }
        });
    }

    private void showNetworkError() {
        // The toast goes through runOnUiThread so it is shown on the main thread whichever thread
        // delivers the error.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(activity, "网络连接错误");
            }
        });
    }

    //RT_SHEQU, RT_COURSE, RT_TIKU, RT_PORTAL
    private void parseRuleList(JSONObject response) {
        try {
            // A body without a resultMessage array throws here and lands in the catch below, so no
            // rows are built and the earlier rules stay.
            JSONArray array = response.getJSONArray("resultMessage");
            List<ScoreRuleEntity> sheQuList = new ArrayList<>();
            List<ScoreRuleEntity> courseList = new ArrayList<>();
            List<ScoreRuleEntity> tiKuList = new ArrayList<>();
            List<ScoreRuleEntity> portalList = new ArrayList<>();

            for (int i = 0; i < array.length(); i ++) {
                JSONObject item = array.getJSONObject(i);
                if (item == null) {
                    continue;
                }
                // Each item is parsed on its own and put into its type's bucket, and a type other
                // than the four is dropped. For example, items typed RT_COURSE, RT_SHEQU and
                // RT_OTHER end up as one course rule and one community rule.
                ScoreRuleEntity entity = new Gson().fromJson(item.toString(), ScoreRuleEntity.class);
                if ("RT_SHEQU".equals(entity.getRuleType())) {
                    sheQuList.add(entity);
                } else if ("RT_COURSE".equals(entity.getRuleType())) {
                    courseList.add(entity);
                } else if ("RT_TIKU".equals(entity.getRuleType())) {
                    tiKuList.add(entity);
                } else if ("RT_PORTAL".equals(entity.getRuleType())) {
                    portalList.add(entity);
                }
            }

            // The merge order matters: addRuleView stripes rows by their index in this combined
            // list. ruleEntities is cleared first, so a repeat load replaces the rules already
            // present.
            ruleEntities.clear();
            ruleEntities.addAll(sheQuList);
            ruleEntities.addAll(courseList);
            ruleEntities.addAll(tiKuList);
            ruleEntities.addAll(portalList);

            String message = "scoreRuleList: " + ruleEntities;
            // addAllRuleViews adds child views, so it is posted to the main thread rather than run
            // on the callback's thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addAllRuleViews();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addAllRuleViews() {
        // Walks the merged list in order so each row's index is its position in ruleEntities,
        // which addRuleView uses for striping.
        for (int currentIndex = 0; currentIndex < ruleEntities.size(); currentIndex ++) {
            ScoreRuleEntity entity = ruleEntities.get(currentIndex);
            addRuleView(entity, currentIndex);
        }
    }

    private void addRuleView(ScoreRuleEntity entity, int i) {
        ScoreRuleLinearLayout ruleLayout = new ScoreRuleLinearLayout(activity);
        String ruleType = entity.getRuleType();
        // Maps the type to a section number; a type outside the four leaves -1, and the row is
        // then filled but attached to no section.
        int defaultRule = -1;
        switch (ruleType) {
            case "RT_SHEQU":
                defaultRule = 0;
                break;
            case "RT_COURSE":
                defaultRule = 1;
                break;
            case "RT_TIKU":
                defaultRule = 2;
                break;
            case "RT_PORTAL":
                defaultRule = 3;
                break;
        }
        switch (defaultRule) {
            case 0:
                // The heading text is set each time a row lands in its section, so a section with
                // no rules keeps whatever text the layout gives it.
                tvCommunity.setText(activity.getString(R.string.level_rule_community));
                llCommunity.addView(ruleLayout);
                break;
            case 1:
                tvCourse.setText(activity.getString(R.string.level_rule_course));
                llCourse.addView(ruleLayout);
                break;
            case 2:
                tvQuestionLib.setText(activity.getString(R.string.level_rule_questionLib));
                llQuestionLib.addView(ruleLayout);
                break;
            case 3:
                tvPortal.setText(activity.getString(R.string.level_rule_portal));
                llPortal.addView(ruleLayout);
                break;
        }
        ruleLayout.setRuleName(entity.getRuleName());
        // When isOperation is "YES" the row shows the experience formula instead of the plain
        // experience value.
        if ("YES".equals(entity.getIsOperation())) {
            ruleLayout.setExperience(entity.getExperienceOperationFormula());
        } else {
            ruleLayout.setExperience(entity.getExperience());
        }
        ruleLayout.setMaxExperience(entity.getExperienceRemark());

        // Odd positions in the merged list get a type-based background. With two community rules
        // and one course rule, only the second community row (index 1) is striped. The course row
        // at index 2 is not, because the count runs across sections.
        if (i % 2 == 1) {
            ruleLayout.setBackground(entity.getRuleType());
        }
    }
}
