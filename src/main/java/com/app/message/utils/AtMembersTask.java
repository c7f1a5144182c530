/*
 * Runs off the main thread to build the list of group members a chat can mention. It reads the
 * members for the first execute argument from the local database, matches them to stored user
 * info, wraps each member in an item, sorts the items and collects their section titles. On the
 * main thread it gives the result to the listener. It gives nothing when the context is gone or no
 * members are found.
 */
package com.app.message.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.ui.chat.at.ChatAtItem;
import com.app.message.ui.chat.at.MemberQueryResult;
import com.app.message.widget.stickylist.GroupMemberProcessor;
import com.app.message.widget.stickylist.ItemProcessor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AtMembersTask extends AsyncTask<Integer, Integer, MemberQueryResult> {
    private boolean includeAll;
    private OnAtMembersResultListener listener;
    /**
     * Held weakly so the task doesn't keep a closed screen alive while the query runs. If the
     * context is gone, doInBackground returns null.
     */
    private WeakReference<Context> contextRef;
    private ItemProcessor sorter;
    public AtMembersTask(Context context, boolean includeAll, OnAtMembersResultListener listener) {
        contextRef = new WeakReference<Context>(context);
        this.includeAll = includeAll;
        sorter = new GroupMemberProcessor(context);
        this.listener = listener;
    }
    @Override
    protected MemberQueryResult doInBackground(Integer... params) {
        List<GroupMemberEntity> atGroupMem;
        if (contextRef.get() != null) {
            // execute must be given at least one Integer, because only params[0] is read.
            // includeAll is passed to the query unchanged.
            atGroupMem = IMDBHelper.getAtGroupMemFromDB(contextRef.get(),params[0], includeAll);

            if (com.app.core.utils.CollectionUtils.isEmpty(atGroupMem)) {
                // No members means no result, and onPostExecute then skips the listener.
                return null;
            }
            SparseArray<UserInfoEntity> userInfoSparseArray = IMDBHelper.getUserInfoByMembers(contextRef.get(),atGroupMem);

            //未找到用户详细信息
            if (userInfoSparseArray == null) {
                // Missing user info becomes an empty SparseArray, so the result never carries a
                // null map.
                userInfoSparseArray = new SparseArray<UserInfoEntity>();
            }

            List<ChatAtItem> atItemList = new ArrayList<ChatAtItem>();
            for (GroupMemberEntity entity:atGroupMem) {
                ChatAtItem chatAtItem = new ChatAtItem();
                chatAtItem.setMember(entity);
                atItemList.add(chatAtItem);
            }


            //对联系人进行排序
            sorter.process(atItemList);
            ArrayList<String> mSections = new ArrayList<String>();
            // Titles are collected from the list after process has reordered it, so they follow
            // the sorted order.
            sorter.collectTitles(atItemList, mSections);
            MemberQueryResult result = new MemberQueryResult();

            result.setItems(atItemList);
            result.setMemberUserInfos(userInfoSparseArray);
            result.setIds(mSections);
            return result;
        }
        return null;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(MemberQueryResult memberQueryResult) {
        super.onPostExecute(memberQueryResult);
        // A null result from either early return is dropped silently, so the listener is only
        // called with a full result.
        if (memberQueryResult != null && listener != null) {
            listener.onResult(memberQueryResult);
        }

    }

    public interface OnAtMembersResultListener {
        void onResult(MemberQueryResult result);
    }
}
