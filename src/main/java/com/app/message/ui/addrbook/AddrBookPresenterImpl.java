/*
 * Presenter for the address book that builds AddrBookEntity sections and hands them to the
 * attached view; each section holds one SparseArray list keyed by a ContactType ordinal. loadAll
 * first shows a group section read from the local IM database, then starts the request for the
 * first friends page, whose reply friendsCallback shows as a separate friend section.
 * refreshGroups reads groups through the DAO session, adds them to contactSections and shows that
 * accumulated list. Every loadFriendPage call shares the paging state in pageIndex and pageCount.
 * Results for a detached view are dropped, because a failing checkViewAttached is caught and only
 * printed.
 */
package com.app.message.ui.addrbook;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;

import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.entity.MyfriendEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.base.BasePresenter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.message.entity.AddrBookEntity;
import com.app.message.entity.ContactType;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.ucapp.AppDaoSession;
import com.app.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddrBookPresenterImpl<V extends AddrBookView> extends BasePresenter<V> implements AddrBookPresenter<V> {

    private Context context;

    /**
     * Fetched once in the constructor; refreshGroups checks it for null before reading groups.
     */
    private AppDaoSession imSession;

    /**
     * Total pages from the last successful friends reply; it stays 0 until one arrives, and with
     * pageIndex 0 the first request still goes through.
     */
    private int pageCount;

    /**
     * Passed to showPagedContacts by addGroupSection; nothing in this class reassigns it, so the
     * view is always told false.
     */
    private boolean showFooter = false;

    /**
     * Sections shown through showAllContacts; the list lives as long as the presenter, so sections
     * added by earlier refreshGroups calls stay in it.
     */
    List<AddrBookEntity> contactSections = new ArrayList<>();

    /**
     * Sections shown through showPagedContacts; it is filled only when addGroupSection is called
     * with its flag set.
     */
    List<AddrBookEntity> pagedSections = new ArrayList<>();

    public AddrBookPresenterImpl(Context context) {
        this.context = context;
        imSession = DaoUtil.getDaoSession(context);
    }

    public interface FriendsCallback {

        void onStart();

        void onFriendsLoaded(List<MyfriendEntity> list);

        void onLastPage();

        void onError();
    }

    /**
     * Default callback used by loadFriends; only onFriendsLoaded acts, and the other three events
     * are ignored.
     */
    private FriendsCallback friendsCallback = new FriendsCallback() {

        @Override
        public void onStart() {
        }

        @Override
        public void onFriendsLoaded(List<MyfriendEntity> friends) {
            List<AddrBookEntity> sections = new ArrayList<>();

            AddrBookEntity friendsSection = new AddrBookEntity<>();
            friendsSection.setHeaderType(ContactType.FRIEND);
            friendsSection.setHeaderName("我的关注");

            SparseArray<List> friendsMap = new SparseArray<>();
            // A null result becomes an empty list, so the view always receives a list under the
            // friend key.
            if (friends == null) {
                friendsMap.put(ContactType.FRIEND.ordinal(), new ArrayList<MyfriendEntity>());
            } else {
                friendsMap.put(ContactType.FRIEND.ordinal(), friends);
            }
            friendsSection.setContactsList(friendsMap);
            sections.add(friendsSection);

            try {
                checkViewAttached();
                getView().showContactSections(sections);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLastPage() {

        }

        @Override
        public void onError() {

        }
    };

    /**
     * Last page number sent or confirmed by the server; loadFriendPage raises it before sending
     * and lowers it again on any failure, so a failed page is asked for again next time.
     */
    private int pageIndex = 0;

    private void loadFriends() {
        // Because the paging state is shared, a second call asks for page 2 (after a reply with
        // pageIndex 1 and pageCount 3), and once the last page has arrived nothing is sent.
        loadFriendPage(100, friendsCallback);
    }

    private void loadGroups() {
        // Groups come from IMDBHelper rather than the DAO session that refreshGroups uses, and
        // this section is shown on its own, not stored in contactSections.
        List<GroupEntity> groupList = IMDBHelper.getAvailableGroupsFromDB(context);
        List<AddrBookEntity> sections = new ArrayList<>();
        if (groupList == null)
            groupList = new ArrayList<>();

        AddrBookEntity groupSection = new AddrBookEntity<>();
        groupSection.setHeaderType(ContactType.GROUP);
        groupSection.setHeaderName("群");

        SparseArray<List> group2map = new SparseArray<>();
        group2map.put(ContactType.GROUP.ordinal(), groupList);
        groupSection.setContactsList(group2map);
        sections.add(groupSection);

        try {
            checkViewAttached();
            getView().showContactSections(sections);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshGroups() {
        List<GroupEntity> groupEntities = new ArrayList<>();
        if (imSession != null) {
            groupEntities = imSession.getGroupEntityDao().loadAll();

        }
        // The section is added even when the list is empty, and false keeps pagedSections and
        // showPagedContacts out of this path.
        addGroupSection(groupEntities, false);

        if (CollectionUtils.isEmpty(groupEntities)) {  //如果为空，再去拉群列表。
            SimpleImManager.getInstance().requestMyGroups(null);
        }

        try {
            checkViewAttached();
            getView().showAllContacts(contactSections);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadAll() {
        // Groups are shown synchronously before the friends request starts, so the group section
        // reaches the view first and the friend section follows once the reply arrives.
        loadGroups();
        loadFriends();
    }

    /**
     * The parameter only decides whether the paged list is also updated and shown; the flag sent
     * to the view is the field of the same name, not this parameter.
     */
    private void addGroupSection(List<GroupEntity> groupEntities, boolean showFooter) {
        AddrBookEntity groupSection = new AddrBookEntity<>();
        groupSection.setHeaderType(ContactType.GROUP);
        groupSection.setHeaderName("群");

        SparseArray<List> group2map = new SparseArray<>();
        group2map.put(ContactType.GROUP.ordinal(), groupEntities);
        groupSection.setContactsList(group2map);

        contactSections.add(groupSection);
        if (showFooter) {
            try {
                pagedSections.add(groupSection);
                checkViewAttached();
                getView().showPagedContacts(pagedSections, this.showFooter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void loadFriendPage(final int pageSize, final FriendsCallback callback) {
        // && binds tighter than ||, so the call is skipped when there is no callback, or when a
        // page has been loaded and it was the last one; after a reply with pageIndex 3 and
        // pageCount 3 nothing more is sent, while pageIndex 0 always passes.
        if (callback == null || pageIndex != 0 && pageIndex >= pageCount) {
            return;
        }
        callback.onStart();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.FRIEND_LIST);
        builder.putIntString("userId", AccountUtils.getUserIdInt(context));
        builder.putIntString("pageSize", pageSize);
        // The pre-increment sends 1 on the first call; the counter is raised before the reply
        // arrives, and the reply's own pageIndex later replaces it.
        builder.putIntString("pageNo", ++pageIndex);
        builder.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
        builder.putValue("appVersion", DensityUtils.getVersionName(context));
        //传入渠道mId
        builder.putValue("channelCode", "CS_APP_ANDROID");
        builder.build().execute(new JsonObjectCallback() {
            @Override

            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                callback.onError();
                // Undoes the increment made when the request was built, so the same page number is
                // sent on the next call.
                pageIndex--;
            }

            @Override
            public void onResponse(JSONObject json, int id) {
                // On a null or empty reply onError is called and the increment is undone.
                if (json != null && json.length() != 0) {
                    // optInt yields 0 for a missing key, so a reply without pageCount counts as
                    // the last page and, once pageIndex is non-zero, blocks further requests.
                    pageIndex = json.optInt("pageIndex");
                    pageCount = json.optInt("pageCount");
                    // onLastPage fires before this page's friends are delivered, so the last page
                    // still reaches onFriendsLoaded.
                    if (pageIndex >= pageCount) {
                        callback.onLastPage();
                    }
                    try {
                        // getJSONArray throws when "resultList" is missing or is not an array.
                        // onError is then called and the page is asked for again next time.
                        callback.onFriendsLoaded(MyfriendEntity.parseJSONArray(json.getJSONArray("resultList")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onError();
                        pageIndex--;
                    }
                } else {
                    callback.onError();
                    pageIndex--;
                }
            }
        });
    }
}
