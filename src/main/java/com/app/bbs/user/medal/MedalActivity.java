/*
 * Shows a user's medal wall. It posts the user id to the medal list endpoint, parses the returned
 * medalList array with Gson, sorts it by priority and hands it to MedalAdapter, which lays the
 * first nine medals out as three rows. The number of medals flagged for display is saved to
 * preferences under "display_medal_count", where MedalDetailActivity reads it to enforce a cap of
 * three. Tapping a medal opens the detail screen for a result, and any return reloads the list so
 * changes made there appear here.
 */
package com.app.bbs.user.medal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.LayoutIds;
import com.app.core.greendao.entity.MineMedalEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 勋章页面
 */
@Route(path = "/user/medal")
public class MedalActivity extends BaseActivity {

    /**
     * ARouter injection fills this from the route extras. onCreate and loadVisitorUserId then
     * overwrite it, and the last write is the id sent to the server.
     */
    @Autowired
    public String visitorUserId;

    private Context context;
    private MedalAdapter adapter;
    /**
     * The adapter receives this list by reference, so each response clears and refills it rather
     * than replacing it.
     */
    private List<MineMedalEntity> medalEntities = new ArrayList<>();
    /**
     * MedalActivity_ViewBinding sets this during ButterKnife.bind, so it stays null until onCreate
     * has bound the views.
     */
    RecyclerView medalList;


    public static Intent newIntent(Context context, String userId) {
        Intent intent = new Intent();
        intent.putExtra("visitorUserId", userId);
        intent.setClass(context, MedalActivity.class);
        return intent;
    }

    /**
     * This runs for every returning child, whatever the codes. The detail screen is started with
     * request code 1 and sets result 2, and in either case the list is fetched again so display
     * toggles made there are shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        requestMedalList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(LayoutIds.activity_medal);
        super.onCreate(savedInstanceState);
        context = this;
        // Binding must happen before setupMedalList, which dereferences medalList.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // The signed-in id is only a first value. loadVisitorUserId runs later and replaces it
        // with the intent's value.
        visitorUserId = AccountUtils.getUserId(context);

         if (actionBarView != null) {
            actionBarView.setBackground(null);
            setActionBarTitle("勋章墙");
        }

        // get userid
        loadVisitorUserId();
        setupMedalList();
        // The request is sent after setupMedalList so the adapter exists when the response
        // arrives.
        requestMedalList();

    }

    private void loadVisitorUserId() {
        Intent intent = getIntent();
        if (intent != null) {
            visitorUserId = intent.getStringExtra("visitorUserId");
        }
        if (visitorUserId != null) {
            visitorUserId.equals(AccountUtils.getUserId(context));
        }
    }

    private void setupMedalList() {
        medalList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MedalAdapter(this);
        medalList.setAdapter(adapter);
    }



    private void requestMedalList() {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_um/personal_homepage/getUserMedalList");
        postBuilder.putValue("userId", visitorUserId);
        postBuilder.build().execute(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String message = "NET_GET_MEDALLISTonResponse: " + e;
            }

            @Override
            public void onResponse(JSONObject object, int id) {

                String message = "NET_GET_MEDALLISTonResponse: " + object;

                // optJSONArray yields null when the key is missing or is not an array, and
                // handleMedalList then returns without touching the list.
                JSONArray medalListArray = object.optJSONArray("medalList");
                handleMedalList(medalListArray);

            }
        });
    }


    private void handleMedalList(JSONArray medalListArray) {

        if (medalListArray == null) {
            return;
        }
        Gson parser = new Gson();
        List<MineMedalEntity> medals = parser.fromJson(medalListArray.toString(), new TypeToken<List<MineMedalEntity>>(){}.getType());
        // Sorting is by ascending priority, so lower values come first and land in the top row.
        // For example, priorities 5, 1, 3 become 1, 3, 5.
        Collections.sort(medals, new Comparator<MineMedalEntity>() {
            @Override
            public int compare(MineMedalEntity o1, MineMedalEntity o2) {
                return o1.getPriority() > o2.getPriority() ? 1 : (o1.getPriority() < o2.getPriority() ? -1 : 0);
            }
        });

        // The count covers every medal in the response, including any past the nine the adapter
        // shows.
        saveDisplayMedalCount(medals);

        medalEntities.clear();

        medalEntities.addAll(medals);
        for (MineMedalEntity entity : medalEntities) {
            String message = "processMedalList: " + entity.getMedalName();
        }
        // setMedals regroups the list and redraws all three rows.
        adapter.setMedals(medalEntities);
    }

    /**
     * Counts entries whose isDisplay is 1. For example, flags 1, 0, 1, 1 store 3, which is enough
     * for MedalDetailActivity to block switching on another medal.
     */
    private void saveDisplayMedalCount(List<MineMedalEntity> medals) {
        int count = 0;
        for (MineMedalEntity entity : medals) {
            if (entity.getIsDisplay() == 1) {
                count++;
            }
        }
        PreferenceHelper.getInstance(context).putInt("display_medal_count", count);
    }

}
