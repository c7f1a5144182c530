/*
 * Shows one essay question, or a combined judge-plus-essay question, inside an exam page and hands
 * the student's answer back to the host. newInstance puts the question entity in a shared memory
 * cache and passes only its key and a few flags as arguments; onCreate reads them back, and
 * onCreateView binds the layout and fills it through bindQuestion. For the combined type, the
 * choice sub-question's options are listed and the essay box unlocks once an option is clicked;
 * stored answers are restored first, and getAnswers and getQuestion read the screen back out. A
 * camera photo can be compressed, encoded and sent for text recognition, and the recognized text
 * is appended to the input.
 */
package com.app.course.newExamlibrary.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.core.greendao.dao.ExamAnswerStoreEntity;
import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request2.FormRequestBuilder;
import com.app.core.net.request2.RequestFactory;
import com.app.core.ui.customView.SunlandLoadingDialog;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AnalysisUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.CompatUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.FileShareUtils;

import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.core.utils.cache.MemoryCache;
import com.app.core.utils.image.ImageCompressor;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.StringResources;
import com.app.course.exam.ExamAnswerEntity;
import com.app.course.exam.ExamBaseFragment;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.exam.OnItemClickListener;
import com.app.course.exam.VerticalLineSpacingDecoration;
import com.app.course.exam.answerSheet.ExamAnswerSheetCallback;
import com.app.course.exam.question.ChoiceQuestionRecycleAdapter;
import com.app.course.exam.question.QuestionTitleView;
import com.app.course.newExamlibrary.ExamOptionUtils;
import com.app.course.newExamlibrary.NewExamAnalysisView;
import com.app.course.newExamlibrary.NewExamQuestionView;
import com.app.course.questionbank.QuestionKeyBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Serves three roles at once: click listener of the option list, answer source for the host, and
 * answer-sheet listener of the title. bindQuestion dereferences the view fields below, so it must
 * only run after the layout is bound in onCreateView.
 */
public class NewDiscussQuestionFragment extends ExamBaseFragment implements OnItemClickListener, ExamBaseFragment.AnswerSource, ExamAnswerSheetCallback {

    QuestionTitleView questionTitle;
    NewExamQuestionView questionBody;
    RecyclerView questionOptions;
    NestedScrollView questionScrollview;

    private Context context;
    private ExamQuestionEntity questionEntity;
    /**
     * When true the fragment shows a read-only block with the student's answer in place of the
     * input area.
     */
    private boolean showAnalysis;
    /**
     * Only passed on to the title view as the total question count.
     */
    private int questionTotal;
    NewExamAnalysisView questionAnalysis;
    EditText discussQuestionInput;
    TextView discussQuestionCountAll;
    TextView discussQuestionCount;
    RelativeLayout discussQuestionInputRelt;
    TextView tvNonsupportAnswerTips;
    TextView discussQuestionAnalyContent;
    LinearLayout discussQuestionAnalyLlyt;
    TextView tvCapture;

    private ChoiceQuestionRecycleAdapter choiceAdapter;
    /**
     * Starts as empty rather than null, and onCreate keeps it that way when the argument is
     * absent; getInputText compares it against CHAPTER_EXERCISE.
     */
    private String questionStatus = "";
    /**
     * Set by openCamera before the capture intent starts and read in onActivityResult when the
     * photo comes back.
     */
    private File photoFile;

    /**
     * Read from the arguments and used only inside the OCR task key.
     */
    private int recordId;
    private SunlandLoadingDialog loadingDialog;
    /**
     * Built in bindQuestion only when photos are allowed, as userId_recordId_questionId; for
     * example user 12, record 7 and question 305 give 12_7_305. Sent as the OCR taskId.
     */
    private String taskKey;

    @Override
    protected Unbinder getUnbinder() {
        // Null until onCreateView has bound the layout.
        return unbinder;
    }

    /**
     * Refreshes the character counter after every edit; attached at the end of bindQuestion, after
     * the restored text is set.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateInputCount();
        }
    };

    private Unbinder unbinder;

    private String getSelectedAnswer() {
        // Plain essay questions never build the adapter, so they always get null here.
        if (choiceAdapter == null) {
            return null;
        }
        // Joins the titles of the checked options into one answer string through ExamOptionUtils.
        return ExamOptionUtils.joinOptionTitles(choiceAdapter.getCheckedOptions());
    }

    /**
     * Reports whether the screen holds an answer that differs from the one on the entity, meaning
     * there is something new to save. For the combined type it is true when either the choice or
     * the essay text changed, and false when either sub-question is missing.
     */
    @Override
    public boolean isReady() {
        if (questionEntity == null) {
            return false;
        }
        if (isJudgeEssayType(questionEntity.questionType)) {
            ExamQuestionEntity essaySubQuestion = getEssaySubQuestion(questionEntity);
            ExamQuestionEntity choiceSubQuestion = getJudgeChoiceSubQuestion(questionEntity);
            if (choiceSubQuestion == null || essaySubQuestion == null) return false;
            return !(ExamOptionUtils.isSameAnswer(choiceSubQuestion.studentAnswer, getSelectedAnswer())
                    && ExamOptionUtils.isSameAnswer(essaySubQuestion.studentAnswer, getInputText()));
        } else {
            return !ExamOptionUtils.isSameAnswer(questionEntity.studentAnswer, getInputText());
        }
    }

    /*
        判断是否是“判断、论述”题
    */
    public static boolean isEssayType(@NonNull String questionType) {
        // Only two type strings count: the combined judge-plus-essay type and the plain essay
        // type. A null or empty type is rejected.
        if (TextUtils.isEmpty(questionType)) {
            return false;
        }
        return "JUDGE_ESSAY".equals(questionType)
                || "ESSAY".equals(questionType);
    }

    private boolean isJudgeEssayType(String questionType) {
        return "JUDGE_ESSAY".equals(questionType);
    }

    private ExamQuestionEntity getEssaySubQuestion(ExamQuestionEntity choiceQuestionEntity) {
        return findSubQuestion(choiceQuestionEntity, "ESSAY");
    }

    /**
     * Fills every view from the entity and attaches the listeners; onCreateView calls it once for
     * each view it creates. The type-specific branch restores answers and sets the options, hint
     * and enabled state. The later blocks handle analysis mode, blocked answering or photo
     * support, and then the parts common to both types.
     */
    private void bindQuestion(@NonNull ExamQuestionEntity questionEntity) {
        if (isJudgeEssayType(questionEntity.questionType)) {
            if (!CollectionUtils.isEmpty(questionEntity.subQuestion)) {
                // Each sub-question's stored answer is looked up by the parent id plus its own id.
                // It replaces the entity's answer only when it is non-empty.
                for (ExamQuestionEntity subQuestion : questionEntity.subQuestion) {
                    ExamAnswerStoreEntity answerStoreEntity = getStoredAnswer(questionEntity.questionId, subQuestion.questionId);
                    if (answerStoreEntity != null && !TextUtils.isEmpty(answerStoreEntity.getAnswer())) {
                        subQuestion.studentAnswer = answerStoreEntity.getAnswer();
                    }
                }
            }

            // title
            ExamQuestionEntity choiceSubQuestion = getJudgeChoiceSubQuestion(questionEntity);
            if (choiceSubQuestion != null) {
                // Checks the options that match the restored choice answer, on the same option
                // list the adapter is built from below.
                ExamOptionUtils.setOptionsChecked(choiceSubQuestion.optionList, choiceSubQuestion.studentAnswer);
            }
            questionTitle.setCurQuestionName(StringResources.question_type_judge_essay);
            // body
            questionOptions.setVisibility(View.VISIBLE);
            questionOptions.setNestedScrollingEnabled(false);
            // options
            choiceAdapter = new ChoiceQuestionRecycleAdapter(getContext(), questionEntity.questionType, showAnalysis);
            // Puts a 20dp gap between options; for example, on a screen with density 3 that is 60
            // px.
            questionOptions.addItemDecoration(new VerticalLineSpacingDecoration(
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20,
                            getResources().getDisplayMetrics())));
            // The adapter gets a null list when no choice sub-question exists.
            choiceAdapter.setItems(choiceSubQuestion == null ? null : choiceSubQuestion.optionList);
            choiceAdapter.setItemListener(this);
            questionOptions.setAdapter(choiceAdapter);
            // 答案
            if (TextUtils.isEmpty(getSelectedAnswer())) {
                // No option is picked yet, so the essay box stays locked; onItemClick unlocks it
                // on the next option click when answering is allowed.
                discussQuestionInputRelt.setEnabled(false);
                discussQuestionInput.setEnabled(false);
            } else {
                discussQuestionInputRelt.setEnabled(true);
                discussQuestionInput.setEnabled(true);
            }
            ExamQuestionEntity essaySubQuestion = getEssaySubQuestion(questionEntity);
            // Both the editable box and the read-only analysis text show the essay sub-question's
            // answer.
            discussQuestionInput.setText(essaySubQuestion == null ? null : essaySubQuestion.studentAnswer);
            discussQuestionAnalyContent.setText(essaySubQuestion != null ? essaySubQuestion.studentAnswer : null);
            // A canAnswer of 0 blocks answering, and only the hint text changes here; the views
            // are disabled further down.
            if (NewDiscussQuestionFragment.this.questionEntity.canAnswer == 0) {
                discussQuestionInput.setHint(StringResources.question_discuss_judge_disable_hint);
            } else {
                discussQuestionInput.setHint(StringResources.question_discuss_judge_hint);
            }
        } else {
            // A plain essay answer is stored under sub id 0 rather than under a sub-question.
            ExamAnswerStoreEntity answerStoreEntity = getStoredAnswer(questionEntity.questionId, 0);
            if (answerStoreEntity != null && !TextUtils.isEmpty(answerStoreEntity.getAnswer())) {
                questionEntity.studentAnswer = answerStoreEntity.getAnswer();
            }
            // Writes the answer into the box here when it is non-empty; the setText below does it
            // again for every case.
            if (!TextUtils.isEmpty(questionEntity.studentAnswer)) {
                discussQuestionInput.setText(questionEntity.studentAnswer);
            }
            // title
            questionTitle.setCurQuestionName(StringResources.question_type_essay);
            // body
            questionOptions.setVisibility(View.GONE);
            // 答案
            discussQuestionInputRelt.setEnabled(true);
            discussQuestionInput.setEnabled(true);
            // Sets the text again unconditionally, so an empty answer also clears the box.
            discussQuestionInput.setText(questionEntity.studentAnswer);
            discussQuestionAnalyContent.setText(questionEntity.studentAnswer);
            if (NewDiscussQuestionFragment.this.questionEntity.canAnswer == 0) {
                discussQuestionInput.setHint(StringResources.question_discuss_essay_disable_hint);
            } else {
                discussQuestionInput.setHint(StringResources.question_discuss_essay_hint);
            }
        }
        // Analysis mode swaps the input area for the read-only block that holds the student's
        // answer.
        if (showAnalysis) {
            discussQuestionInputRelt.setVisibility(View.GONE);
            discussQuestionAnalyLlyt.setVisibility(View.VISIBLE);
        } else {
            discussQuestionInputRelt.setVisibility(View.VISIBLE);
            discussQuestionAnalyLlyt.setVisibility(View.GONE);
        }
        // Blocked answering outside analysis mode overrides the enabled state set above and shows
        // a tip, and in that case the photo controls and task key are never set up.
        if (NewDiscussQuestionFragment.this.questionEntity.canAnswer == 0 && !showAnalysis) {
            tvNonsupportAnswerTips.setVisibility(View.VISIBLE);
            discussQuestionInputRelt.setEnabled(false);
            discussQuestionInput.setEnabled(false);

            String tip;
            if (isJudgeEssayType(questionEntity.questionType)) {
                tip = getString(StringResources.question_discuss_judge_tips);
            } else {
                tip = getString(StringResources.question_discuss_essay_tips);
            }
            SpannableString stampString = new SpannableString(tip);
            // The icon span covers only the tip's first character, from 0 to 1 exclusive, drawn on
            // the text baseline.
            stampString.setSpan(new ImageSpan(getContext(),
                            DrawableRes2.nonsupport_answer_icon, DynamicDrawableSpan.ALIGN_BASELINE),
                    0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNonsupportAnswerTips.setText(stampString);
        } else {
            // canPhoto
            if (NewDiscussQuestionFragment.this.questionEntity.canPhoto == 1) {
                // The capture button, the counters and the OCR task key appear only when the
                // question allows photos, with canPhoto equal to 1.
                tvCapture.setVisibility(View.VISIBLE);
                discussQuestionCountAll.setVisibility(View.VISIBLE);
                discussQuestionCount.setVisibility(View.VISIBLE);
                taskKey = AccountUtils.getUserId(context) + "_" + recordId + "_" + NewDiscussQuestionFragment.this.questionEntity.questionId;
            }
            tvNonsupportAnswerTips.setVisibility(View.GONE);
        }
        // bindInput
        discussQuestionInput.setHeight(DensityUtils.getScreenHeight(getActivity()) / 2
                - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics()));
        // The box height is set to half the screen height minus 72dp; for example, 1920/2 minus
        // 216 gives 744 px at density 3. Input is capped at 2000 characters, the same value
        // updateInputCount turns red at, and a filter from AnalysisUtils is added.
        AnalysisUtils filter = new AnalysisUtils();
        discussQuestionInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000), filter});

        questionTitle.setCurQuestionSequence(questionEntity.sequence);
        questionTitle.setCurQuestionTotal(questionTotal);
        questionTitle.setCurQuestionScore(questionEntity.score);
        questionTitle.setClickable(true);
        questionTitle.setAnswerSheetsListener(this);
        // The title stays clickable with this fragment as its answer-sheet listener, but its
        // answer-sheet button is hidden.
        questionTitle.hideAnswerSheetButton();

        questionBody.onQuestionChecked(questionEntity, showAnalysis);

        questionScrollview.setNestedScrollingEnabled(true);

        // Sets the counter for the restored text, because the watcher is not attached yet and did
        // not see the setText calls above.
        updateInputCount();

        setupInputTouch();

        // Attached last, so setting the restored text does not trigger it.
        discussQuestionInput.addTextChangedListener(textWatcher);

        // Passes the whole entity to the analysis view, including the answers restored above.
        questionAnalysis.setQuestion(questionEntity);

        questionBody.setBlankEditable(false);
    }

    // 根据输入框的实际长度设置字符数量，文本为空则显示 0 字
    private void updateInputCount() {
        // Guards calls made before the view exists or after it was cleared.
        if (null == discussQuestionInput || null == discussQuestionInput.getText()) {
            return;
        }
        int length = discussQuestionInput.getText().length();
        discussQuestionCount.setText(String.valueOf(length));
        // Turns red only at exactly 2000, the cap of the length filter, and stays grey otherwise;
        // for example, 1999 characters stays grey.
        discussQuestionCount.setTextColor(length == 2000 ? CompatUtils.getColor(getContext(), ColorRes2.color_value_ce0000) : CompatUtils.getColor(getContext(), ColorRes2.color_value_999999));
    }

    public static boolean isEssayQuestion(ExamQuestionEntity question) {
        // A null question counts as not an essay question, so onCreateView then leaves the layout
        // unfilled.
        return question != null && isEssayType(question.questionType);
    }

    /**
     * Stores the entity in the shared memory cache under its question key and in the
     * NewHomeworkActivity group. Only the key travels in the arguments, so onCreate finds the
     * entity only while the cache still holds that key.
     */
    public static NewDiscussQuestionFragment newInstance(@NonNull ExamQuestionEntity entity, int questionTotal, boolean showAnalysis, int recordId, String questionStatus) {
        NewDiscussQuestionFragment discussQuestionFragment = new NewDiscussQuestionFragment();

        String questionKey = QuestionKeyBuilder.buildKey(entity);
        Bundle args = new Bundle();
        args.putString("bundleDataExt4", questionKey);
        args.putInt("bundleDataExt", questionTotal);
        args.putBoolean("bundleDataExt1", showAnalysis);
        args.putInt("recordId", recordId);
        args.putString("questionStatus", questionStatus);
        discussQuestionFragment.setArguments(args);

        MemoryCache cache = MemoryCache.getInstance();
        cache.put(questionKey, entity);
        cache.addToGroup("NewHomeworkActivity", questionKey);
        return discussQuestionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            String questionKey = args.getString("bundleDataExt4");
            // questionEntity stays null if the cache has nothing for the key, and later methods
            // check for that.
            questionEntity = (ExamQuestionEntity) MemoryCache.getInstance().get(questionKey == null ? "" : questionKey);
            questionTotal = args.getInt("bundleDataExt");
            showAnalysis = args.getBoolean("bundleDataExt1");
            recordId = args.getInt("recordId");
            // Falls back to an empty status when the argument is absent.
            questionStatus = args.getString("questionStatus", "");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the logging, toasts, loading dialog and network callbacks, which run outside
        // the view lifecycle methods.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(LayoutRes2.fragment_discuss_question_new, container, false);
        unbinder = butterknife.ButterKnife.bind(this, contentView);
        // Only essay-type entities are bound; for anything else the inflated layout is returned
        // unfilled.
        if (questionEntity != null && isEssayQuestion(questionEntity)) {
            bindQuestion(questionEntity);
        }
        return contentView;
    }

    @Override
    public void onItemClick(View v, int position) {
        // A click on any option unlocks the essay input, unless there is no question or answering
        // is blocked.
        if (questionEntity == null || questionEntity.canAnswer == 0) {
            return;
        }
        discussQuestionInputRelt.setEnabled(true);
        discussQuestionInput.setEnabled(true);
    }

    @Override
    public void refresh() {
    }

    @Override
    @Nullable
    public List<ExamAnswerEntity> getAnswers() {
        // Builds the answers the host submits: always one entry holding the input text, and for
        // the combined type a choice entry added before it. Example: a combined question gives
        // choice then essay, both under the parent id, with their own sub ids and types.
        if (questionEntity == null) {
            return null;
        }
        List<ExamAnswerEntity> answerEntityList = new ArrayList<>();
        ExamAnswerEntity questionAnswers = new ExamAnswerEntity();
        questionAnswers.setAnswer(getInputText());
        questionAnswers.setQuestionId(questionEntity.questionId);
        questionAnswers.setQuestionType(questionEntity.questionType);
        questionAnswers.setSequence(questionEntity.sequence);
        if (isJudgeEssayType(questionEntity.questionType)) {
            // This local shadows the field, so this.questionEntity still means the parent question
            // below. The text entry takes the essay sub-question's id as its sub id and the essay
            // sub-question's type.
            ExamQuestionEntity questionEntity = getEssaySubQuestion(this.questionEntity);
            if (questionEntity != null) {
                questionAnswers.setQuestionSubId(questionEntity.questionId);
                questionAnswers.setQuestionType(questionEntity.questionType);
            }
            if (choiceAdapter != null) {
                String answer = getSelectedAnswer();
                // If the choice sub-question is missing, the list comes back still empty, without
                // the text entry.
                questionEntity = getJudgeChoiceSubQuestion(this.questionEntity);
                if (questionEntity == null) {
                    return answerEntityList;
                }
                ExamAnswerEntity choiceAnswer = new ExamAnswerEntity();
                choiceAnswer.setAnswer(answer);
                choiceAnswer.setQuestionId(this.questionEntity.questionId);
                choiceAnswer.setQuestionType(questionEntity.questionType);
                choiceAnswer.setQuestionSubId(questionEntity.questionId);
                choiceAnswer.setSequence(this.questionEntity.sequence);
                answerEntityList.add(choiceAnswer);
            }
        }
        answerEntityList.add(questionAnswers);
        return answerEntityList;
    }

    @Override
    @Nullable
    public ExamQuestionEntity getQuestion() {
        // Writes the screen's answers into the entity, or into its sub-questions, only when
        // isReady sees a change; otherwise the entity is returned untouched.
        if (isReady() && questionEntity != null) {
            if (isJudgeEssayType(questionEntity.questionType)) {
                ExamQuestionEntity essaySubQuestion = getEssaySubQuestion(questionEntity);
                if (essaySubQuestion == null) {
                    return null;
                }
                essaySubQuestion.studentAnswer = getInputText();
                ExamQuestionEntity choiceSubQuestion = getJudgeChoiceSubQuestion(questionEntity);
                // The choice answer is copied only when the option list was built.
                if (choiceSubQuestion != null && choiceAdapter != null) {
                    choiceSubQuestion.studentAnswer = getSelectedAnswer();
                }
            } else {
                questionEntity.studentAnswer = getInputText();
            }
        }
        return questionEntity;
    }

    private String getInputText() {
        // Returns an empty string before the views exist.
        if (discussQuestionInput == null) {
            return "";
        }
        // In CHAPTER_EXERCISE status, a blank plain-essay box reads as a single space instead of
        // an empty string.
        if ("CHAPTER_EXERCISE".equals(questionStatus)
                && !isJudgeEssayType(questionEntity.questionType)
                && TextUtils.isEmpty(discussQuestionInput.getText().toString())) {
            return " ";
        }
        return discussQuestionInput.getText().toString();
    }

    private void setupInputTouch() {
        // While the text box can scroll, its parent is asked not to intercept touches, so the drag
        // scrolls the box instead of the outer scroll view. The request is released on ACTION_UP.
        // Returning false lets the EditText handle each event as usual.
        discussQuestionInput.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isScrollable(discussQuestionInput)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    public boolean isScrollable(EditText editText) {
        if (editText == null) {
            return false;
        }
        // -1 tests scrolling up and 1 tests scrolling down; the result is true when the content
        // overflows in either direction.
        return editText.canScrollVertically(-1) || editText.canScrollVertically(1);
    }

    public void onViewClicked() {
        // Logs the click first, then opens the camera only when the device reports a camera. Any
        // exception from the check or the launch is printed and swallowed.
        UserActionLog.recordAction(context, "capture_click", "capture_page");
        try {
            PackageManager pm = context.getPackageManager();
            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                openCamera(); // 打开相机
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    private ExamQuestionEntity getJudgeChoiceSubQuestion(ExamQuestionEntity questionEntity) {
        return findSubQuestion(questionEntity, "JUDGE_CHOICE");
    }

    @Nullable
    private ExamQuestionEntity findSubQuestion(ExamQuestionEntity questionEntity, String questionType) {
        if (CollectionUtils.isEmpty(questionEntity.subQuestion)) {
            return null;
        }
        for (ExamQuestionEntity subQuestion : questionEntity.subQuestion) {
            if (questionType.equals(subQuestion.questionType)) {
                return subQuestion;
            }
        }
        return null;
    }

    private void openCamera() {
        // Creates a timestamped target file in external storage, shares it through a content URI,
        // and grants URI permissions on the intent so the camera app can write the full-size photo
        // there. onActivityResult checks for request code 1.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String fileName = "IMG_CAMERA_PHOTO" + System.currentTimeMillis() + ".";
        photoFile = new File(Environment.getExternalStorageDirectory(), fileName);
        Uri uri = FileShareUtils.instance.getUriForFile(getContext(), photoFile);
        FileShareUtils.instance.grantUriPermissions(context, intent);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1 goes on. The loading dialog stays open until the
        // upload callback dismisses it.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadingDialog = new SunlandLoadingDialog(context);
            loadingDialog.show();
            loadingDialog.setLoadingText("识别中...");
            // Compression, encoding and the upload call run off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String threadLog = "run: " + Thread.currentThread();
                    recognizeImage(photoFile);
                }
            }).start();
        }
    }

    private void recognizeImage(File photoFile) {
        // A photo over 256000 bytes is recompressed toward that size; for example, a 1.2 MB shot
        // goes through the compressor while a 200 KB one is sent as is.
        if (photoFile == null) return;
        File originalFile = photoFile;
        ImageCompressor.Builder builder;
        if (photoFile.length() > 256000L) {
            builder = new ImageCompressor.Builder(photoFile);
            builder.setMaxFileSize(256000L);//设置小于256kb
            builder.setQuality(100);//压缩质量
            photoFile = builder.build().compress();
        }
        // The image is encoded into a string and posted as the imageData form value.
        String imageData = DensityUtils.encodeImage(photoFile.getPath());
        uploadOcrImage(taskKey, imageData);
        // Once uploadOcrImage returns, the file that was sent is deleted, and so is the original
        // when compression made a new file.
        photoFile.delete();
        if (originalFile != photoFile) {
            originalFile.delete();
        }
    }

    private void uploadOcrImage(String taskKey, String imageData) {
        // Posts taskId and imageData as a form to the OCR path on the API host, adding the channel
        // app id.
        FormRequestBuilder builder = RequestFactory.newFormBuilder();
        builder.url(ServerConfig.getApiUrl() + ServerConfig.getAiOcrPath());
        builder.putValue("taskId", taskKey);
        builder.putValue("imageData", imageData);
        builder.withChannelAppId();
        builder.setUnsafe();
        builder.build().execute(new RawJsonObjectCallback() {

            @Override
            public void onResponse(JSONObject response, int id) {
                String threadLog = "run: " + Thread.currentThread();
                // The dialog is dismissed whenever a context is attached, for both outcomes.
                if (context != null) {
                    loadingDialog.dismiss();
                }
                String responseLog = "onResponse: 拍照识别的接口请求成功：" + response;
                if (null == response) return;
                // rs 0 means recognition failed, and the toast asks the user to write neatly and
                // photograph the text straight on. rs 1 appends ocrResult to the current input.
                // Any other value only dismisses the dialog.
                int rs = response.optInt("rs");
                if (rs == 0) {
                    ToastUtils.showShort(context, "识别失败，请书写工整，并正对文字拍摄");
                } else if (rs == 1) {
                    ToastUtils.showShort(context, "识别成功");
                    JSONObject resultMessage = response.optJSONObject("resultMessage");
                    if (null == resultMessage) return;
                    String ocrResult = resultMessage.optString("ocrResult");
                    if (null != discussQuestionInput) {
                        // Appending keeps the text already typed; setText still goes through the
                        // length filter, so the total stays capped at 2000, and the watcher
                        // updates the counter. The cursor then moves to the end.
                        discussQuestionInput.setText(discussQuestionInput.getText().append(ocrResult));
                        discussQuestionInput.setSelection(discussQuestionInput.length());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                String threadLog = "run: " + Thread.currentThread();
                if (context != null) {
                    loadingDialog.dismiss();
                }
                String errorLog = "onError: 拍照识别的接口请求失败：" + e;
                // Picks the toast text by whether the network is available, so an outage is
                // reported separately from a failed recognition.
                if (isNetworkAvailable()) {
                    ToastUtils.showShort(context, "识别失败，请书写工整，并正对文字拍摄");
                } else {
                    ToastUtils.showShort(context, "请检查网络设置");
                }
            }
        });
    }
}
