/*
 * Shows a subject's knowledge tree as a two-level expandable list and starts practice for a chosen
 * leaf node. onResume asks the KnowledgeTreeLoader for the top-level nodes. onTreeLoaded fills
 * entities, and refreshTree then requests children for non-leaf groups, or requests question
 * counts when every group is a leaf. The children and count callbacks attach their results by
 * group index and refresh the adapter, and each one posts its work to the UI thread first. Tapping
 * a leaf shows a no-questions toast, offers to clear a finished record, or calls startExercise,
 * which saves the node to preferences and loads question details; when they arrive, the detail
 * screen opens.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.greendao.entity.KnowledgeTreeEntity;
import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.greendao.entity.TreeQuestionCountEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.utils.AppConstants;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeTreeSectionActivity
        extends BaseActivity
        implements QuestionDetailListener, KnowledgeTreeCallback
{
    private ImageView backButton;
    private TextView titleView;

    private ExpandableListView explistview;
    /**
     * When true, the wrong-question loaders are used and clicks are logged under the mistakes page
     * name.
     */
    private boolean isError;
    /**
     * Set from the intent and cleared in onStop, so the remembered group is expanded only on the
     * first tree load after the screen is opened.
     */
    private boolean isHistory;

    private int subjectId;
    private String nodeName;
    private int knowledgeTreeId;
    private int historyKnowledgeId;

    /**
     * Top-level nodes, kept as the same list instance given to the adapter in initAdapter, so
     * callbacks change its contents rather than replacing it.
     */
    private List<KnowledgeTreeEntity> entities = new ArrayList<>();
    private KnowledgeTreeSectionAdapter adapter;

    private KnowledgeTreeEntity currentNode;

    /**
     * 当前知识点已做完题数
     */
    private int completeNum = 0;

    private int pageSize = 10;   // 每页条数

    private int pageIndex = 1;   // 当前页数

    private int totalNum = 0;   // 当前知识点总题数

    private boolean countsLoaded ; // 标记子分类下的所有题目数量是否已经加载完毕

    private SunlandLoadingDialog loadingDialog;

    /**
     * Created in initViews, so onResume and every callback that uses it depend on onCreate having
     * run first.
     */
    private KnowledgeTreeLoader presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // readIntentExtras must run before initViews, because initViews shows nodeName; initViews
        // also writes to titleView, which is assigned only in bindBackButton.
        setContentView(LayoutRes2.activity_knowledge_tree_section);
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initViews();
        setListeners();
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // The tree is reloaded on every resume, so counts changed by an exercise are shown on
        // return.
        presenter.loadKnowledgeTree(isError, subjectId, knowledgeTreeId);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Resetting countsLoaded means taps made before the next counts arrive skip the
        // no-questions toast instead of trusting stale totals.
        isHistory = false;
        countsLoaded =false;
        dismissLoading();
    }

    /**
     * Every id is followed by a comma, so ids 3 and 7 give "3,7," and an empty list gives "". The
     * order matches entities, which onCountsLoaded relies on when it pairs counts by index.
     */
    private String joinNodeIds(List<KnowledgeTreeEntity> data)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0;i < data.size();i++)
        {
            sb.append(data.get(i).getNodeId()+",");
        }
        return sb.toString();
    }

    /**
     * Only top-level groups are searched, and only the first node whose id equals
     * historyKnowledgeId is expanded.
     */
    private void expandHistoryNode()
    {
        for (int i = 0; i < entities.size();i++)
        {
            KnowledgeTreeEntity entity = entities.get(i);
            if (historyKnowledgeId == entity.getNodeId())
            {
                explistview.expandGroup(i);
                break;
            }
        }
    }

    /**
     * A node counts as non-leaf whenever getIsLastNode() is anything other than 1.
     */
    private int countNonLeafNodes()
    {
        int n = 0;
        for (int i = 0;i < entities.size();i++)
        {
            KnowledgeTreeEntity entity = entities.get(i);
            if (entity.getIsLastNode() != 1)
            {
                n++;
            }
        }
        return n;
    }

    private void initViews()
    {
        explistview = (ExpandableListView) findViewById(ViewIds.knowledge_tree_section_explistview);
        titleView.setText(nodeName);
        initAdapter();
        presenter = new KnowledgeTreeLoader(this);
    }

    private void initAdapter()
    {
        // A divider height of 0 leaves any spacing between rows to the adapter's row layouts.
        explistview.setDividerHeight(0);
        adapter = new KnowledgeTreeSectionAdapter(this, entities);
        explistview.setAdapter(adapter);
        adapter.setClearListener(this);
    }

    private void setListeners()
    {
        explistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
            {
                // Groups are read by position straight from entities, which is the list the
                // adapter was built on.
                currentNode = entities.get(groupPosition);
                int nodeId = currentNode.getNodeId();
                nodeName = currentNode.getNodeName();
                TreeQuestionCountEntity countEntity = currentNode.getCountEntity();
                // This local shadows the totalNum field, which onTreeSelected sets and confirming
                // the clear-record dialog below sets from this local.
                int totalNum;
                // With no count entity, totalNum is 0 and completeNum keeps its earlier value, so
                // the full-completion check below cannot pass.
                if (countEntity != null)
                {
                    completeNum = countEntity.getCompleteNum();
                    totalNum = countEntity.getTotalNum();
                }
                else
                {
                    totalNum = 0;
                }
                // Only leaf groups start practice. A non-leaf group only gets logged, and
                // returning false lets the list expand or collapse it as usual.
                if (currentNode != null && currentNode.getIsLastNode() == 1)
                {
                    String flagMessage = "-------------------------onGroupClick:flag--------------------- "+countsLoaded;
                    // The toast needs countsLoaded, so a zero total seen before counts arrive
                    // still starts practice.
                    if (countsLoaded && totalNum ==0)
                    {
                        ToastUtils.showShort(KnowledgeTreeSectionActivity.this, getString(StringResources.current_no_question));
                        return false;
                    }
                    // Example: 10 of 10 done asks to clear the record, while 4 of 10 goes on to
                    // startExercise with a count of 10.
                    if (completeNum != 0 && totalNum != 0 && completeNum == totalNum)
                    {
                        showClearConfirm(nodeName,nodeId,totalNum);
                        return false;
                    }
                    startExercise(nodeId,totalNum);
                }
                // Reached by non-leaf groups and by leaves that started practice; the early
                // returns above skip logging.
                if (!isError){
                    UserActionLog.recordAction(KnowledgeTreeSectionActivity.this, "click_section", "sectionpage",
                            nodeId);
                }else{
                    UserActionLog.recordAction(KnowledgeTreeSectionActivity.this, "click_section", "mymistakes_sectionpage", nodeId);
                }
                return false;
            }
        });

        explistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
        {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
            {
                // Children come from the adapter's list for the group, which onChildrenLoaded
                // filled.
                List<KnowledgeTreeEntity> childList = adapter.getChildList(groupPosition);
                currentNode = childList.get(childPosition);
                int nodeId = currentNode.getNodeId();
                nodeName = currentNode.getNodeName();
                TreeQuestionCountEntity countEntity = currentNode.getCountEntity();
                int totalNum;
                if (countEntity != null)
                {
                    completeNum = countEntity.getCompleteNum();
                    totalNum =countEntity.getTotalNum();
                }
                else
                {
                    totalNum = 0;
                }
                String flagMessage = "-------------------------onChildClick:flag--------------------- "+countsLoaded;
                // Same checks as for leaf groups, but the click is logged only when practice
                // actually starts.
                if (countsLoaded && totalNum == 0)
                {
                    ToastUtils.showShort(KnowledgeTreeSectionActivity.this, getString(StringResources.current_no_question));
                    return false;
                }

                if (completeNum != 0 && totalNum != 0 && completeNum == totalNum)
                {
                    showClearConfirm(nodeName,nodeId,totalNum);
                    return false;
                }
                startExercise(nodeId,totalNum);
                if (!isError){
                    UserActionLog.recordAction(KnowledgeTreeSectionActivity.this,
                            "click_knowledge", "sectionpage",nodeId);
                }else {
                    UserActionLog.recordAction(KnowledgeTreeSectionActivity.this, "click_knowledge",
                            "mymistakes_sectionpage", nodeId);
                }
                return false;
            }
        });
    }

    @Override
    protected int getActionBarLayoutId()
    {
        return LayoutRes2.custom_actionbar_exercise;
    }

    @Override
    protected void bindBackButton()
    {
        // Without an action bar, titleView and backButton stay null.
        if (actionBarView == null)
        {
            return;
        }
        titleView = (TextView) actionBarView.findViewById(ViewIds.actionbarTitle);
        backButton = (ImageView) actionBarView.findViewById(ViewIds.actionbarButtonBack);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                KnowledgeTreeSectionActivity.this.finish();
            }
        });
    }

    /**
     * 关闭loading框
     */
    public void dismissLoading()
    {
        // Posted to the UI thread so it can be called from loader callbacks.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (loadingDialog != null && loadingDialog.isShowing())
                {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public void requestQuestionCounts(){
        // Sends all top-level ids at once, and the reply comes back to onCountsLoaded.
        presenter.loadQuestionCount(joinNodeIds(entities),isError);
    }

    public void refreshTree(){
        // Load flags are allocated for the number of non-leaf groups before any unit tree request
        // is issued.
        int nc = countNonLeafNodes();
        if (nc > 0){
            presenter.allocateLoadFlags(nc);
        }
        boolean flag = false;
        for (int i = 0;i < entities.size();i++)
        {
            KnowledgeTreeEntity entity = entities.get(i);
            // Each non-leaf group passes its index i, and onChildrenLoaded later uses that index
            // to attach the children.
            if (entity.getIsLastNode()!=1){
                presenter.loadUnitTree(isError, subjectId, entity,i);
                flag = true;
            }
            // Top-level counts are requested here only when no group is non-leaf. Example: three
            // leaves trigger the request at i = 2, and an empty list triggers nothing.
            if (flag == false && i == entities.size() -1)
            {
                requestQuestionCounts();
            }

        }
        adapter.notifyDataSetChanged();
        // The history group is expanded after the adapter is notified, so the group rows exist.
        if(isHistory)
        {
            expandHistoryNode();
        }
    }

    public void readIntentExtras()
    {
        if (getIntent() == null)
        {
            return;
        }
        Intent intent = getIntent();
        nodeName = intent.getStringExtra("nodeName");
        // Missing extras fall back to 0 or false.
        subjectId = intent.getIntExtra("subjectId", 0);
        isError = intent.getBooleanExtra("isError", false);
        knowledgeTreeId = intent.getIntExtra("knowledgeTreeId", 0);
        isHistory = intent.getBooleanExtra("isHistory", false);
        if (isHistory)
        {
            // Read only in history mode; createIntent never puts it, so in that case it stays 0.
            historyKnowledgeId = intent.getIntExtra("historyKnowledgeId", 0);
        }
    }



    public boolean isErrorMode(){
        return isError;
    }

    /**
     * 子分类下的的题目数量
     * @param counts
     */
    public void onCountsLoaded(final List<TreeQuestionCountEntity> counts){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Counts are paired with groups by position, so the list must have at least as
                // many entries as entities.
                for (int i=0;i<entities.size();i++)
                {
                    KnowledgeTreeEntity unit = entities.get(i);
                    unit.setCountEntity(counts.get(i));
                    if (unit.getIsLastNode()==1)
                    {
                        continue;
                    }
                    List<KnowledgeTreeEntity> childList = unit.getChildList();
                    if (childList != null)
                    {
                        for (int j=0; j<childList.size(); j++)
                        {
                            KnowledgeTreeEntity mEntity = childList.get(j);
                            String nodeId = String.valueOf(mEntity.getNodeId());
                            // Each child of a non-leaf group gets its own count request, tagged
                            // with the parent's index i for onChildCountsLoaded.
                            presenter.loadUnitQuestionCount(nodeId,isError,i);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // Set once the top-level counts are applied, before any child counts come back.
                countsLoaded = true;
            }
        });
    }

    public void onTreeLoaded(final List<KnowledgeTreeEntity> data){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing and filling keeps the instance the adapter holds.
                KnowledgeTreeSectionActivity.this.entities.clear();
                KnowledgeTreeSectionActivity.this.entities.addAll(data);
                refreshTree();
            }
        });
    }

    private void startPractice(int nodeId,int count)
    {
        QuestionDetailLoader loader = new QuestionDetailLoader(this);
        loader.setListener(this);
        // A zero count loads up to 5000 questions. Otherwise the page holds exactly count
        // questions, with pageIndex staying at 1 because nothing here changes it.
        if (count !=0 )
        {
            pageSize = count;
        }else {
            pageSize = 5000;
        }

        // The detail loaders' reply arrives in onDetailLoaded.
        showLoading();
        if (isError){
            loader.loadWrongDetails(pageSize, pageIndex, 0, nodeId,
                    null);
        }else {
            loader.loadQuestionDetails(pageSize, pageIndex, 0, nodeId,
                    null);
        }
    }

    private void startExercise(int nodeId,int count){
        // The node id and nodeName are saved before loading, with nodeName set by whichever
        // handler picked the node.
        PreferenceHelper.getInstance(KnowledgeTreeSectionActivity.this).put(
                AppConstants.keyKnowledgeTreeId, nodeId);
        PreferenceHelper.getInstance(KnowledgeTreeSectionActivity.this).put(
                AppConstants.keySubjectName, nodeName);
        startPractice(nodeId,count);
    }

    public void startExerciseByNode(int nodeId)
    {
        // This uses the totalNum field, which holds the total from the most recent onTreeSelected
        // or confirmed clear-record dialog, and 0 before either.
        startExercise(nodeId,totalNum);
    }

    @Override
    public void showLoading()
    {
        // The dialog is created lazily and reused, and it is not shown while the activity is
        // finishing.
        if (loadingDialog != null && loadingDialog.isShowing()){
            return;
        }
        if (loadingDialog == null)
        {
            loadingDialog = new SunlandLoadingDialog(this);
        }
        if (!isFinishing())
        {
            loadingDialog.show();
        }
    }

    public void onChildCountsLoaded(final List<TreeQuestionCountEntity> counts,final int position){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first count entity is used. It goes to the child of group position with
                // a matching node id, and empty or null replies are ignored.
                if (counts == null || counts.size() == 0)
                {
                    return;
                }
                TreeQuestionCountEntity entity = counts.get(0);
                List<KnowledgeTreeEntity> childList = entities.get(position).getChildList();
                if (childList == null)
                {
                    return;
                }
                for (KnowledgeTreeEntity mEntity : childList)
                {
                    if (mEntity.getNodeId() == entity.getNodeId()){
                        mEntity.setCountEntity(entity);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void onChildrenLoaded(final List<KnowledgeTreeEntity> data,final int position){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // position is the group index that refreshTree passed to loadUnitTree.
                entities.get(position).setChildList(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void openQuestionDetail(QuestionDetailEntity data){
        startActivity(ExerciseDetailActivity.createIntent(KnowledgeTreeSectionActivity.this,data));
    }

    @Override
    public void onDetailLoaded(final QuestionDetailEntity data) {
        // The detail screen is started from the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openQuestionDetail(data);
            }
        });
    }

    /**
     * Opens the section screen without a history node id, so readIntentExtras leaves
     * historyKnowledgeId at 0.
     */
    public static Intent createIntent(Context context, boolean isError, int subjectId, String nodeName, int
            knowledgeTreeId,boolean isHistory)
    {
        Intent intent = new Intent();
        intent.setClass(context, KnowledgeTreeSectionActivity.class);
        intent.putExtra("isError", isError);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("nodeName", nodeName);
        intent.putExtra("knowledgeTreeId", knowledgeTreeId);
        intent.putExtra("isHistory", isHistory);

        return intent;
    }

    /**
     * Same as createIntent but also puts historyKnowledgeId, which readIntentExtras reads only
     * when isHistory is true.
     */
    public static Intent createHistoryIntent(Context context, boolean isError, int subjectId, String nodeName, int knowledgeTreeId,int
            knowledgeId, boolean isHistory){
        Intent intent = new Intent();
        intent.setClass(context, KnowledgeTreeSectionActivity.class);
        intent.putExtra("isError", isError);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("nodeName", nodeName);
        intent.putExtra("knowledgeTreeId", knowledgeTreeId);
        intent.putExtra("historyKnowledgeId", knowledgeId);
        intent.putExtra("isHistory", isHistory);
        return intent;
    }

    private void showClearConfirm(String nodeName, final int nodeId,final int totalNum){
        BaseDialog.Builder dialogBuilder = new BaseDialog.Builder(this);
        // The node name and three message lines are joined with <br> tags. The left button has no
        // listener here.
        String sb = nodeName +
                "<br>全部做完啦" +
                "<br>可以清除记录，再做一遍，" +
                "<br>是否清除？";
        dialogBuilder.setContent(sb);
        dialogBuilder.setLeftText("取消");
        dialogBuilder.setRightText("清除");
        dialogBuilder.setRightClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Confirming clears the user's record for this node through the presenter, keeping
                // the total for the exercise that follows.
                KnowledgeTreeSectionActivity.this.totalNum = totalNum;
                presenter.clearUserPaper(nodeId);
            }
        });
        dialogBuilder.build().show();
    }

    /**
     * Called from outside this file for a selected node. It always shows the clear-record dialog,
     * whose text shows completeNum/totalNum, for example "已做 4/10 题".
     */
    @Override
    public void onTreeSelected(KnowledgeTreeEntity entity) {
        if (entity == null)
        {
            return;
        }
        final KnowledgeTreeEntity group = entity;
        String groupMessage = "group-------------->" + entity.toString();
        final int nodeId = group.getNodeId();
        nodeName = group.getNodeName();
        TreeQuestionCountEntity countEntity = group.getCountEntity();
        // Without a count entity, the dialog shows the completeNum and totalNum left from earlier
        // selections.
        if (countEntity != null)
        {
            completeNum = countEntity.getCompleteNum();
            totalNum = countEntity.getTotalNum();
        }

        BaseDialog.Builder dialogBuilder = new BaseDialog.Builder(this);
        String sb = nodeName + "<br>已做 " + completeNum + "/" + totalNum +
                " 题<br>重新练习，将会清除以上做题记录，<br>是否清除？";
        dialogBuilder.setContent(sb);
        dialogBuilder.setLeftText("取消");
        dialogBuilder.setRightText("清除");

        dialogBuilder.setRightClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unlike showClearConfirm, this does not reassign totalNum, which was already set
                // above when a count entity exists.
                presenter.clearUserPaper(nodeId);
            }
        });
        dialogBuilder.build().show();
    }
}
