/*
 * Builds the vertical study report header from three inflated sections: score and advice with a
 * bar chart, knowledge-point analysis with three horizontal bars, and a mastery pie chart. The
 * constructor inflates and adds the sections, then wires clicks. A loaded ReportAnalysisEntity
 * arrives through onSuccess, which fills every text and chart and switches the analysis section
 * between content and an empty-state layout. onClick either shows an explanation dialog or opens
 * quick practice using the knowledgeTreeId stored by the last onSuccess; onFailure changes
 * nothing.
 */
package com.app.course.ui.studyReport.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.core.RouteNavigator;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.ViewIds;
import com.app.course.entity.ReportAnalysisEntity;
import com.app.course.ui.studyReport.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/*
    学习历程 page 的头部
* */

public class StudyHeaderView extends LinearLayout implements ResultCallback<ReportAnalysisEntity>, View.OnClickListener{

    private View knowledgeScoreView;
    private TextView adviseText;        //报告建议文字
    private VerticalBarChart barChart;   //我的学问图
    private View analyzeHeader, masterHeader,suggestHeader;
    private TextView scoreText;
    private TextView rankText;
    private HorizonBarChart wayHighChart,highChart,midChart;
    private View promoteButton;
    private TextView analysisNumText;
    private TextView masterNumText;
    private ReportPieChart pieChart;

    private Context context;
    private SunlandNoNetworkLayout noNetworkLayout;
    private View contentView;
    private TextView analysisAdviceText;

    /**
     * Stays 0 until onSuccess supplies one, so the practice button routes with 0 before data
     * arrives.
     */
    private int knowledgeTreeId = 0;

    public StudyHeaderView(Context context) {
        this(context,null);
    }

    public StudyHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        initViews(context);
        // Must follow initViews, because the listeners are set on views found there.
        bindClickListeners();
    }

    private void bindClickListeners() {
        adviseText.setOnClickListener(this);
        promoteButton.setOnClickListener(this);
        knowledgeScoreView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; only report_textDesc and btn_fast lead to an action, any other
        // clicked view does nothing.
        int id = v.getId();
        // Logs the click, then shows a dialog explaining the knowledge-point score, with one
        // confirm button.
        if(id == ViewIds.report_textDesc){
            UserActionLog.recordAction(context,"click_knowledgeScore","myStudyReport");
            BaseDialog.Builder builder = new BaseDialog.Builder(context);
            builder.setTitle("知识点得分");
            builder.setContent("根据您在新题库的做题数据预测您本科目的知识点考试得分情况");
            builder.setRightText("确认");
            builder.build().show();
        }else if(id == ViewIds.btn_fast){
            UserActionLog.recordAction(context,"click_promoteScore","myStudyReport");
            RouteNavigator.openStudyReportQuickPractice(knowledgeTreeId);
        }
    }

    private void initViews(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false so this layout supplies the layout params; the sections
        // are added explicitly at the end.
        suggestHeader = inflater.inflate(LayoutRes2.study_detail_header_suggest,this,false);

        barChart = suggestHeader.findViewById(ViewIds.verticalbarchart);
        knowledgeScoreView = suggestHeader.findViewById(ViewIds.report_textDesc);
        scoreText = suggestHeader.findViewById(ViewIds.report_scroe);
        rankText = suggestHeader.findViewById(ViewIds.report_rank_present);
        adviseText = suggestHeader.findViewById(ViewIds.tv_report_suggest);

        analyzeHeader = inflater.inflate(LayoutRes2.study_detail_header_analyze,this,false);
        promoteButton = analyzeHeader.findViewById(ViewIds.btn_fast);
        analysisNumText = analyzeHeader.findViewById(ViewIds.reprot_analysis_num);
        wayHighChart = analyzeHeader.findViewById(ViewIds.horizonbarchart_way_high);
        highChart = analyzeHeader.findViewById(ViewIds.horizonbarchart_high);
        midChart = analyzeHeader.findViewById(ViewIds.horizonbarchart_mid);
        contentView  = analyzeHeader.findViewById(ViewIds.report_content);
        analysisAdviceText = analyzeHeader.findViewById(ViewIds.report_analysis_advice);
        noNetworkLayout = analyzeHeader.findViewById(ViewIds.report_nonetlayout);
        // The empty-state layout starts with no button, the no-data tip and the empty picture;
        // showEmptyState later changes the tip.
        noNetworkLayout.setButtonVisible(false);
        noNetworkLayout.setNoNetworkTips(context.getString(StringResources.report_nodata_tips));
        noNetworkLayout.setNoNetworkPicture(DrawableRes2.sunland_empty_pic);

        masterHeader = inflater.inflate(LayoutRes2.study_detail_header_master,this,false);
        masterNumText = masterHeader.findViewById(ViewIds.reprot_master_num);
        pieChart = masterHeader.findViewById(ViewIds.report_master_pieChart);

        // The order of the addView calls sets the top-to-bottom order of the three sections.
        addView(suggestHeader);
        addView(analyzeHeader);
        addView(masterHeader);
    }

    @Override
    public void onSuccess(ReportAnalysisEntity entity) {
        // A null entity leaves every view as it was.
        if(entity == null){
            return;
        }

        knowledgeTreeId = entity.getKnowledgeTreeId();
        scoreText.setText(String.valueOf(entity.getKnowledgeNodeScore()));

        String rank = entity.getRank() + "%";
        // E.g. rank 85 gives "超过 85% 的同学"; the three characters "超过 " put "85%" at indices 3..6,
        // the range the span colors red.
        SpannableStringBuilder builder = new SpannableStringBuilder("超过 " + rank + " 的同学");
        ForegroundColorSpan redColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, ColorRes2.color_value_ce0000));
        builder.setSpan(redColorSpan,3,3+rank.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        rankText.setText(builder);

        adviseText.setText(entity.getStudyAdvise());

        //---------我的学问图数据
        int knowledgeNum = entity.getLastKnowledgeNodeNum(); //知识点总数
        int studyTime = entity.getAvgStudyTime(); //平均学习时长
        int studyQuestionNum = entity.getAvgDoneQuestionNum(); //平均做题量
        int studyRight = entity.getAvgCorrectRate();//正确率

        int selfTime = entity.getSubjectAttendClassTime();
        int selfQuestion = entity.getSubjectDoneQuestionNum();
        int selRight = entity.getCorrectRate();

        // Each pair is {average, own value}, passed in the order time, questions done, correct
        // rate.
        List<float[]> persents = new ArrayList<>();
        float[] timeFloat = new float[]{studyTime,selfTime};
        float[] questionFloat = new float[]{studyQuestionNum,selfQuestion};
        float[] rightFloat = new float[]{studyRight, selRight};

        persents.add(timeFloat);persents.add(questionFloat); persents.add(rightFloat);

        barChart.setBarPersents(persents);

        //---------新知识树部分数据
        int wayHighKnowledgeDone        = entity.getDoneVeryTopFrequentnessNum();
        int highKnowledgeDone           = entity.getDoneTopFrequentnessNum();
        int midKnowledgeDone            = entity.getDoneMidFrequentnessNum();

        int wayHighKnowledgeMasterNum   = entity.getMasteryVeryTopFrequentnessNum();
        int highKnowledgeMasterNum      = entity.getMasteryTopFrequentnessNum();
        int midKnowledgeMasterNum       = entity.getMasteryMidFrequentnessNum();

        int wayHighKnowledgeNum         = entity.getVeryTopFrequentnessNum();
        int highKnowledgeNum            = entity.getTopFrequentnessNum();
        int midKnowledgeNum             = entity.getMidFrequentnessNum();

        //如果极高频和高频的总数都是0，代表没有分析数据
        if(wayHighKnowledgeNum == 0 && highKnowledgeNum == 0){
            showEmptyState();
        }else{
            // Both visibilities are reset so a later non-empty result restores the content after
            // an empty one.
            contentView.setVisibility(VISIBLE);
            noNetworkLayout.setVisibility(GONE);
        }

        // Arguments are mastered count, total, questions done, side label and the two gradient
        // colors.
        wayHighChart.setData(wayHighKnowledgeMasterNum,wayHighKnowledgeNum,
                wayHighKnowledgeDone,
                "极高频考点",
                new int[]{Color.parseColor("#b000fb"),Color.parseColor("#eb00fb")});
        highChart.setData(highKnowledgeMasterNum,highKnowledgeNum,
                highKnowledgeDone,
                "高频考点",
                new int[]{Color.parseColor("#ff0000"),Color.parseColor("#fe6c4a")});
        midChart.setData(midKnowledgeMasterNum,midKnowledgeNum,
                midKnowledgeDone,
                "中频考点",
                new int[]{Color.parseColor("#ffa800"),Color.parseColor("#ffd933")});

        analysisNumText.setText(context.getString(StringResources.knowledgenodenum_report,knowledgeNum)); //知识点分析 部分的 知识点个数

        String highastText = String.valueOf(entity.getVeryTopMasteryScore()); //极高频知识点掌握分数
        String unitText = " 分~";
        String highText = "";
        int veryTopMasteryRate = entity.getVeryTopMasteryRate();

        // Rate bands are below 60, 60 to 89, and 90 or more; e.g. rate 75 with score 88 gives
        // "…还不错，全部掌握可以提高到 88 分~", while 90+ drops the score and unit.
        if(veryTopMasteryRate < 60){
            highText = "你的极高频知识点掌握较少，全部掌握可以提高到 ";
        }else if ( veryTopMasteryRate >= 60 && veryTopMasteryRate < 90){
            highText = "你的极高频知识点掌握还不错，全部掌握可以提高到 ";
        }else if ( veryTopMasteryRate >= 90){
            highText = "你的极高频知识点掌握的很不错，看看其他知识点吧~";
            highastText = "";
            unitText = "";
        }
        // A score of 0 replaces whatever the rate band chose and hides the score.
        if(entity.getVeryTopMasteryScore() ==0){
            highText = "你的重要知识点掌握较少，建议多做题提高科目预测分数~";
            highastText = "";
            unitText = "";
        }

        // The rank builder and its red span are reused for the advice text.
        builder.clear();
        builder.append(highText).append(highastText).append(unitText);
        // Red is applied only to the score digits, which start right after highText, and only when
        // a score is shown.
        if(!highastText.isEmpty()){
            builder.setSpan(redColorSpan,highText.length(),highText.length() + highastText.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        analysisAdviceText.setText(builder);

        //------------掌握程度部分
        int masteredRate            = entity.getMasteryRate();    //掌握程度 掌握率部分
        int notMasterRate           = entity.getUnMasteryRate();
        int weakRate                = entity.getWeakRate();
        masterNumText.setText(context.getString(StringResources.knowledgenodenum_report,knowledgeNum)); //知识点分析 部分的 知识点个数
        // Argument order is unmastered, weak, mastered, matching the pie chart's setData.
        pieChart.setData(notMasterRate,weakRate, masteredRate);
    }

    private void showEmptyState(){
        contentView.setVisibility(GONE);
        noNetworkLayout.setVisibility(VISIBLE);
        // The empty-state tip is switched to the hidden-analysis message, replacing the no-data
        // tip set in initViews.
        noNetworkLayout.setNoNetworkPicture(DrawableRes2.sunland_empty_pic);
        noNetworkLayout.setNoNetworkTips(context.getString(StringResources.report_analysis_hide_tips));
    }

    /**
     * Failures are ignored; the header keeps what it last showed.
     */
    @Override
    public void onFailure(Exception e) {

    }
}
