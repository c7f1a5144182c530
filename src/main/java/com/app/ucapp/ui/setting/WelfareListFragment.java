/*
 * Shows the user's welfare records in a vertical list and routes taps to other screens. Creating
 * the view binds the RecyclerView and immediately requests the records for the current user. The
 * response's activities array is parsed and handed to setupList. setupList installs the layout,
 * spacing and an adapter that reports taps back here. Course taps open the free course screen and
 * welfare taps open a forum post, both through ARouter paths with an int extra.
 */
package com.app.ucapp.ui.setting;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;

import com.app.core.greendao.entity.MyWelfareEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.norrovel.app.R;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class WelfareListFragment extends Fragment implements MyWelfareListAdapter.OnWelfareItemListener {

    /**
     * Set by WelfareListFragment_ViewBinding during ButterKnife.bind; setupList dereferences it
     * from the load callback.
     */
    RecyclerView mList;

    private MyWelfareActivity activity;

    public WelfareListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onLearnClick(int courseId) {
        // Opens the free course screen with the tapped course's id as the courseId extra.
        ARouter.getInstance()
                .build("/course/homefreecourseactivity")
                .withInt("courseId", courseId)
                .navigation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MyWelfareActivity) {
            this.activity = (MyWelfareActivity) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Casts without the instanceof check used in onAttach(Context), so a host of another type
        // throws ClassCastException.
        this.activity = (MyWelfareActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welfare_list, container, false);
        ButterKnife.bind(this, view);
        // Loading starts each time the view is created, after binding, so the callback finds mList
        // set.
        loadWelfareList();
        return view;
    }

    private void loadWelfareList() {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_uc/welfare/getWelfareRecord");
        builder.putIntString("userId", AccountUtils.getUserIdInt(activity));

        builder.build().execute(new JsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are left to the base callback, and no adapter is installed.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    return;
                } try {
                    // A missing activities array throws JSONException, which is only logged, so
                    // setupList never runs.
                    JSONArray ary = response.getJSONArray("activities");
                    List<MyWelfareEntity> list = MyWelfareEntity.parseJSONArray(ary);
                    setupList(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupList(List<MyWelfareEntity> list) {
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mList.setLayoutManager(manager);

        // Every item gets 10dp below it, and only the item at adapter position 0 also gets 10dp
        // above. This keeps the gaps between items at 10dp rather than 20dp.
        mList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = (int) DensityUtils.dpToPx(activity, 10);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = (int) DensityUtils.dpToPx(activity, 10);
                }
            }
        });
        MyWelfareListAdapter adapter = new MyWelfareListAdapter(activity, list);
        // Registering this fragment routes adapter taps to onLearnClick and onWelfareClick.
        adapter.setListener(this);
        mList.setAdapter(adapter);
    }

    @Override
    public void onWelfareClick(int postMasterId) {
        // Opens the forum post detail with postMasterId taken from the tapped record.
        ARouter.getInstance()
                .build("/bbs/postdetail")
                .withInt("postMasterId", postMasterId)
                .navigation();
    }
}
