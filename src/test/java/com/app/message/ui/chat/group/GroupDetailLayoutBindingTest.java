/*
 * Inflates the group detail layout under the app theme, binds a page info whose member list holds
 * two entries, and checks what the header views show. Each entry carries a label, a value and a
 * position. Only positions 0 and 1 are filled, so the member-count view has no entry and is
 * expected to be GONE.
 */
package com.app.message.ui.chat.group;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.message.R;
import com.app.message.databinding.ActivityGroupDetailLayoutBinding;
import com.app.message.entity.GroupPageInfoEntity;
import com.app.ucapp.Shell;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The group detail header binds its page info: score, title and member count from their positions. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailLayoutBindingTest {
    @Test
    public void theHeaderShowsTheGroupsFiguresAndHidesAMissingOne() throws Exception {
        Shell.signIn("13800000001");
        // the app's theme, as the screen has it
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ActivityGroupDetailLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_group_detail_layout, null, false);
        GroupPageInfoEntity info = new GroupPageInfoEntity();
        // Each entry's label and value are expected to be joined: "Score " plus "92" gives "Score
        // 92". The third argument picks the view: 0 goes to the score view and 1 to the title
        // view.
        info.setMember(Arrays.asList(new GroupPageInfoEntity.DistributeEntity("Score ", "92", 0),
                new GroupPageInfoEntity.DistributeEntity("Rank ", "3", 1)));
        binding.setGroupInfo(info);
        // Data binding defers view updates, so without forcing them here the assertions would read
        // the views before the binding has written them.
        binding.executePendingBindings();

        assertEquals("Score 92", binding.scoreView.getText().toString());
        assertEquals("Rank 3", binding.titleView.getText().toString());
        assertEquals(View.GONE, binding.memberCountView.getVisibility());
    }
}
