/*
 * Activity opened through the router path that hosts one VideoChatRoomFragment in live and
 * free-class mode. onCreate creates the fragment, adds it to a container with a fragment
 * transaction, and then gives the ViewPager a one-page adapter that returns the same instance.
 */
package com.app.course.ui.video.newVideo;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.ui.base.BaseActivity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.ui.video.VideoChatRoomFragment;

@Route(path = "/course/TestNullPointerForBugly")
public class TestNullPointerForBugly extends BaseActivity {
    private VideoChatRoomFragment chatFragment;
    RelativeLayout textNullPointBuglyActivity;
    ViewPager viewPager;

    /**
     * Built during field initialisation, when getSupportFragmentManager is called; getItem returns
     * chatFragment, so initChatRoom has to run before the pager asks for page 0.
     */
    private FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            //聊天室fragment
            return chatFragment;
        }

        @Override
        public int getCount() {
            // Exactly one page, always the chat fragment.
            return 1;
        }
    };

    private void initViewPager() {
        // viewPager must already be set by ButterKnife.bind in onCreate, or this throws a
        // NullPointerException.
        viewPager.setAdapter(pagerAdapter);

    }

    private void initChatRoom() {
        chatFragment = new VideoChatRoomFragment();
        // Both modes are set before the fragment is attached.
        chatFragment.setLiveMode();
        chatFragment.setFreeClassMode();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.text_null_point_bugly_activity);
        // Binding comes after setContentView because it looks up views in the inflated layout.
        ButterKnife.bind(this);
        //初始化chat fragment
        initChatRoom();
        //添加聊天室的fragment
        addFragment(chatFragment);
        //设置ViewPager
        initViewPager();
    }
    public void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(ViewIds.text_null_point_bugly_activity, fragment);
        // Unlike commit, this does not throw if the activity's state has already been saved, but
        // the addition can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

}
