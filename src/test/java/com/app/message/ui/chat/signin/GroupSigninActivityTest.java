package com.app.message.ui.chat.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.app.core.greendao.imentity.GroupSignInCardEntity;
import com.app.message.MessageViewIds;
import com.app.message.ui.chat.sungroup.GroupChatActivityrv;
import com.app.ucapp.Shell;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/**
 * A group sign-in, opened as the group's detail opens it: the first of the server's pictures is
 * chosen, the sign-in is stored by the server, and the group chat is brought back with the sign-in
 * card to send.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupSigninActivityTest {

    @Test
    public void signsInWithTheChosenPictureAndHandsTheCardToTheChat() throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        GroupSigninActivity activity = Robolectric.buildActivity(GroupSigninActivity.class,
                GroupSigninActivity.Companion.createIntent(context, 3003)).setup().get();
        Shell.settle();

        activity.findViewById(MessageViewIds.headerRightText).performClick();
        Shell.settle();

        JsonObject stored = ApiServer.store().find("groupSignIns", "groupId", "3003");
        assertEquals(ApiServer.url() + "/static/signin-morning.png", stored.get("pictureUrl").getAsString());
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupChatActivityrv.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, chat.getIntExtra("bundleData", 0));
        GroupSignInCardEntity card = chat.getParcelableExtra("bundleDataExt");
        assertEquals(ApiServer.url() + "/static/signin-morning.png", card.getSignInImgUrl());
    }
}
