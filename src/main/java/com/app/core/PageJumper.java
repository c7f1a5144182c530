/*
 * Opens a screen chosen by a numeric source type and a string page code, delegating to
 * BbsNavigator or RouteNavigator. navigate and navigateWithExtras copy their arguments into static
 * fields. dispatchByType picks a route group by sourceType, then routeBbsPages or routeMainPages
 * pick the screen by pageCode. Unmatched types or codes fall back to a version check that can show
 * an update dialog. The fields hold only the current call's arguments, and context is cleared once
 * dispatch returns.
 */
package com.app.core;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;

public class PageJumper {

    /**
     * These static fields act as the argument list for the private route methods; both public
     * entry points overwrite all of them before dispatching.
     */
    private static Context context;
    private static int sourceType;
    private static String pageCode = "";
    private static int pageId;
    private static String extraParam;
    private static String titleParam;
    private static String subTitleParam;

    private static void fetchUserInfo() {
        // Copied into a local because the static context is set to null right after dispatch,
        // while the version-check callback may run later.
        final Context ctx = context;
        VersionUpdate.checkVersion(ctx, new VersionUpdate.VersionCheckCallback() {
            @Override
            public void onVersionChecked(VersionUpdate update) {
                VersionUpdate.showUpdateDialog(ctx, update);
            }
        });
    }

    private static void routeBbsPages() {
        switch (pageCode) {
            case "bbs_section_homepage":
                // A section homepage passes pageId as the album id and a child page passes it as
                // the child album id, with the other id left at 0.
                BbsNavigator.openSection(pageId, 0);
                break;
            case "bbs_section_childpage":
                BbsNavigator.openSection(0, pageId);
                break;
            case "bbs_postdetail":
                BbsNavigator.openPostDetail(pageId);
                break;
            case "topicdetailpage":
                BbsNavigator.openTopicDetail(pageId);
                break;
            case "personal_homepage":
                // A pageId of 0 means the current user: the account's user id string is parsed to
                // an int and written back into the static pageId for this dispatch.
                if (pageId == 0) {
                    pageId = Integer.valueOf(AccountUtils.getUserId(context));
                }
                RouteNavigator.openUserProfile(pageId);
                break;
            case "replayspage":
            case "livepage":
                RouteNavigator.openGotoVideo(pageId);
                break;
            default:
                fetchUserInfo();
                break;
        }
    }

    private static void routeMainPages() {
        switch (pageCode) {
            // This code is recognised but opens nothing, which also keeps it from reaching the
            // version-check fallback.
            case "onlineteacherlist_page":
                break;
            case "Welfarepage":
                RouteNavigator.openMyWelfare();
                break;
            case "vipclasspage":
                RouteNavigator.openCourseList();
                break;
            case "tiku_homepage":
                RouteNavigator.openQuestionBankHomepage();
                break;
            case "signinpage":
                RouteNavigator.openSignCard();
                break;
            case "postpage":
                BbsNavigator.openSendPost(context);
                break;
            case "topiclistpage":
                BbsNavigator.openNiceTopicList();
                break;
            case "personal_homepage":
                if (pageId == 0) {
                    pageId = Integer.valueOf(AccountUtils.getUserId(context));
                }
                RouteNavigator.openUserProfile(pageId);
                break;
            case "schoolhomepage":
                RouteNavigator.openSchoolList();
                break;
            case "mypage_amount":
                // The from-page marker is stored before the coin page opens.
                AccountUtils.setFromPage(context, "sunland_coin_page");
                RouteNavigator.openCoinPage(context);
                break;
            case "my_level":
                RouteNavigator.openUserLevel(AccountUtils.getUserIdInt(context));
                break;
            default:
                fetchUserInfo();
                break;
        }
    }

    private static void dispatchByType() {
        // A null or empty pageCode ends the call with no navigation, even for type 5, which never
        // reads pageCode.
        if (!TextUtils.isEmpty(pageCode)) {
            switch (sourceType) {
                case 1:
                    routeBbsPages();
                    break;
                case 2:
                    routeMainPages();
                    break;
                case 3:
                    // For type 3 the page code is turned into a URL and opened as a web page
                    // together with extraParam.
                    String url = DensityUtils.buildUrl(context, pageCode);
                    RouteNavigator.openWebPageWithShare(url, true, extraParam, true);
                    break;
                case 5:
                    // Type 5 passes subTitleParam first and titleParam second; plain navigate has
                    // set both to null.
                    RouteNavigator.openWechatApp(subTitleParam, titleParam);
                    break;
                default:
                    fetchUserInfo();
                    break;
            }
        }
    }

    public static void navigate(Context context, int sourceType, String pageCode, int pageId, String extraParam) {
        PageJumper.context = context;
        PageJumper.sourceType = sourceType;
        PageJumper.pageCode = pageCode;
        PageJumper.pageId = pageId;
        PageJumper.extraParam = extraParam;
        // Clearing these keeps values from an earlier navigateWithExtras call out of this one.
        PageJumper.titleParam = null;
        PageJumper.subTitleParam = null;
        dispatchByType();
        // Dropping the reference after dispatch keeps the static field from holding the caller's
        // context.
        PageJumper.context = null;
    }

    public static void navigateWithExtras(Context context, int sourceType, String pageCode, int pageId, String extraParam, String titleParam, String subTitleParam) {
        PageJumper.context = context;
        PageJumper.sourceType = sourceType;
        PageJumper.pageCode = pageCode;
        PageJumper.pageId = pageId;
        PageJumper.extraParam = extraParam;
        PageJumper.titleParam = titleParam;
        PageJumper.subTitleParam = subTitleParam;
        dispatchByType();
        PageJumper.context = null;
    }
}
