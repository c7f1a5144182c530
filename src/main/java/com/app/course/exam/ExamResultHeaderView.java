/*
 * Renders the top card of the exam result screen. It shows the title, date, score, paper total, a
 * five-star difficulty row, answer time and tips, plus a marking block or, for completed exams,
 * the correct rate and ranking. The context must be an ExamResultActivity, because the constructor
 * casts it and clicks on the ranking block and the analysis text call back into it. bindResult
 * fills every field from an ExamResultEntity. getExamHeaderBitmapUri draws rlHeader into a bitmap
 * and saves it as a PNG on external storage, returning the path for sharing. refreshSequenceGuide
 * shows the guide image according to a stored account flag.
 */
package com.app.course.exam;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.entity.ExamResultEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

public class ExamResultHeaderView extends FrameLayout implements View.OnClickListener {

    RelativeLayout rlHeader;
    TextView tvTitle;
    TextView tvDate;
    LinearLayout llMarking;
    LinearLayout llComplete;
    TextView tvScore;
    TextView tvTotalScore;
    ImageView ivStar1;
    ImageView ivStar2;
    ImageView ivStar3;
    ImageView ivStar4;
    ImageView ivStar5;
    LinearLayout llRanking;
    TextView tvAnswerTime;
    TextView tvCorrectRate;
    TextView tvRanking;
    TextView tvTips;
    TextView tvAnalysis;
    ImageView ivSequenceGuide;

    /**
     * Holds ivStar1 to ivStar5 in order so setStars can fill them by index.
     */
    private ImageView[] starImages;
    private ExamResultActivity activity;

    public ExamResultHeaderView(@NonNull Context context) {
        this(context, null);
    }


    public ExamResultHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamResultHeaderView(@NonNull Context context, @Nullable AttributeSet attrs,
                                @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Throws ClassCastException if the view is built with any context other than an
        // ExamResultActivity.
        activity = (ExamResultActivity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes2.headerview_exam_result, null);
        bindViews(view);
        bindListeners();
        addView(view);
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
        starImages = new ImageView[5];
        starImages[0] = ivStar1;
        starImages[1] = ivStar2;
        starImages[2] = ivStar3;
        starImages[3] = ivStar4;
        starImages[4] = ivStar5;
    }

    private void bindListeners() {
        llRanking.setOnClickListener(this);
        tvAnalysis.setOnClickListener(this);
    }

    private Bitmap getHeaderBitmap() {
        // 开启绘图缓存
        rlHeader.setDrawingCacheEnabled(true);
        // 生成绘图缓存
        rlHeader.buildDrawingCache();
        // 根据缓存位图，建立一个Bitmap
        Bitmap bitmap = Bitmap.createBitmap(rlHeader.getDrawingCache());
        // 关闭绘图缓存
        rlHeader.setDrawingCacheEnabled(false);
        return bitmap;
    }

    private void setStars(int star) {
        // Clamps the difficulty to 0..5, so 7 becomes 5 and -2 becomes 0. With 3, stars 0 to 2 get
        // the solid image and stars 3 and 4 the hollow one.
        int filledStar = star;
        if (filledStar < 0) {
            filledStar = 0;
        } else if (filledStar > 5) {
            filledStar = 5;
        }

        // At zero the star images stay as the layout or an earlier call left them.
        if (filledStar == 0) {
            return;
        }

        for (int i = 0; i < starImages.length; i++) {
            if (i < filledStar) {
                starImages[i].setImageResource(DrawableRes2.exam_result_star_solid);
            } else {
                starImages[i].setImageResource(DrawableRes2.exam_result_star_hollow);
            }
        }
    }

    public String getExamHeaderBitmapUri() {
        Bitmap bitmap = getHeaderBitmap();
        String path = saveBitmap(bitmap);
        return path;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.activity_exam_result_header_ll_ranking) {
            activity.onRankingClick();
        } else if (id == ViewIds.activity_exam_result_header_tv_analysis) {
            activity.onAnalysisClick();
        }
    }

    public void bindResult(String examName, ExamResultEntity entity) {
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();

        // title
        tvTitle.setText(examName);

        // date
        String date = entity.getStartTime();
        tvDate.setText("考试时间：" +date);

        // div marking/complete
        String status = entity.getStudentExamStatus();
        // Any status other than "COMPLETE", including null, shows the marking block; the correct
        // rate and ranking are filled only for completed exams.
        if (!"COMPLETE".equals(status)) {
            llMarking.setVisibility(View.VISIBLE);
        } else {
            llComplete.setVisibility(View.VISIBLE);

            // correct rate
            String correctRate = entity.getScoreRate();
            tvCorrectRate.setText(correctRate);

            // student ranking
            int ranking = entity.getRank();
            int totalStudent = entity.getTotalStudentNum();
            // For rank 3 of 40 students this shows "3/40".
            tvRanking.setText(ranking + "/" + totalStudent);
        }

        // score
        double score = entity.getTotalScore();
        tvScore.setText(DensityUtils.formatScore(score));
        // total score
        double totalScore = entity.getPaperScore();
        tvTotalScore.setText("总分" + DensityUtils.formatScore(totalScore) + "分");

        // 5 star
        int difficult = entity.getPaperDifficulty();
        setStars(difficult);

        // answer time
        long second = entity.getAnswerPaperTime();
        tvAnswerTime.setText(formatDuration(second));

        // tips
        String tip = entity.getHint();
        tvTips.setText(tip);
    }

    private static String formatDuration(long second) {
        // Hours are folded back into minutes, so the output is total minutes and leftover seconds.
        // For 3725 s: hour 1, minute 2, secondPart 5, then minute becomes 62, formatted as 62′5″.
        long hour = second / 3600;
        long minute = (second % 3600) / 60;
        long secondPart = second % 60;

        minute = hour * 60 + minute;

        return String.format(Locale.CHINA, "%d′%d″", minute, secondPart);
    }

    /**
     * Writes the bitmap as a quality-100 PNG named after the current time in milliseconds, in a
     * folder under the external storage root that is created when absent. On any exception it
     * deletes the file and returns null.
     */
    private String saveBitmap(Bitmap b) {
        // 应用程序可以通过该属性确定外部存储器(如果有的话)
        String path = Environment.getExternalStorageDirectory().toString();
        // 图片以文件形式存在于外部存储的目录中
        File fileDir = new File(path, "acmeedu_exam");
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }

        // 图片名称 (自定义）
        String filename = System.currentTimeMillis() + ".png";
        File file = new File(fileDir, filename);
        try {
            FileOutputStream out = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }

    public void refreshSequenceGuide() {
        // INVISIBLE rather than GONE keeps the image's space in the layout when the flag is off.
        if (AccountUtils.isShowCardSequenceTag(activity)) {
            ivSequenceGuide.setVisibility(VISIBLE);
        } else {
            ivSequenceGuide.setVisibility(INVISIBLE);
        }
    }
}
