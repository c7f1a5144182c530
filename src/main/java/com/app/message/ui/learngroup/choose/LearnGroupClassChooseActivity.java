/*
 * Runs a two-step picker in which the user first chooses a package and then one of that package's
 * subjects. Both lists come from the same endpoint, told apart by operateFlag, and one adapter
 * swaps between them. When only one package comes back, the package step is skipped and
 * packageMode is cleared, so pressing back leaves the screen instead of returning to packages. The
 * chosen subject goes to onSubjectChosen, which by default returns it to the caller as a result.
 * The first visit also shows a one-time guide dialog.
 */
package com.app.message.ui.learngroup.choose;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.widget.IMGuideDialog;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

@Route(path = "/message/LearnGroupClassChooseActivity")
public class LearnGroupClassChooseActivity extends BaseActivity implements LearnGroupClassChooseAdapter.OnItemSelectListener {

    private TextView titleView;
    private RecyclerView recyclerView;
    private LearnGroupClassChooseAdapter adapter;

    /**
     * The last parsed package list, kept so that pressing back from the subject step can show
     * packages again without a new request.
     */
    private List<PackageModule> packageList;

    /**
     * True while a package step exists to return to. It is set false when the server returns
     * exactly one package.
     */
    private boolean packageMode = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_learn_group_class_choose);

        findViewById(MessageViewIds.back).setOnClickListener(v -> onBackPressed());

        titleView = (TextView) findViewById(MessageViewIds.title);
        recyclerView = (RecyclerView) findViewById(MessageViewIds.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new LearnGroupClassChooseAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // The request is asynchronous, so the list and the empty view are only updated later, in
        // the callback.
        loadPackages();

        showGuideDialog();
    }

    private void loadPackages() {
        titleView.setText("选择项目");
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.memberLoadCallback);
        builder.putValue("userId", AccountUtils.getUserId(this));
        // Flag "1" asks for the package list, which is read from the packageList key of the
        // response.
        builder.putValue("operateFlag", "1");
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                showEmptyView();
            }

            @Override
            public void onResponse(JSONObject json, int id) {
                // A null body or an empty packageList is handled as an error with null call and
                // exception, so "no data" and a failed request both end in the empty view.
                if (json == null) {
                    onError(null, null, id);
                    return;
                }
                JSONArray arr = json.optJSONArray("packageList");
                if (arr == null || arr.length() == 0) {
                    onError(null, null, id);
                    return;
                }
                packageList = PackageModule.parseList(arr);
                // With three packages, the package list is shown. With one package, its subjects
                // are loaded at once and no package row is ever shown. parseList cannot return
                // null here because arr is non-empty.
                if (packageList.size() > 1) {
                    packageMode = true;
                    adapter.setPackages(packageList);
                    hideEmptyView();
                } else {
                    // With a single package, go straight to its subjects
                    packageMode = false;
                    loadSubjects(packageList.get(0).getPackageId());
                }
            }
        });
    }

    private void loadSubjects(int packageId) {
        titleView.setText("选择科目");
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.memberLoadCallback);
        builder.putValue("userId", AccountUtils.getUserId(this));
        // Flag 2, together with packageId, asks for that package's subjects, which are read from
        // the subjectList key.
        builder.putIntString("operateFlag", 2);
        builder.putIntString("packageId", packageId);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // setSubjects(null) clears the rows and still switches the adapter to subject
                // mode, so back can still return to packages when packageMode is true.
                adapter.setSubjects(null);
                showEmptyView();
            }

            @Override
            public void onResponse(JSONObject json, int id) {
                ((TextView) findViewById(MessageViewIds.title)).setText("选择科目");
                if (json == null) {
                    onError(null, null, id);
                    return;
                }
                JSONArray arr = json.optJSONArray("subjectList");
                if (arr == null || arr.length() == 0) {
                    onError(null, null, id);
                    return;
                }
                List<SubjectModule> subjects = SubjectModule.parseList(arr);
                adapter.setSubjects(subjects);
                hideEmptyView();
            }
        });
    }

    /**
     * Default result handling: the subject travels as a Parcelable extra with RESULT_OK, and the
     * activity closes. Subclasses override this to act differently.
     */
    protected void onSubjectChosen(SubjectModule subject) {
        Intent intent = new Intent();
        intent.putExtra("subject", subject);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPackageSelected(PackageModule pack) {
        // The adapter stays in package mode until the subject response or error arrives, because
        // only setSubjects changes its mode.
        loadSubjects(pack.getPackageId());
    }

    @Override
    public void onSubjectSelected(SubjectModule subject) {
        onSubjectChosen(subject);
    }

    private void showEmptyView() {
        findViewById(MessageViewIds.l_empty).setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        findViewById(MessageViewIds.l_empty).setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back only steps from subjects to packages when a package step exists. In every other
        // case it closes the activity as usual.
        if (packageMode && adapter != null && adapter.getViewMode() == LearnGroupClassChooseAdapter.MODE_SUBJECT) {
            adapter.setPackages(packageList);
            hideEmptyView();
            ((TextView) findViewById(MessageViewIds.title)).setText("选择项目");
            return;
        }
        super.onBackPressed();
    }


    private void showGuideDialog() {
        // The flag is cleared before showing the dialog, so the guide appears at most once even if
        // show fails.
        boolean show = AccountUtils.isShowGroupV8Guide(this);
        if (show) {
            AccountUtils.setShowGroupV8Guide(this, false);
            DialogFragment dialog = IMGuideDialog.newInstance(new int[]{
                    DrawableRes2.ic_guide_group_v8
            });
            // Showing a DialogFragment can throw, for example after the state has been saved, so a
            // failure is logged rather than crashing the screen.
            try {
                dialog.show(getFragmentManager(), "group-v8-GuideDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
