package com.app.core;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens the app's screens by their ARouter paths. */
public class RouteNavigator {

    /** A web page; dontShowShare hides the page's share button. */
    public static void openWebPage(String url, String title, boolean dontShowShare) {
        ARouter.getInstance().build("/app/SunlandWebActivity").withString("url", url)
                .withString("title", title).withBoolean("dontShowShare", dontShowShare).navigation();
    }

    /** A web page that only informs: no share button. */
    public static void openInformWebPage(String url, String title) {
        openWebPage(url, title, true);
    }

    public static void openFullScreenPlayer(String url, String title) {
        ARouter.getInstance().build("/message/FullScreenPlayerActivity").withString("url", url)
                .withString("title", title).navigation();
    }

    public static void openHome() {
        ARouter.getInstance().build("/app/homeactivity").navigation();
    }

    /** The enrolment agreements to confirm after a purchase. */
    public static void openProtocol(boolean type) {
        ARouter.getInstance().build("/app/ProtocolConfirmActivity").withBoolean("type", type).navigation();
    }
}
