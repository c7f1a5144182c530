package com.app.ucapp.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.core.ui.base.BaseActivity;
import com.norrovel.app.R;

/**
 * The people of the mine tab's counts, opened with the count's index (0 the users followed, 1 the followers);
 * its list is MyFollowFragment, which the screen hosts.
 */
public class MyFriendActivity extends BaseActivity {

    public static Intent createIntent(Context context, int index) {
        Intent intent = new Intent(context, MyFriendActivity.class);
        intent.putExtra("index", index);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_friend);
        super.onCreate(savedInstanceState);
        int index = getIntent().getIntExtra("index", 0);
        ((TextView) actionBarView.findViewById(R.id.actionbarTitle))
                .setText(index == 1 ? R.string.mine_follower : R.string.mine_follow);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new MyFollowFragment()).commit();
        }
    }
}
