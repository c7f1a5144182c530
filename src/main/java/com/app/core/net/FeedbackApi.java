package com.app.core.net;

import android.content.Context;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.ProblemFeedback;

/**
 * Files an automatic problem report (a category code and a text) through ProblemFeedback; the answer
 * is not awaited.
 */
public class FeedbackApi {

    public static void submitProblemFeedback(Context context, String type, String content) {
        ProblemFeedback.submitProblemFeedback(context, AccountUtils.getUserIdInt(context), 0, 0, content, type, "", "", 1);
    }
}
