/*
 * Reuses the package and subject picker, but opens the join list route with the chosen subject
 * instead of returning it as a result. This screen is not finished.
 */
package com.app.message.ui.learngroup.choose;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/message/LearnGroupClassChooseGoJoinActivity")
public class LearnGroupClassChooseGoJoinActivity extends LearnGroupClassChooseActivity {
    @Override
    protected void onSubjectChosen(SubjectModule subject) {
        ARouter.getInstance().build("/message/LearnGroupJoinListActivity").withParcelable("subject", subject).navigation();
    }
}
