/*
 * Opens the admission-ticket screen for one student: the student entity and an entry mode are read
 * from the launching intent and handed, with the data binding, to AdmissionTicketAddViewModel,
 * which drives the layout. The two newIntent factories build those intents, but only the
 * six-argument one supplies ticketId, packageId and ordDetailId, and initArguments reads them only
 * when tokenFrom is 0. Leaving by system back or by the toolbar click handler logs an action
 * chosen by tokenFrom and then opens the transcript route.
 */
package com.app.course.ui.transcript;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.core.RouteNavigator;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.databinding.ActivityLayoutAdmissionTicketBinding;
import com.app.course.entity.StuInfoEntity;
import com.app.course.ui.transcript.vmodel.AdmissionTicketAddViewModel;

public class AdmissionTicketActivity extends BaseActivity {

    private Context context;
    private ActivityLayoutAdmissionTicketBinding binding;
    private AdmissionTicketAddViewModel viewModel;
    private StuInfoEntity stuInfo;
    /**
     * Entry mode: 0 reads the ticket extras and logs back presses as the personal page; any other
     * value, including the default 1 when the extra is absent, logs them as the add page.
     */
    public int tokenFrom;
    /**
     * packageId and ordDetailId stay 0 unless tokenFrom is 0, and then become -1 when their extra
     * is missing.
     */
    public int packageId;
    public int ordDetailId;
    /**
     * Stays empty unless tokenFrom is 0; then it takes the extra's value, which is null when that
     * extra is absent.
     */
    String ticketId = "";

    private void initArguments() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        stuInfo = (StuInfoEntity) intent.getSerializableExtra("StuInfoEntity");
        tokenFrom = intent.getIntExtra("tokenFrom", 1);
        if (tokenFrom == 0) {
            ticketId = intent.getStringExtra("ticketId");
            packageId = intent.getIntExtra("packageId", -1);
            ordDetailId = intent.getIntExtra("ordDetailId", -1);
        }
    }

    public static Intent newIntent(Context context, StuInfoEntity entity, int tokenFrom) {
        Intent intent = new Intent(context, AdmissionTicketActivity.class);
        intent.putExtra("StuInfoEntity", entity);
        intent.putExtra("tokenFrom", tokenFrom);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initArguments();
        // initArguments has already run, so the view model below gets parsed values; with a null
        // intent stuInfo is null and the ids keep their defaults.
        binding = DataBindingUtil.setContentView(this, LayoutRes2.activity_layout_admission_ticket);
        // The toolbar share button is hidden on this screen.
        binding.toolbarTscript.flShare.setVisibility(View.GONE);
        viewModel = new AdmissionTicketAddViewModel(this, binding, stuInfo, tokenFrom, ticketId, packageId, ordDetailId);
        binding.setVmodel(viewModel);
        binding.setHandler(new AdmissionClickHandler());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; the log and the transcript route still
        // run after it.
        super.onBackPressed();
        if (tokenFrom == 0) {
            UserActionLog.recordAction(context, "person_back", "personalpage", AccountUtils.getUserId(context));
        } else {
            UserActionLog.recordAction(context, "add_back", "addnewpage", AccountUtils.getUserId(context));
        }
        RouteNavigator.openTranscript();
    }

    private class AdmissionClickHandler implements ClickHandler {
        @Override
        public boolean canClick() {
            return false;
        }

        @Override
        public void handleClick(View view) {

        }

        @Override
        public void onClick(View view) {
            // The bound back click reuses onBackPressed, so it logs and reopens the transcript
            // exactly as system back does.
            onBackPressed();
        }
    }

    public static Intent newIntent(Context context, StuInfoEntity entity, String ticketId,
                                   int packageId, int ordDetailId, int tokenFrom) {
        Intent intent = new Intent(context, AdmissionTicketActivity.class);
        intent.putExtra("StuInfoEntity", entity);
        intent.putExtra("tokenFrom", tokenFrom);
        intent.putExtra("packageId", packageId);
        intent.putExtra("ticketId", ticketId);
        intent.putExtra("ordDetailId", ordDetailId);
        return intent;
    }
}
