/*
 * Screen where the user picks a forum section, which is then returned to the caller. onCreate
 * binds the layout, creates the ViewModel shared with SectionAdapter, seeds currAlbum from the
 * injected initialAlbum, and sends two POST requests. Their JSON arrays are appended to
 * focusAlbums and allColleges, and the adapter's list callbacks redraw as each response arrives.
 * Tapping an album finishes with RESULT_OK and puts the album in the "album" extra.
 */
package com.app.bbs.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.bbs.databinding.ActivityChooseSectionBinding;
import com.app.core.IViewModel;
import com.app.core.greendao.dao.ConcernedAlbumsEntity;
import com.app.core.greendao.daoutils.ConcernedAlbumsEntityUtil;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;

import okhttp3.Call;

import org.json.JSONArray;

@Route(path = "/bbs/SectionChooseActivity")
public class SectionChooseActivity extends BaseActivity {
    private ActivityChooseSectionBinding binding;
    private SectionAdapter adapter;
    private ViewModel viewModel;

    @Autowired
    ConcernedAlbumsEntity initialAlbum;

    @Override
    protected int getActionBarLayoutId() {
        return LayoutIds.toolbar_choose_section;
    }

    @Override
    protected void onCustomViewInflated(View view) {
        view.findViewById(ViewIds.toolbar_choose_section_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_choose_section);
        viewModel = new ViewModel(this);
        super.onCreate(savedInstanceState);
        // The adapter registers its callbacks in its constructor, so it must exist before
        // currAlbum is set and before the requests start, or those first changes would not be
        // seen.
        adapter = new SectionAdapter(this, viewModel);
        adapter.setOnSectionClickListener(new SectionAdapter.OnSectionClickListener() {
            @Override
            public void onSectionSelected(ConcernedAlbumsEntity album) {
                Intent intent = new Intent();
                intent.putExtra("album", album);
                // The caller reads the chosen album from the "album" extra of this result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        if (initialAlbum != null) {
            // Setting currAlbum fires the adapter's property callback, which puts this album first
            // among the common rows.
            viewModel.currAlbum.set(initialAlbum);
        }
        viewModel.refreshData();
    }

    public class ViewModel implements IViewModel {
        /**
         * currAlbum is the album passed in by the caller, focusAlbums are the user's followed
         * sections, and allColleges is the full section list. All three are observed by
         * SectionAdapter.
         */
        public ObservableField<ConcernedAlbumsEntity> currAlbum = new ObservableField<>();
        public ObservableArrayList<ConcernedAlbumsEntity> focusAlbums = new ObservableArrayList<>();
        public ObservableArrayList<ConcernedAlbumsEntity> allColleges = new ObservableArrayList<>();
        private Context context;

        public ViewModel(Context context) {
            // Holds the application context, so requests still pending after the activity finishes
            // do not reference it.
            this.context = context.getApplicationContext();
        }

        /**
         * Posts the user id and device info, and appends the parsed array to allColleges. Nothing
         * is cleared first, so a second call adds the list again.
         */
        public void getAllSections() {
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ApiUrls.ALL_SECTIONS_URL);
            builder.addParam("userId", AccountUtils.getUserId(context));
            builder.addDeviceInfo(context);
            builder.build().execute(new JsonArrayCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Failures are only printed. The list stays as it was, and an empty list gets
                    // no title row.
                    e.printStackTrace();
                }

                @Override
                public void onResponse(JSONArray response, int id) {
                    if (response == null) return;
                    // addAll on the ObservableArrayList reports an inserted range, which the
                    // adapter handles with a rebuild.
                    allColleges.addAll(ConcernedAlbumsEntityUtil.parseFromJsonArray(response));
                }
            });
        }

        public void getMySubjects() {
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ApiUrls.MY_SUBJECTS_URL);
            builder.addParam("userId", AccountUtils.getUserId(context));
            builder.addDeviceInfo(context);
            builder.build().execute(new JsonArrayCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(JSONArray response, int id) {
                    if (response == null) return;
                    // The appended followed albums are filtered against currAlbum by the adapter
                    // when it rebuilds.
                    focusAlbums.addAll(ConcernedAlbumsEntityUtil.parseFromJsonArray(response));
                }
            });
        }

        /**
         * The two requests run independently, and their responses may arrive in either order. The
         * adapter rebuilds after each one.
         */
        public void refreshData() {
            getMySubjects();
            getAllSections();
        }
    }
}
