/*
 * Shows a subject's knowledge tree as a list with question counts per node, and starts exercises
 * from it. onCreate reads the extras written by newIntent, finds the list, creates the
 * KnowledgeTreeRequester and, outside error mode, asks for the last question history. Each
 * onResume reloads the tree. onTreeNodesLoaded replaces the nodes and then requests counts for the
 * comma-joined ids, and onQuestionCountsLoaded attaches them by position. Opening a leaf saves the
 * node in preferences and loads its questions through QuestionDetailLoader; onDetailLoaded hands
 * the detail to the presenter, and openQuestionDetail opens ExerciseDetailActivity, stacked under
 * a section screen when resuming history. selectedNodeName, completeNum, totalNum and
 * historyNodeIds carry state across these calls and dialogs.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.core.greendao.entity.KnowledgeTreeEntity;
import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.greendao.entity.QuestionHistoryEntity;
import com.app.core.greendao.entity.TreeQuestionCountEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.utils.AppConstants;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.R;

import java.util.ArrayList;
import java.util.List;

public class ExerciseKnowledgeTreeActivity extends BaseActivity implements QuestionDetailListener,
        KnowledgeTreeCallback {

    private String subjectName;
    private int subjectId;
    /**
     * When true, the screen works on wrong questions: history is not loaded, question details come
     * from loadWrongDetails, and clicks are logged under a different page name.
     */
    private boolean isError;

    private ListView listView;
    private TextView titleView;
    private ImageView backButton;

    /**
     * The same list object is passed to the adapter, and count entities are attached to it by
     * index, so its order defines how positions, ids and counts line up.
     */
    private List<KnowledgeTreeEntity> nodes = new ArrayList<>();
    private ExerciseKnowledgeTreeAdapter adapter;

    private KnowledgeTreeRequester presenter;
    /**
     * True only after counts have been attached; the click handler blocks a zero-total node only
     * when this is set, and onStop resets it.
     */
    private boolean countsLoaded;

    private String selectedNodeName;// 当前选择的节点名
    private int completeNum = 0;// 已完成的数量
    private int pageSize = 10;// 默认一页展示10条
    /**
     * Never changed in the code here, so every load asks for page 1, with pageSize set large
     * enough to cover the node's whole total.
     */
    private int pageIndex = 1;
    private SunlandLoadingDialog loadingDialog11;
    /**
     * Set only when the user confirms the history dialog, and reset in onStop; openQuestionDetail
     * parses it to decide whether to open the section screen too.
     */
    private String historyNodeIds = null;
    private KnowledgeTreeEntity selectedNode;
    private int historyTotalNum = 0;
    private int totalNum = 0;
    /**
     * historyNodeId, expandNodeId and historyNodeName are filled only by parseHistoryNodeIds.
     */
    private int historyNodeId;
    private int expandNodeId;
    private String historyNodeName;
    /**
     * Set in onDestroy so showHistoryDialog does not build a dialog for an activity that is
     * already gone.
     */
    private boolean destroyed;

    /**
     * 构造节点id列表 eg : 0,1,2,
     */
    private String buildNodeIdsString()
    {
        // For nodes with ids 3 and 7 this yields "3,7," with a trailing comma; an empty list
        // yields "".
        StringBuilder ids = new StringBuilder();
        for(int i = 0 ; i < nodes.size(); i++)
        {
            ids.append(nodes.get(i).getNodeId() + ",");
        }
        return ids.toString();
    }

    /**
     * Creates the presenter used by onResume, so it must run in onCreate before the first resume;
     * titleView must already have been found by bindBackButton.
     */
    private void initData()
    {
        titleView.setText(subjectName);
        presenter = new KnowledgeTreeRequester(this);
        if(!isError)
        {
            // 获取上次做题的记录
            presenter.loadUserQuestionHistory(subjectId);
        }
    }

    private void findViews()
    {
        listView = (ListView) findViewById(R.id.listView_knowledge_tree);
    }

    /**
     * 把历史做题的节点id分割 如： 1,2,3  最后一个为历史节点，倒数第二个为展开的节点
     */
    private boolean parseHistoryNodeIds()
    {
        // Returns false unless at least two ids are present; Integer.valueOf throws
        // NumberFormatException if either of the last two entries is not a number.
        if(this.historyNodeIds == null)
        {
            return false;
        }
        String[] nodeArr = historyNodeIds.split(",");
        if(nodeArr == null || nodeArr.length <= 0)
        {
            return false;
        }
        // A single id has no parent to expand, so the caller falls back to opening the detail
        // screen alone.
        if(nodeArr.length == 1)
        {
            return false;
        }

        // For "12,34,56" the history node is 56 and the expanded node is 34; the name comes from
        // the top-level nodes only, so it is "" when 56 is not among them.
        historyNodeId = Integer.valueOf(nodeArr[nodeArr.length -1]);
        historyNodeName = getNodeNameById(historyNodeId);

        expandNodeId = Integer.valueOf(nodeArr[nodeArr.length-2]);
        return true;
    }

    /**
     * Called on every tree load, so a new adapter replaces the old one each time; this activity
     * receives its onTreeSelected callbacks.
     */
    private void setupAdapter()
    {
        adapter = new ExerciseKnowledgeTreeAdapter(this, nodes);
        adapter.setClickListener(this);
        listView.setAdapter(adapter);
    }

    private void setListeners()
    {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                // The adapter was built from nodes, so the clicked position indexes the same list.
                selectedNode = nodes.get(position);
                if(selectedNode == null)
                {
                    return;
                }

                final int nodeId = selectedNode.getNodeId();
                selectedNodeName = selectedNode.getNodeName();// 子一级节点名
                int nodeTotal = 0;
                TreeQuestionCountEntity countEntity = selectedNode.getCountEntity();

                if(countEntity != null)
                {
                    completeNum = countEntity.getCompleteNum();
                    nodeTotal = countEntity.getTotalNum();
                }
                // 如果存在题目总数  并且总数为  0时 提示不需要打开下级界面
                if(countsLoaded && nodeTotal == 0)
                {
                    ToastUtils.showShort(ExerciseKnowledgeTreeActivity.this, "当前无题目");
                }else
                {
                    // 最后一个节点 直接进入题目详情界面
                    if(selectedNode.getIsLastNode() == 1)
                    {
                        // 最后一个节点 已完成和总题目数相同时候需要弹出对话框
                        if( (completeNum != 0)&&( nodeTotal != 0)&& completeNum == nodeTotal )
                        {
                            // 弹出清除记录对话框
                            showClearRecordDialog(selectedNodeName , nodeId , nodeTotal);
                            // Returning here skips the action log below, so only clicks that open
                            // something are recorded.
                            return;

                        }else
                        {
                            startNodeExercise(nodeId, nodeTotal);
                        }
                    }else
                    {
                        startActivity(KnowledgeTreeSectionActivity.createIntent(ExerciseKnowledgeTreeActivity.this, isError, subjectId, selectedNodeName, nodeId, false));
                    }

                    // The same action is logged under a separate page name for each mode, with the
                    // node id as the value.
                    if(!isError)
                    {
                        UserActionLog.recordAction(ExerciseKnowledgeTreeActivity.this , "click_chapter" , "chapterpage" , nodeId);
                    }
                    else
                    {
                        UserActionLog.recordAction(ExerciseKnowledgeTreeActivity.this , "click_chapter" , "mymistakes_chapterpage" , nodeId);
                    }
                }
            }
        });
    }

    /**
     * Linear search over the top-level nodes; skips null entries and returns "" when nothing
     * matches.
     */
    private String getNodeNameById(int nodeId)
    {
        String name = "";
        for(int i = 0 ; i < nodes.size() ; i++)
        {
            KnowledgeTreeEntity node = nodes.get(i);
            if(node == null)
            {
                continue;
            }
            if(nodeId == node.getNodeId())
            {
                name = node.getNodeName();
                break;
            }
        }

        return name;
    }

    @Override
    protected int getActionBarLayoutId()
    {
        return R.layout.custom_actionbar_exercise;
    }

    @Override
    protected void bindBackButton()
    {
        // Without an action bar view, titleView stays null and the title in initData cannot be
        // set.
        if(actionBarView == null)
        {
            return;
        }
        titleView = (TextView) actionBarView.findViewById(R.id.actionbarTitle);
        backButton = (ImageView) actionBarView.findViewById(R.id.actionbarButtonBack);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    public void dismissLoading()
    {
        // Also dismissed when finishing, so the dialog window is not left behind.
        if (loadingDialog11 != null && loadingDialog11.isShowing()) {
            loadingDialog11.dismiss();
        }
    }

    /**
     * Keys match those written by newIntent; missing extras leave subjectId 0, isError false and
     * subjectName null.
     */
    public void readIntent() {
        if (getIntent() == null) {
            return;
        }
        Intent intent = getIntent();
        this.subjectName = intent.getStringExtra("subjectName");
        this.subjectId = intent.getIntExtra("subjectId", 0);
        this.isError = intent.getBooleanExtra("isError", false);
    }

    public boolean isError() {
        return isError;
    }

    public void onTreeNodesLoaded(final List<KnowledgeTreeEntity> list)
    {
        // A null result leaves the current nodes and adapter unchanged.
        if (list == null) {
            return;
        }
        // 回调方法不是在主线程中  所以需要在主线程中更新UI
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                nodes.clear();
                nodes.addAll(list);
                setupAdapter();
                // Counts are requested only after the nodes are replaced, so the id string matches
                // the list order the counts will be mapped onto.
                presenter.loadKnowledgeTreeQuestionCount(buildNodeIdsString() , isError);
            }
        });
    }


    public void onQuestionCountsLoaded(final List<TreeQuestionCountEntity> countEntities)
    {
        if (countEntities == null)
        {
            return;
        }
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // countEntities is read at each node index, so it must hold at least as many
                // entries as nodes, in the same order, or get(i) throws.
                for(int i = 0 ; i< nodes.size(); i++)
                {
                    nodes.get(i).setCountEntity(countEntities.get(i));
                }
                adapter.setNodes(nodes);
                countsLoaded = true;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // readIntent must run before initData, which uses subjectName, subjectId and isError.
        setContentView(R.layout.activity_exercise_knowledge_tree);
        super.onCreate(savedInstanceState);
        readIntent();
        findViews();
        initData();
        setListeners();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloading on each resume refreshes the tree and its counts after returning from an
        // exercise or section screen.
        presenter.loadKnowledgeTree(isError, subjectId);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Resetting here means a resumed screen blocks zero-total nodes again only after fresh
        // counts arrive.
        historyNodeIds = null;
        countsLoaded = false;
        dismissLoading();
    }


    /**
     * 开始做题
     */
    private void startQuestionLoad(int nodeId, int nodeTotal)
    {
        // A new loader is made for each start; its results come back through onDetailLoaded on
        // this activity.
        QuestionDetailLoader loader = new QuestionDetailLoader(this);
        loader.setListener(this);
        if(nodeTotal != 0)
        {
            // One page holds the node's whole total, e.g. nodeTotal 35 gives pageSize 35 at page
            // 1; an unknown total of 0 falls back to 5000.
            pageSize = nodeTotal;
        }else
        {
            pageSize = 5000;
        }
        showLoading();
        if(isError)
        {
            loader.loadWrongDetails(pageSize, pageIndex, 0, nodeId, null);
        }else
        {
            loader.loadQuestionDetails(pageSize, pageIndex, 0, nodeId, null);
        }

    }

    /**
     * 保存当前节点并开始做题
     */
    private void startNodeExercise(int nodeId , int nodeTotal)
    {
        // The node id and the current selectedNodeName are stored before loading, so whichever
        // node the dialogs last selected is the one saved.
        PreferenceHelper.getInstance(this).putInt(AppConstants.keyKnowledgeTreeId , nodeId);
        PreferenceHelper.getInstance(this).putString(AppConstants.keySubjectName , selectedNodeName);

        startQuestionLoad(nodeId , nodeTotal);

    }
    /**
     * 开始做题
     */
    public void startExerciseForNode(int nodeId)
    {
        // totalNum is set by onTreeSelected or by confirming the clear-record dialog. If neither
        // ran, it is 0 and the 5000 page size applies.
        int nodeTotal = totalNum;
        startNodeExercise(nodeId, nodeTotal);
    }

    @Override
    public void showLoading()
    {
        // Does nothing when the dialog is already showing or the activity is finishing; otherwise
        // it reuses one dialog instance.
        if((this.loadingDialog11 != null && this.loadingDialog11.isShowing()) || isFinishing())
        {
            return;
        }
        if(this.loadingDialog11 == null)
        {
            this.loadingDialog11 = new SunlandLoadingDialog(this);
        }
        this.loadingDialog11.show();
    }

    @Override
    public void onDetailLoaded(QuestionDetailEntity detail)
    {
        presenter.loadQuestionCardInfo(detail);
    }


    /**
     * The extras written here are the ones readIntent reads back.
     */
    public static Intent newIntent(Context context, boolean isError, int subjectId, String subjectName) {
        Intent intent = new Intent();
        intent.setClass(context, ExerciseKnowledgeTreeActivity.class);
        intent.putExtra("isError", isError);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        return intent;
    }

    /**
     * 弹出清除记录对话框
     * @param nodeName  节点名
     * @param nodeId  节点id
     */
    private void showClearRecordDialog(String nodeName , final int nodeId , final int nodeTotal)
    {
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        StringBuilder message = new StringBuilder();
        message.append(nodeName +"<br>");
        message.append("全部做完啦<br>可以清除记录，再做一遍，<br>是否清除？");
        builder.setContent(message.toString());
        builder.setLeftText("取消");
        builder.setRightText("清除");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the total before clearing, so a later startExerciseForNode call loads
                // this node with its real page size instead of 5000.
                totalNum = nodeTotal;
                presenter.clearUserPaper(nodeId);
            }
        });
        builder.build().show();
    }

    public void openQuestionDetail(QuestionDetailEntity detail , int selectedPosition)
    {
        // 有历史节点记录时同时打开二级界面和做题界面  否则直接进入做题界面
        if(!parseHistoryNodeIds())
        {
            // Without usable history the detail opens alone, at position 0 when no history was
            // chosen or at selectedPosition when the history held a single id.
            startActivity(ExerciseDetailActivity.createIntentAt(ExerciseKnowledgeTreeActivity.this, detail ,  historyNodeIds == null?0:selectedPosition));
        }
        else
        {
            // The section screen sits under the detail screen, so leaving the detail screen shows
            // the section for the history node.
            Intent[] intents = new Intent[2];
            Intent sectionIntent = KnowledgeTreeSectionActivity.createHistoryIntent(ExerciseKnowledgeTreeActivity.this, isError, subjectId, historyNodeName, historyNodeId, expandNodeId, true);
            Intent detailIntent = ExerciseDetailActivity.createIntentAt(ExerciseKnowledgeTreeActivity.this, detail ,selectedPosition);
            intents[0] = sectionIntent;
            intents[1] = detailIntent;
            startActivities(intents);
        }

    }

    public void showHistoryDialog(final QuestionHistoryEntity history)
    {

        // No dialog is built for a missing history or after onDestroy.
        if(history == null )
        {

            return;
        }
        if(destroyed)
        {
            return;
        }
        // These fields are overwritten here, so the dialog text reads as completed/total, e.g.
        // 3/10, and a later start uses this node's name.
        selectedNodeName = history.getNodeName();
        completeNum = history.getCompleteNum();
        historyTotalNum = history.getTotalNum();
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        StringBuilder message = new StringBuilder();

        message.append("上次做到" +selectedNodeName+ " ");
        message.append(completeNum + "/" + historyTotalNum + "题," +"<br>是否继续？");
        builder.setContent(message.toString());
        builder.setLeftText("取消");
        builder.setRightText("继续");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nodeId = history.getNodeId();
                // 获取上次的历史纪录节点ids
                historyNodeIds = history.getNodeIds();
                startNodeExercise(nodeId, historyTotalNum);
            }
        });
        builder.build().show();
    }

    @Override
    public void onTreeSelected(KnowledgeTreeEntity entity) {
        if(entity == null)
        {
            return;
        }
        final int nodeId = entity.getNodeId();
        selectedNodeName = entity.getNodeName();// 子一级节点名
        TreeQuestionCountEntity countEntity = entity.getCountEntity();
        if(countEntity != null)
        {
            completeNum = countEntity.getCompleteNum();
            totalNum = countEntity.getTotalNum();
        }

        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        StringBuilder message = new StringBuilder();

        message.append(selectedNodeName+ "<br>");
        message.append("已做 ");
        message.append(completeNum + "/" + totalNum + " 题" + "<br>重新练习，将会清除以上做题记录，<br>是否清除？");
        builder.setContent(message.toString());
        builder.setLeftText("取消");
        builder.setRightText("清除");
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearUserPaper(nodeId);
            }
        });
        builder.build().show();
    }

}
