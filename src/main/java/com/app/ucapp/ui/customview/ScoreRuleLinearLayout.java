package com.app.ucapp.ui.customview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrovel.app.R;

/**
 * One row of the upgrade rules: the rule, the experience it gives and its limit; a striped row is
 * tinted by its kind of rule.
 */
public class ScoreRuleLinearLayout extends LinearLayout {
    private final TextView ruleName;
    private final TextView experience;
    private final TextView maxExperience;

    public ScoreRuleLinearLayout(Context context) {
        super(context);
        inflate(context, R.layout.score_rule_item, this);
        ruleName = findViewById(R.id.tv_rule_name);
        experience = findViewById(R.id.tv_rule_experience);
        maxExperience = findViewById(R.id.tv_rule_max_experience);
    }

    public void setRuleName(String name) {
        ruleName.setText(name);
    }

    public void setExperience(String value) {
        experience.setText(value);
    }

    public void setMaxExperience(String value) {
        maxExperience.setText(value);
    }

    /** The stripe colour of the rule's kind. */
    public void setBackground(String ruleType) {
        switch (ruleType) {
            case "RT_COURSE":
                setBackgroundResource(R.color.color_value_fdb829);
                break;
            case "RT_TIKU":
                setBackgroundResource(R.color.color_value_ff9865);
                break;
            default:
                setBackgroundResource(R.color.color_value_fafafa);
                break;
        }
    }
}
