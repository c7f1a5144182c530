/*
 * Shows the medals of one row as ViewPager pages, with the selected medal's state below them.
 * onCreate reads the list, the viewed user's id and the tapped medal id, builds the pager and
 * moves to the tapped medal. Each page change calls showMedal, which records that medal's id and
 * index for the buttons. On one's own profile an owned medal can be switched in or out of display
 * through a server call, with a cap of three read from the "display_medal_count" preference that
 * the response keeps in step.
 */
package com.app.bbs.user.medal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.bbs.user.MedalPointerView;
import com.app.core.greendao.entity.MineMedalEntity;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.PreferenceHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 勋章详情
 */
@Route(path = "/user/medaldetail")
public class MedalDetailActivity extends BaseActivity {

    ViewPager viewPager;
    TextView descText;
    /**
     * btn toggles display for an owned medal. btn_ shows text instead, either the cap message or
     * the user's progress on an unowned medal, and on one's own profile only one of the two is
     * visible at a time.
     */
    Button btn_, btn;
    MedalPointerView pointer;
    TextView tipText;
    private MedalDetailActivity activity;
    /**
     * This is true only when the passed user id equals the signed-in one. When it is false,
     * showMedal hides every control.
     */
    private boolean isSelfView;
    private MedalPagerAdapter pagerAdapter;
    /**
     * Set while the user drags the pager so the display toggle is ignored mid-swipe.
     */
    private boolean isPageScrolling;
    private ImageView shareButton;


    ArrayList<MineMedalEntity> medalList;
    String userId;
    /**
     * currentIndex and medalId hold the medal last shown by showMedal, and updateDisplayStatus and
     * the share action act on them.
     */
    private int currentIndex;
    private int medalId;
    /**
     * Capacity three is only an initial size. showMedal does nothing for an index past the
     * copied medals.
     */
    private List<MineMedalEntity> pageMedals = new ArrayList<>(3);
    private boolean isDisplayed;
    /**
     * -1 means there is no medal to jump to.
     */
    private int targetMedalId = -1;

    /**
     * The extra keys match those read in parseIntent, and the list goes in through the
     * Serializable overload of putExtra.
     */
    public static Intent newIntent(Context context, ArrayList<MineMedalEntity> medals, int medalId, String userId) {
        Intent intent = new Intent();
        intent.putExtra("medal_list", medals);
        intent.putExtra("medal_detail_userid", userId);
        intent.putExtra("medal_detail_medalId", medalId);
        intent.setClass(context, MedalDetailActivity.class);
        return intent;
    }

    private class MedalPagerAdapter extends PagerAdapter {

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged instead of
            // keeping the old ones.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return medalList == null ? 0 : medalList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(activity).inflate(LayoutIds.medal_item_viewpager, container, false);
            // The view is added to the container before it is filled. The returned view is the key
            // that isViewFromObject compares against.
            container.addView(view);
            SimpleDraweeView image = view.findViewById(ViewIds.medal_detail_viewpager_image);
            TextView title = view.findViewById(ViewIds.medal_detail_title);
            View layout = view.findViewById(ViewIds.medal_detail_viewpager_layout);
            layout.setBackgroundResource(DrawableIds.medal_detail_layout_bg);
            if (medalList == null) {
                return null;
            }
            MineMedalEntity medal = medalList.get(position);
            if (medal != null) {
                String url = medal.getIsOwn() == 1? medal.getMedalColorUrl() : medal.getMedalGreyUrl();
                image.setImageURI(url);
                title.getPaint().setFakeBoldText(true);
                title.setText(medal.getMedalName());
            }
            return view;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutIds.activity_medal_detail);
        super.onCreate(savedInstanceState);
        activity = this;
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initActionBar6();
        parseIntent();
        initViewPager();
        showMedal(0);

        if (targetMedalId == -1) {
            return;
        }
        // The loop does not stop at the first match, so with duplicate ids the last one wins.
        // setCurrentItem fires onPageSelected, which calls showMedal for the new page; when the
        // target is already page 0 no page change occurs and the earlier showMedal(0) stands.
        for (int i = 0; i < medalList.size(); i++) {
            MineMedalEntity entry = medalList.get(i);
            if (entry.getMedalId() == targetMedalId) {
                viewPager.setCurrentItem(i);
            }
        }


    }



    /**
     * Hides the back arrow and shows the share icon in the header's right image slot. The back
     * listener below is still attached to the hidden button.
     */
    private void initActionBar6() {
        if (actionBarView != null) {
            actionBarView.setBackground(null);
            // 去掉“返回”按钮
            View backButton = actionBarView.findViewById(ViewIds.actionbarButtonBack);
            backButton.setVisibility(View.INVISIBLE);
            // 显示右上角分享按钮
            shareButton = actionBarView.findViewById(ViewIds.headerRightImage);
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setImageResource(DrawableIds.medal_share);

            backButton = actionBarView.findViewById(ViewIds.actionbarButtonBack);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
    }


    private void initViewPager() {
        pagerAdapter = new MedalPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The pointer follows every selection, even when there is no list.
                pointer.setRedPosition(i);
                if (medalList == null) {
                    return;
                }
                showMedal(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 1 is ViewPager's dragging state. Settling and idle both clear the flag, so
                // only an active drag blocks the toggle.
                if (i == 1) {
                    isPageScrolling = true;
                } else {
                    isPageScrolling = false;
                }
            }
        });


    }

    /**
     * Without a medal id extra no jump target is set. The copy and isSelfView still run.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("medal_detail_userid");
            medalList = (ArrayList<MineMedalEntity>) intent.getSerializableExtra("medal_list");
            int medalId = intent.getIntExtra("medal_detail_medalId", -1);
            if (medalId != -1) {
                this.targetMedalId = medalId;
            }
        }

        if (userId == null || medalList == null) {
            return;
        }
        copyMedals();
        String message = "getInfo: " + medalList;
        // When userId or the list is missing, this line is never reached and isSelfView stays
        // false.
        isSelfView = userId.equals(AccountUtils.getUserId(activity));
    }

    /**
     * The loop adds the same entity objects, not copies, so a flag changed through medalList is
     * also seen through pageMedals.
     */
    private void copyMedals() {
        for (MineMedalEntity value : medalList) {
            pageMedals.add(value);
        }
    }

    private void updateDisplayStatus() {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl("mobile_um/personal_homepage/updateUserMedalDisplayStatus");
        // The request sends the signed-in user's id, not the viewed userId. The toggle is only
        // visible when the two match.
        postBuilder.putValue("userId", AccountUtils.getUserId(activity));
        postBuilder.putIntString("medalId", medalId);
        // The index is captured now, so the response flips the medal that was shown when the
        // request was sent, even if the user has paged on since.
        final int index = currentIndex;
        postBuilder.build().execute(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                String message = "updateMedalStatusonResponse: " + jsonObject;
                int rs = jsonObject.optInt("rs");
                // On rs == 1 the local flag flips and the stored count moves by one. For example,
                // 2 becomes 3 when a medal is switched on. If no count was ever stored (-1), only
                // the flag flips before the UI is refreshed.
                if(rs == 1) {
                    MineMedalEntity entity = medalList.get(index);
                    entity.setIsDisplay(entity.getIsDisplay() == 1? 0 : 1);
                    PreferenceHelper prefHelper = PreferenceHelper.getInstance(activity);
                    int displayCount = prefHelper.getInt("display_medal_count", -1);
                    if (displayCount != -1) {
                        String countMessage = "displayMedalCount update: " + displayCount;
                        prefHelper.putInt("display_medal_count", entity.getIsDisplay() == 1? ++displayCount : --displayCount);
                    }
                    // Redraws whichever page is current now, using the field rather than the
                    // captured index.
                    showMedal(currentIndex);
                }

            }
        });
    }


    private void showMedal(int currentIndex) {
        // Returns when the index is past pageMedals, which is empty when parseIntent skipped the
        // copy.
        if (currentIndex >= pageMedals.size()) {
            return;
        }
        // 设置底部UI
        MineMedalEntity medal = pageMedals.get(currentIndex);
        if (medal != null) {
            medalId = medal.getMedalId();
            this.currentIndex = currentIndex;
            int own = medal.getIsOwn();
            if (own == 1) {
                shareButton.setVisibility(View.VISIBLE);
                btn.setVisibility(View.VISIBLE);
                btn_.setVisibility(View.GONE);
                isDisplayed = medal.getIsDisplay() == 1;
                btn.setText(isDisplayed ? "取消展示" : "专属展示");

                PreferenceHelper prefHelper = PreferenceHelper.getInstance(activity);
                int displayMedalCount = prefHelper.getInt("display_medal_count", -1);
                String message = "setBelowUI displayMedalCount: " + displayMedalCount;
                // For example, with a stored count of 3 and this medal not on display, btn_ shows
                // the limit text instead of the toggle. A displayed medal always keeps its toggle
                // so it can be switched off, and -1 from an unset preference never triggers the
                // cap.
                if (!isDisplayed && displayMedalCount >= 3) {
                    btn.setVisibility(View.GONE);
                    btn_.setVisibility(View.VISIBLE);
                    btn_.setText("展示数量达到上限");
                    tipText.setVisibility(View.VISIBLE);
                } else {
                    tipText.setVisibility(View.INVISIBLE);
                }
            } else {
                shareButton.setVisibility(View.GONE);
                tipText.setVisibility(View.INVISIBLE);
                btn_.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
                // For an unowned medal, btn_ carries the user's current progress text from the
                // server.
                btn_.setText(medal.getUserCurrentData());
            }
            descText.setText(medal.getMedalRemark());

            // On someone else's profile every control set above is hidden, whatever the ownership.
            if (!isSelfView) {
                shareButton.setVisibility(View.GONE);
                btn.setVisibility(View.GONE);
                btn_.setVisibility(View.GONE);
                tipText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns result code 2, and MedalActivity reloads on any return whatever the code.
        setResult(2);
        super.onBackPressed();
    }

    /**
     * Each check is an independent if that matches one view id.
     */
    public void onClick(View v) {
        if (v.getId() == ViewIds.medal_detail_finish) {
            finish();
        }
        if (v.getId() == ViewIds.headerRightImage) {
            Intent intent = new Intent(activity, MedalShareActivity.class);
            // The share extras come from medalList at currentIndex, and pageMedals holds the same
            // entities in the same order.
            intent.putExtra("medal_share_url_qrcode", medalList.get(currentIndex).getMedalShareWithoutQrcodeUrl());
            intent.putExtra("medal_share_url", medalList.get(currentIndex).getMedalShareUrl());
            intent.putExtra("medal_share_name", medalList.get(currentIndex).getMedalName());
            startActivity(intent);
        }
        if (v.getId() == ViewIds.medal_btn_show) {
            // A tap during a drag is dropped, so the toggle can't act on a medal that is sliding
            // out of view.
            if (isPageScrolling) {
                return;
            }
            updateDisplayStatus();
        }
    }
}
