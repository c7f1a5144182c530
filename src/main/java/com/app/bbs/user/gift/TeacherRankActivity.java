/*
 * Shows a gift ranking screen for one user, whose id arrives as the "userId" intent extra. Two
 * independent POST requests fill the screen. One fetches up to 51 ranking rows and hands them to
 * TeacherGiftRankAdapter. The other fetches the user's profile, which goes both to the adapter and
 * to the header views. A scroll listener swaps the footer text once the last row is fully visible,
 * and onCreate binds the views and builds the adapter before either request is sent, since both
 * callbacks write into them.
 */
package com.app.bbs.user.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.GiftRankEntity;
import com.app.core.greendao.entity.PersonDetailEntity;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/gift/rank")
public class TeacherRankActivity extends BaseActivity {

    /**
     * Created in initList; both response handlers write into it, so it must exist before the
     * requests go out.
     */
    private TeacherGiftRankAdapter adapter;
    RecyclerView list;
    TextView bottomText;
    View headerLayout;
    TextView headerName;
    TextView headerIdentity;
    ImageView sexImage;
    SimpleDraweeView headerPortrait;

    /**
     * Set by the ARouter injector and again by readUserIdFromIntent from the same extra; sent
     * unchanged as the userId of both requests.
     */
    @Autowired
    public String userId;

    private Context context;

    /**
     * Shows the loading indicator, then asks for the ranking with offset 1 and limit 51, both sent
     * as strings, plus device info; both callbacks hide the indicator again.
     */
    private void loadGiftRank() {
        showLoading();

        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/gift_system/getGiftRankByUserId");
        builder.putValue("userId", userId);
        builder.putIntString("offset", 1);
        builder.putIntString("limit", 51);
        builder.addDeviceInfo(this);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                String s = "getGiftRankByUserId: " + e;
                // On failure a toast and the footer both say there is no ranking, and the header
                // layout is made visible.
                hideLoading();
                ToastUtils.showShort(context, "暂无排行");
                bottomText.setText("暂无排行");
                headerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String s = "getGiftRankByUserId: " + response;

                // The whole reply is mapped by Gson onto GiftRankEntity; only its user list
                // reaches the adapter.
                GiftRankEntity giftRankEntity = new Gson().fromJson(response.toString(), GiftRankEntity.class);
                List<GiftRankEntity.UserListEntity> gifts = giftRankEntity.getUserList();

                adapter.setGifts(gifts);

                hideLoading();
            }
        });
    }

    private void readUserIdFromIntent() {
        Intent i = getIntent();
        // A null intent leaves userId as it was, so a value set earlier by the injector survives.
        if (i == null){
            return;
        }
        userId = i.getStringExtra("userId");
    }

    private void initList() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeacherGiftRankAdapter(this);
        list.setAdapter(adapter);

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager)recyclerView.getLayoutManager();
                // Worked case: with 51 rows, once index 50 is fully visible the footer shows the
                // top-50 limit notice; scrolling so it is no longer fully visible restores the
                // default note. The text is rewritten on every scroll event.
                if (lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
                    bottomText.setText("最多只能显示排行榜前50名");
                    return;
                }
                bottomText.setText("礼物所值鹰视币只计算送给该老师的礼物");
            }
        });
    }

    /**
     * Titles the action bar and sets the footer's default note, the same text the scroll listener
     * restores.
     */
    private void initViews() {
        TextView tv = (TextView)actionBarView.findViewById(ViewIds.actionbarTitle);
        tv.setText("排行榜");

        bottomText.setText("礼物所值鹰视币只计算送给该老师的礼物");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and ButterKnife.bind runs after both so the
        // bound fields point at views of this layout.
        setContentView(LayoutIds.activity_gift_rank);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        readUserIdFromIntent();
        initViews();
        initList();
        loadGiftRank();
        // Runs after initList because its response handler calls adapter.setPersonDetail.
        loadPersonInfo(userId);
    }

    /**
     * Posts the id and reads the "userInfo" object of the reply. A null or empty reply is ignored.
     * A reply without "userInfo" raises JSONException, which is printed, leaving header and
     * adapter untouched.
     */
    public void loadPersonInfo(String id) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl("mobile_um/userManage/getPersonalInfo");
        builder.putValue("userId", id);
        builder.build().enqueue(new JsonObjectCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                String s = "getUserInfo onError: " + e.getMessage();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String s = "getUserInfo------>" + response;
                if (response == null || response.length() == 0) {
                    return;
                }

                try {
                    JSONObject userInfo = response.getJSONObject("userInfo");
                    PersonDetailEntity entity = PersonDetailEntity.parseJSONObject(userInfo);

                    adapter.setPersonDetail(entity);
                    showHeader(entity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * A null entity leaves the header as laid out. The portrait URL is built from the entity's own
     * user id, not from the userId field.
     */
    private void showHeader(PersonDetailEntity entity) {
        if (entity == null) {
            return;
        }

        headerName.setText(entity.getNickname());
        headerPortrait.setImageURI(AccountUtils
                .buildUserUrl(entity.getUserId()));
        headerIdentity.setText(entity.getAscription());

        String sex = entity.getSex();
        // Sex must match "MALE" or "FEMALE" exactly; any other value, null included, hides the
        // icon with INVISIBLE, which keeps its space in the layout.
        if ("MALE".equals(sex)) {
            sexImage.setVisibility(View.VISIBLE);
            sexImage.setImageResource(DrawableIds.img_sex_man);
        }
        else if ("FEMALE".equals(sex)) {
            sexImage.setVisibility(View.VISIBLE);
            sexImage.setImageResource(DrawableIds.img_sex_woman);
        }
        else {
            sexImage.setVisibility(View.INVISIBLE);
        }
    }
}
