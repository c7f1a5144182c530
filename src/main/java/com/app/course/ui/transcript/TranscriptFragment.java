/*
 * Loads and shows the scores of one ticket on one tab of TranscriptActivity. newInstance puts the
 * ids and tab position into the arguments; on view creation the fragment marks itself pending in
 * TranscriptUtils.packageFlagBits and asks TranscriptFgtVModel for the scores. The view model's
 * result goes to showScores, which renders the current section by status and then the history
 * blocks, or to onError, which shows the error view. Each fragment writes its packageFlagMap
 * entry, which the activity reads to show the share button, and the loading view is hidden only
 * once no fragment is still pending.
 */
package com.app.course.ui.transcript;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.base.BaseFragment;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.StringResources;
import com.app.course.databinding.TscriptFragmentItemBinding;
import com.app.course.databinding.TscriptFragmentListItemBinding;
import com.app.course.databinding.TscriptLayoutChildViewBinding;
import com.app.course.entity.TranscriptScoreModel;
import com.app.course.ui.transcript.vmodel.TranscriptFgtVModel;

import java.util.List;

/**
 * 每个tab对应的fragment，按准考证号加载成绩
 */

public class TranscriptFragment extends BaseFragment implements TranscriptContract {
    private int packageId;
    private String ticketId;
    private int ordDetailId;
    /**
     * Tab index this fragment serves; it keys this fragment's entries in both shared
     * TranscriptUtils maps.
     */
    private int position;
    private TranscriptActivity activity;
    private TranscriptFgtVModel viewModel;
    private TscriptFragmentItemBinding binding;
    private SunlandNoNetworkLayout noNetLayout;
    /**
     * Kept from onCreateView so renderScores can inflate rows later, when the query result
     * arrives.
     */
    private LayoutInflater inflater;

    private void readArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Missing keys leave ticketId null and the int fields 0.
            ticketId = bundle.getString("ticketId");
            packageId = bundle.getInt("packageId");
            ordDetailId = bundle.getInt("ordDetailId");
            position = bundle.getInt("position");
        }
    }

    /**
     * The ids and tab position go into the arguments, which the framework restores when it
     * re-creates the fragment.
     */
    public static TranscriptFragment newInstance(int packageId, String ticketId,
                                                 int ordDetailId, int posotion) {
        Bundle args = new Bundle();
        args.putString("ticketId", ticketId);
        args.putInt("packageId", packageId);
        args.putInt("ordDetailId", ordDetailId);
        args.putInt("position", posotion);
        TranscriptFragment fragment = new TranscriptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads cast the host, so attaching to any other activity throws
        // ClassCastException; whichever overload runs, the field is set.
        activity = (TranscriptActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (TranscriptActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // readArguments runs here so position and the ids are ready before onViewCreated calls
        // loadScore.
        inflateBinding(inflater, container);
        readArguments();
        viewModel = new TranscriptFgtVModel(this);
        return binding.getRoot();
    }

    private void inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        this.inflater = inflater;
        binding = TscriptFragmentItemBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupNoNetLayout();
        loadScore();
    }

    private void setupNoNetLayout() {
        noNetLayout = binding.noDataView;
        noNetLayout.setButtonVisible(false);
        noNetLayout.setNoNetworkTips(getString(StringResources.chapter_no_net_tips));
        noNetLayout.setNoNetworkPicture(DrawableRes2.sunland_has_problem_pic);
    }

    private void loadScore() {
        showLoading();
        // Marking this position pending before the query lets checkAllLoaded in other fragments
        // keep the loading view until this one answers.
        TranscriptUtils.packageFlagBits.put(position, true);
        viewModel.queryScoreByTicketId(packageId, ticketId, ordDetailId);
    }

    public <E> void showScores(E separateModel) {
        // Results that arrive after the fragment has been detached are dropped.
        if (!isAdded()) {
            return;
        }
        noNetLayout.setVisibility(View.GONE);
        binding.dataView.setVisibility(View.VISIBLE);
        // The generic value must be a TranscriptScoreModel; any other type throws
        // ClassCastException.
        TranscriptScoreModel model = (TranscriptScoreModel) separateModel;
        renderScores(model.getStatus(), model.getCurrentScoreList(), model.getHistoryScoreList());
        // Rendering comes first, then this position is cleared from the pending set.
        checkAllLoaded();
    }

    private void renderScores(int status, List<TranscriptScoreModel.CurrentScoreListEntity> currentScoreList,
                              List<TranscriptScoreModel.HistoryScoreListEntity> historyScoreList) {
        binding.layout.tscriptFgtTerm.setText(StringResources.tscript_fgt_tips_current);
        // Status picks the current section: 1 lists the scores and flags this tab as shareable; 2,
        // 3 and 4 hide the divider and show a tip, 2 naming the ticketId; any other value writes
        // no flag and sets no tip.
        if (status == 1) {
            // 带有成绩值
            TranscriptUtils.packageFlagMap.put(position, true);
            binding.layout.tscriptFgtEmptyTips.setVisibility(View.GONE);
            for (int i = 0; i < currentScoreList.size(); i++) {
                TranscriptScoreModel.CurrentScoreListEntity e = currentScoreList.get(i);
                // Null entries are skipped; each row is inflated without attaching and then added
                // to the current section.
                if (e == null) {
                    continue;
                }
                TscriptLayoutChildViewBinding itemBinding = TscriptLayoutChildViewBinding
                        .inflate(inflater, binding.layout.layout, false);
                itemBinding.tscriptFgtName.setText(e.getExamName());
                String score = e.getScore();
                // Scores found in violationKeywords are drawn in gray instead of the default
                // color.
                if (TranscriptUtils.violationKeywords.contains(score)) {
                    itemBinding.tscriptFgtScore.setTextColor(ContextCompat.getColor(activity, ColorRes2.color_value_666666));
                }
                itemBinding.tscriptFgtScore.setText(score);
                binding.layout.layout.addView(itemBinding.getRoot());
            }
        } else if (status == 2) {
            // 显示准考证号错误的提示
            TranscriptUtils.packageFlagMap.put(position, false);
            binding.layout.tscriptFgtLine.setVisibility(View.GONE);
            binding.layout.tscriptFgtEmptyTips.setVisibility(View.VISIBLE);
            binding.layout.tscriptFgtEmptyTips.setText(getString(
                    StringResources.tscript_fgt_tips_notfound, ticketId));
        } else if (status == 3) {
            // 显示未出成绩的提示
            TranscriptUtils.packageFlagMap.put(position, false);
            binding.layout.tscriptFgtLine.setVisibility(View.GONE);
            binding.layout.tscriptFgtEmptyTips.setVisibility(View.VISIBLE);
            binding.layout.tscriptFgtEmptyTips.setText(StringResources.tscript_fgt_tips_notcome);
        } else if (status == 4) {
            // 显示暂不支持的提示
            TranscriptUtils.packageFlagMap.put(position, false);
            binding.layout.tscriptFgtLine.setVisibility(View.GONE);
            binding.layout.tscriptFgtEmptyTips.setVisibility(View.VISIBLE);
            binding.layout.tscriptFgtEmptyTips.setText(StringResources.tscript_fgt_tips_notsupport);
        }

        // History is rendered whatever the status; a null or empty list ends rendering after the
        // current section.
        if (historyScoreList == null || historyScoreList.size() == 0) {
            return;
        }
        // 历史成绩单
        for (int i = 0; i < historyScoreList.size(); i++) {
            TranscriptScoreModel.HistoryScoreListEntity e = historyScoreList.get(i);
            if (e == null) {
                continue;
            }
            // Each history entry becomes its own block under dataView, titled by its exam date,
            // with one row for each non-null score.
            TscriptFragmentListItemBinding ib = TscriptFragmentListItemBinding
                    .inflate(inflater, binding.dataView, false);
            int examDate = e.getExamDate();
            ib.tscriptFgtTerm.setText(formatTermTitle(examDate));
            List<TranscriptScoreModel.HistoryScoreListEntity.ScoreListEntity> esList = e.getScoreList();
            for (int j = 0; j < esList.size(); j++) {
                TranscriptScoreModel.HistoryScoreListEntity.ScoreListEntity se = esList.get(j);
                if (se == null) {
                    continue;
                }
                TscriptLayoutChildViewBinding vb = TscriptLayoutChildViewBinding
                        .inflate(inflater, ib.layout, false);
                vb.tscriptFgtName.setText(se.getExamName());
                String score = se.getScore();
                if (TranscriptUtils.violationKeywords.contains(score)) {
                    vb.tscriptFgtScore.setTextColor(Color.parseColor("#8c666666"));
                }
                vb.tscriptFgtScore.setText(score);
                ib.layout.addView(vb.getRoot());
            }
            binding.dataView.addView(ib.getRoot());
        }
    }

    // Hides the loading view once no fragment is still waiting for its scores
    private void checkAllLoaded() {
        // This position is recorded as done, then every position is scanned; flag ends true if any
        // one is still pending. E.g. with {0: false, 1: true} the loading view stays until
        // fragment 1 answers, and with all false it is hidden.
        SparseBooleanArray sbArray = TranscriptUtils.packageFlagBits;
        sbArray.put(position, false);
        boolean flag = false;
        for (int i = 0; i < sbArray.size(); i++) {
            int key = sbArray.keyAt(i);
            if (flag || sbArray.get(key)) {
                flag = true;
            } else {
                flag = false;
            }
        }
        if (flag) {
            return;
        }
        hideLoading();
    }

    public void onError() {
        if (!isAdded()) {
            return;
        }
        // The loading view is hidden at once while this fragment is visible, and otherwise once
        // no other tab is still pending. The error view is shown either way.
        if (isVisible())
            hideLoading();
        // Even on error this position is cleared from the pending set, so other fragments can
        // still hide the loading view.
        checkAllLoaded();
        noNetLayout.setVisibility(View.VISIBLE);
        binding.dataView.setVisibility(View.GONE);
    }

    private String formatTermTitle(int examDate) {
        // examDate holds year and month as one number: 202104 gives num 2021 and 202104 - 202100 =
        // 4, so the title reads 2021年4月成绩单.
        int num = examDate / 100;
        return num + "年" + (examDate - num * 100) + "月成绩单";
    }
}
