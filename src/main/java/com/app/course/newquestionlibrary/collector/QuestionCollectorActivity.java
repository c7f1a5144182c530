/*
 * Shows a student's course packages in a horizontal strip and, for the selected package, a list of
 * terms whose subject rows open that subject's collected questions. Loading starts with a request
 * for all packages; the first one is selected, and unless it is frozen its collection info is
 * requested by its order detail id. Tapping another package clears the terms, moves the selection
 * mark, and either shows the frozen state or requests that package's info. A collection response
 * is applied only while its id still equals the ordDetailId field, and the packages, terms,
 * selectedPackageIndex and ordDetailId fields are shared by both adapters and every callback.
 */
package com.app.course.newquestionlibrary.collector;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.JsonUtils;
import com.app.course.R;
import com.app.course.entity.PackageInfoEntity;
import com.app.course.entity.QuestionCollectorEntity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path so other screens can open it by route.
 */
@Route(path = "/course/QuestionCollectorActivity")
public class QuestionCollectorActivity extends BaseActivity {

    private Context context;
    private RecyclerView packageList;
    private RecyclerView courseList;
    private PackageAdapter packageAdapter;
    private TermAdapter courseAdapter;
    /**
     * Stays null until the first non-empty package response; the package adapter counts zero items
     * while it is null.
     */
    private List<PackageInfoEntity> packages;
    /**
     * Index into packages of the package drawn with the selection mark; it starts at 0, which
     * matches the first package that loadPackages opens by default.
     */
    private int selectedPackageIndex;
    /**
     * Replaced as a whole by each collection response and possibly set to null there, so the term
     * adapter reads this field on every call instead of keeping its own list.
     */
    private List<QuestionCollectorEntity.TermListEntity> terms = new ArrayList<>();
    /**
     * Cycled by package position, so neighbouring packages get different backgrounds.
     */
    private int[] itemBackgrounds = {R.drawable.tiku_list_bg_a, R.drawable.tiku_list_bg_b, R.drawable.tiku_list_bg_c};
    /**
     * Id of the package whose collection was last requested, or of a frozen package just tapped;
     * it filters out stale responses and is passed to the detail screen.
     */
    private int ordDetailId;
    /**
     * Shares its place with courseList; showCourseList and showEmptyView make exactly one of the
     * two visible.
     */
    private SunlandNoNetworkLayout emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_collector);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        // initViews must run first, because the request callbacks started by initData use the
        // adapters and emptyView it creates.
        initViews();
        initData();
    }

    /**
     * Empties the current term list in place and refreshes the list; the null check covers a
     * response that set terms to null.
     */
    private void clearCourses() {
        if (terms != null) {
            terms.clear();
        }
        courseAdapter.notifyDataSetChanged();
    }

    private void loadPackages() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/common/queryStuAllPackages");
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.build().execute(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed package request shows the no-network state in place of the course list.
                showEmptyView(R.drawable.sunland_no_network_pic, getString(R.string.no_network_tips));
                if (e == null) {
                    return;
                }
                String errMsg = "onError: " + e.getMessage();
            }

            @Override
            public void onResponse(JSONArray jsonArray, int i) {
                // A null or empty array shows the empty tip and leaves packages and the course
                // list as they were.
                if (jsonArray == null || jsonArray.length() < 1) {
                    showEmptyView(R.drawable.sunland_empty_pic, getString(R.string.collection_empty_tips));
                    return;
                }
                //课程列表初始化
                TypeToken<List<PackageInfoEntity>> typeToken = new TypeToken<List<PackageInfoEntity>>() {
                };
                packages = JsonUtils.fromJsonList(jsonArray.toString(), typeToken);
                packageAdapter.notifyDataSetChanged();
                // The first package is the one shown selected, since selectedPackageIndex is 0 at
                // this point.
                PackageInfoEntity info = packages.get(0);
                if (info == null) return;
                // A frozen first package sends no collection request; the terms are cleared and
                // the frozen picture and tip are shown instead.
                if ("FREEZED".equals(info.getStuPackageStatus())) {
                    clearCourses();
                    showEmptyView(R.drawable.sunland_frozen_pic, getString(R.string.question_record_freezed_tips));
                    return;
                }
                showCourseList();
                loadCollectionInfo(info.getOrdDetailId());
            }
        });
    }

    /**
     * Adds a 22dp gap above the first term only; every other item keeps zero offsets.
     */
    private RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = (int) DensityUtils.dip2px(context, 22.0F);
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // The overrides draw nothing beyond the default behaviour.
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }
        };
    }

    private void showCourseList() {
        emptyView.setVisibility(View.GONE);
        courseList.setVisibility(View.VISIBLE);
    }

    private void initData() {
        loadPackages();
    }

    private void initViews() {
        // actionBarView comes from BaseActivity; the title is set only when the view is found.
        TextView actionbarTitle = (TextView) actionBarView.findViewById(R.id.actionbarTitle);
        if (actionbarTitle != null) {
            actionbarTitle.setText(getString(R.string.new_question_my_questions));
        }

        emptyView = findViewById(R.id.question_empty_view);

        packageAdapter = new PackageAdapter();
        packageList = findViewById(R.id.question_package_list);
        // Horizontal strip of packages; the terms below use a vertical layout.
        packageList.setLayoutManager(new LinearLayoutManager(QuestionCollectorActivity.this,
                LinearLayoutManager.HORIZONTAL, false));
        packageList.setAdapter(packageAdapter);

        courseAdapter = new TermAdapter();
        courseList = findViewById(R.id.question_course_list);
        courseList.setLayoutManager(new LinearLayoutManager(QuestionCollectorActivity.this));
        courseList.addItemDecoration(createItemDecoration());
        courseList.setAdapter(courseAdapter);
    }

    private void loadCollectionInfo(int ordDetailId) {
        // Stored before the request is sent, so a later request for another package overwrites it
        // and this request's response then fails the id check, e.g. tap id 5 then id 7, and the
        // response for 5 arrives with 5 != 7 and is dropped.
        this.ordDetailId = ordDetailId;
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/questionCollection/queryStuQuestionCollectionInfo");
        builder.putInt("studentId", AccountUtils.getUserIdInt(context));
        builder.putInt("ordDetailId", ordDetailId);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (e == null) {
                    return;
                }
                String errMsg = "onError: " + e.getMessage();
                showEmptyView(R.drawable.sunland_no_network_pic, getString(R.string.no_network_tips));
            }

            @Override
            public void onResponse(JSONObject jsonObject, int i) {
                // A null or empty object leaves whatever is currently shown untouched.
                if (jsonObject == null || jsonObject.length() < 1) return;
                // A response for a package that is no longer selected is ignored.
                if (ordDetailId != QuestionCollectorActivity.this.ordDetailId) return;
                QuestionCollectorEntity entity = JsonUtils.fromJson(jsonObject.toString(), QuestionCollectorEntity.class);
                // The parsed term list, which may be null, becomes the shared list that
                // TermAdapter reads.
                terms = entity.getTermList();
                if (terms == null || terms.size() == 0) {
                    // The empty picture is shown, and an empty text makes showEmptyView use its
                    // default tip.
                    showEmptyView(R.drawable.sunland_empty_pic, "");
                } else {
                    showCourseList();
                }
                // Refreshes in both branches so the list matches the new terms, including when
                // they are empty.
                courseAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showEmptyView(int resId, String content) {
        // Null or empty content falls back to one fixed default tip.
        if (content == null || content.isEmpty()) {
            emptyView.setNoNetworkTips("您暂时还没有做过题呢~");
        } else {
            emptyView.setNoNetworkTips(content);
        }
        emptyView.setVisibility(View.VISIBLE);
        courseList.setVisibility(View.GONE);
        // The retry button stays hidden in every empty state this screen shows.
        emptyView.setButtonVisible(false);
        // A value of -1 keeps the current picture; every caller here passes a drawable.
        if (resId != -1) {
            emptyView.setNoNetworkPicture(resId);
        }
    }

    class PackageAdapter extends RecyclerView.Adapter<PackageViewHolder> {

        @Override
        public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PackageViewHolder(LayoutInflater.from(context).inflate(R.layout.question_collector_package_item,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(PackageViewHolder holder, int pos) {
            // No packages yet means nothing to bind.
            if (packages == null) return;
            PackageInfoEntity item = packages.get(pos);
            if (item == null) return;
            holder.bind(item, pos);
        }

        @Override
        public int getItemCount() {
            return packages == null ? 0 : packages.size();
        }

    }

    class PackageViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView selectedView;
        private ImageView statusView;
        private View itemView;
        /**
         * position and packageInfo hold the item from the latest bind, and the click listener
         * reads them at click time, so a recycled holder acts on the item it now shows.
         */
        private int position;
        private PackageInfoEntity packageInfo;

        PackageViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.collector_item_packagename);
            selectedView = itemView.findViewById(R.id.iv_selected);
            statusView = itemView.findViewById(R.id.iv_subject_status);
            this.itemView = itemView;
        }

        void bind(PackageInfoEntity item, int pos) {
            nameView.setText(item.getPackageName());
            // Picks one of the three backgrounds by position, e.g. position 4 gives 4 % 3 = 1, the
            // second background.
            int backgroundIndex = pos % 3;
            packageInfo = item;
            position = pos;
            itemView.setBackgroundResource(itemBackgrounds[backgroundIndex]);
            String status = item.getStuPackageStatus();
            // Only the package at selectedPackageIndex shows the mark; a click refreshes the whole
            // adapter so the mark moves.
            selectedView.setVisibility(pos == selectedPackageIndex ? View.VISIBLE : View.GONE);
            // PAID hides the status badge, while FREEZED and EXPIRED show their own label image.
            if ("PAID".equals(status)) {
                statusView.setVisibility(View.GONE);
            } else if ("FREEZED".equals(status)) {
                statusView.setVisibility(View.VISIBLE);
                statusView.setImageResource(R.drawable.lable_frozen);
            } else if ("EXPIRED".equals(status)) {
                statusView.setVisibility(View.VISIBLE);
                statusView.setImageResource(R.drawable.lable_invalid);
            }
            // Listeners are set again on every bind for both the row and its name text.
            setClickListeners(itemView, nameView);
        }

        void setClickListeners(View... views) {
            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated first so the following refresh draws the mark on
                    // the tapped package.
                    selectedPackageIndex = position;
                    if (terms != null) {
                        terms.clear();
                        courseAdapter.notifyDataSetChanged();
                    }
                    packageAdapter.notifyDataSetChanged();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) packageList.getLayoutManager();
                    // scroll the selected package towards the middle of the screen
                    int offset = (int) (DensityUtils.getScreenWidth(context) / 2
                            - DensityUtils.dip2px(context, 150.0F) / 2.0F);
                    // With a 1080 px screen and 150dp equal to 450 px, offset is 540 - 225 = 315,
                    // so the tapped package is placed 315 px from the start of the strip.
                    layoutManager.scrollToPositionWithOffset(position, offset);
                    if ("FREEZED".equals(packageInfo.getStuPackageStatus())) {
                        // Setting ordDetailId without a request makes any pending response for the
                        // previously selected package fail its id check.
                        ordDetailId = packageInfo.getOrdDetailId();
                        clearCourses();
                        showEmptyView(R.drawable.sunland_frozen_pic, getString(R.string.question_record_freezed_tips));
                    } else {
                        showCourseList();
                        loadCollectionInfo(packageInfo.getOrdDetailId());
                    }
                }
            };
            for (View view : views) {
                view.setOnClickListener(l);
            }
        }
    }


    class TermAdapter extends RecyclerView.Adapter<TermViewHolder> {

        @Override
        public TermViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TermViewHolder(LayoutInflater.from(context).inflate(R.layout.question_collector_course_item,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(TermViewHolder holder, int pos) {
            // Terms can be null after a response without a term list, so binding stops there.
            if (terms == null) return;
            QuestionCollectorEntity.TermListEntity item = terms.get(pos);
            if (item == null) return;
            holder.bind(item);
        }

        @Override
        public int getItemCount() {
            return terms == null ? 0 : terms.size();
        }

    }

    class TermViewHolder extends RecyclerView.ViewHolder {
        private TextView termNameView;
        private LinearLayout subjectContainer;

        TermViewHolder(View itemView) {
            super(itemView);
            termNameView = itemView.findViewById(R.id.collector_course_termname);
            // The item root is itself the container: the term title is its first child and subject
            // rows are appended after it.
            subjectContainer = (LinearLayout) itemView;
        }

        void bind(QuestionCollectorEntity.TermListEntity item) {
            termNameView.setText(item.getTerm());
            // A term with no subjects hides both its title and its row, though the row still holds
            // its adapter position.
            if (item.getSubjectList() == null || item.getSubjectList().size() == 0) {
                termNameView.setVisibility(View.GONE);
                subjectContainer.setVisibility(View.GONE);
            } else {
                termNameView.setVisibility(View.VISIBLE);
                subjectContainer.setVisibility(View.VISIBLE);
            }
            // keep the term title (first child), drop previously added subject rows
            int count = subjectContainer.getChildCount();
            // Children are copied out first because each removeView shifts the later indices, e.g.
            // with title, a and b, removing a moves b to index 1, so removing by live index would
            // skip it.
            ArrayList<View> views = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                views.add(subjectContainer.getChildAt(i));
            }
            for (int i = 0; i < count; i++) {
                if (i == 0) continue;
                subjectContainer.removeView(views.get(i));
            }
            List<QuestionCollectorEntity.TermListEntity.SubjectListEntity> subjectList = item.getSubjectList();
            // A null subject list leaves only the title, after the old rows were removed above.
            if (subjectList == null) return;
            for (int i = 0, size = subjectList.size(); i < size; i++) {
                QuestionCollectorEntity.TermListEntity.SubjectListEntity subjectListEntity = subjectList.get(i);
                if (subjectListEntity == null) continue;
                // Inflated without a parent, so the full width and 48dp height are set by hand
                // before the row is added.
                View view = LayoutInflater.from(context).inflate(R.layout.question_collector_subject_item, null);
                TextView subjectName = view.findViewById(R.id.collector_course_subjectname);
                TextView number = view.findViewById(R.id.collector_course_number);
                ImageView cameraIcon = view.findViewById(R.id.collector_course_image);
                subjectName.setText(subjectListEntity.getSubjectName() == null ? "" : subjectListEntity.getSubjectName());
                number.setText(String.valueOf(subjectListEntity.getQuestionCollectionCount()));
                // The whole row, its name, its count and its icon all open the same subject.
                setClickListeners(subjectListEntity.getSubjectId(), view, subjectName, number, cameraIcon);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        (int) DensityUtils.dip2px(context, 48.0F));
                view.setLayoutParams(layoutParams);
                subjectContainer.addView(view);
            }
        }

        private void setClickListeners(int subjectId, View... views) {
            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ordDetailId is read from the activity when clicked, while subjectId is fixed
                    // for each row when it is built.
                    Intent intent = QuestionCollectorDetailActivity.newIntent(context, ordDetailId, subjectId);
                    startActivity(intent);
                }
            };
            for (View view : views) {
                view.setOnClickListener(l);
            }
        }
    }
}
