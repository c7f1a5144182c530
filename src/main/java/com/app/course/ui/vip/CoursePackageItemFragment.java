/*
 * Shows one course package as a card and routes taps on its header image. onCreateView reads the
 * package entity, an image resource id and a list position from the fragment arguments. It
 * inflates the layout, keeps the child views in fields, loads the header image (grey when the
 * package is expired) and wires the tap handler. onViewCreated then reuses packageEntity and those
 * fields to fill the titles, parse the package-info JSON, switch between the frozen icon and the
 * time label, and pick a description. The context saved in onAttach is needed by onCreateView and
 * by the click handler, so attachment must come first.
 */
package com.app.course.ui.vip;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import com.app.core.greendao.dao.CoursePackageListEntity;
import com.app.core.utils.BaseDialog;
import com.app.core.utils.UserActionLog;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

@Deprecated
public class CoursePackageItemFragment extends Fragment {

    /**
     * Saved in onAttach. It supplies resources for the image URI, and the dialog and logging
     * context in the click handler.
     */
    private Context context;

    /**
     * Filled from the "entity" argument. While it is null, onCreateView returns no view and
     * onViewCreated returns early, so the view fields are only used when it is set.
     */
    private CoursePackageListEntity packageEntity;

    private TextView topTitle;
    private TextView imageTitle;
    private TextView imageTime;
    private ImageView frozenIcon;
    private TextView descText;
    private SimpleDraweeView headerImage;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // -1 means "no header image". Bundle.getInt yields 0 for an absent key, so -1 only
        // survives when there are no arguments at all.
        int imageResId = -1;
        int position = 0;

        Bundle bundle = getArguments();
        if (bundle != null) {
            packageEntity = bundle.getParcelable("entity");
            imageResId = bundle.getInt("imageResId");
            position = bundle.getInt("position");
        }

        if (packageEntity == null)
            return null;
        View view = inflater.inflate(LayoutRes2.course_package_item_fgt, container, false);


        TextView title = view.findViewById(ViewIds.course_package_item_fgt_title);
        descText = view.findViewById(ViewIds.course_package_item_fgt_desc);
        topTitle = view.findViewById(ViewIds.course_package_item_fgt_topTitle);
        imageTitle = view.findViewById(ViewIds.course_package_item_fgt_imageTitle);
        imageTime = view.findViewById(ViewIds.course_package_item_fgt_imageTime);
        frozenIcon = view.findViewById(ViewIds.course_package_item_fgt_frozen);
        headerImage = view.findViewById(ViewIds.course_package_item_fgt_headerImage);

        if (imageResId != -1) {
            Resources r = context.getResources();
            Uri uri = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE +
                            "://" + r.getResourcePackageName(imageResId)
                            + '/' + r.getResourceTypeName(imageResId)
                            + '/' + r.getResourceEntryName(imageResId));
            headerImage.setImageURI(uri);

            // The grey filter is applied only when an image was set here.
            if (packageEntity.getIsExpired() == 1) {
                // Saturation 0 removes all colour, so an expired package's image renders in
                // greyscale.
                ColorMatrix cMatrix = new ColorMatrix();
                cMatrix.setSaturation(0);  //去色
                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cMatrix);
                headerImage.setColorFilter(colorMatrixColorFilter);
            }
        }


        // A final copy, so the anonymous listener can capture the position.
        final int itemPosition = position;
        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The frozen flag is checked on every tap, so a frozen package shows an
                // explanatory dialog instead of navigating.
                if (packageEntity.getIsFreezed() == 1) {
                    BaseDialog.Builder builder = new BaseDialog.Builder(context);
                    builder.setTitle("课程已冻结");
                    builder.setContent("您的课程已冻结无法查看，如有问题请联系班主任");
                    builder.setRightText("我知道了");
                    builder.build().show();
                } else {
                    long orderDetailId = packageEntity.getOrderDetailId();
                    // The long id is narrowed to int for the action log, so ids above
                    // Integer.MAX_VALUE wrap; navigation below still gets the full long.
                    UserActionLog.recordAction(context, "click_coursetype", "mystudypage", (int) orderDetailId);
                    // Opens the /course/subject route and passes the order detail id, name,
                    // expired flag, position and the whole entity as a Parcelable.
                    ARouter.getInstance()
                            .build("/course/subject")
                            .withLong("orderDetailId", orderDetailId)
                            .withString("coursePackageName", packageEntity.getPackageName())
                            .withInt("isExpired", packageEntity.getIsExpired())
                            .withInt("position", itemPosition)
                            .withParcelable("CoursePackageListEntity", packageEntity)
                            .navigation();
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same guard as in onCreateView. Without the entity the view fields were never assigned.
        if(packageEntity==null) return;

        topTitle.setText(packageEntity.getPackageName());
        imageTitle.setText(packageEntity.getPackageName());

        // packageInfo holds a JSON string. Gson returns null for null or empty input, which the
        // next line catches.
        com.app.course.entity.CoursePackageListEntity.PackageInfoEntity packageInfoEntity = new Gson().fromJson(packageEntity.getPackageInfo(), com.app.course.entity.CoursePackageListEntity.PackageInfoEntity.class);

        // Returning here leaves the frozen icon, time label and description as the layout defines
        // them.
        if(packageInfoEntity==null) return;

        // A frozen package shows the frozen icon in place of the time label; otherwise the
        // reverse.
        if (packageEntity.getIsFreezed() == 1) {
            frozenIcon.setVisibility(View.VISIBLE);
            imageTime.setVisibility(View.GONE);
        } else {
            frozenIcon.setVisibility(View.GONE);
            imageTime.setVisibility(View.VISIBLE);
        }

        showDescription(packageInfoEntity);
    }

    /**
     * Description precedence is frozen, then expired, then packages with an exam plan (term,
     * subject, lesson and exam counts), then the general case. Any exception is printed and leaves
     * the text unchanged.
     */
    private void showDescription(com.app.course.entity.CoursePackageListEntity.PackageInfoEntity packageInfoEntity) {
        try {
            if (packageEntity.getIsFreezed() == 1) {
                descText.setText("本班型已冻结，若您对课程有任何疑问，请咨询班主任。");
            } else if (packageEntity.getIsExpired() == 1) {
                descText.setText("本班型已过服务期，课程已无法观看。我们新推出了【精品课】功能，您可以点击上方前往体验。\n" +
                        "\n" +
                        "若您对课程有任何疑问，请咨询班主任。");
            } else if (packageEntity.getHasExamPlan() == 1) {
                descText.setText("您需要" + packageInfoEntity.getTotalTermCount() + "个学期来完成本班型的全部学习内容，" +
                        "并在学期末参加相应科目的考试并通过后才能获得学分。您当前所在学期为：第" + packageInfoEntity.getCurrentTermNum() + "学期。" +
                        "在本学期中，您将学习" + packageInfoEntity.getTotalSubjectCount() + "个科目，出勤" + packageInfoEntity.getTotalTeachUnitCount() + "节课程，" +
                        "需参加" + packageInfoEntity.getTotalExamCount() + "个科目的考试。\n\n" +
                        "若您对课程有任何疑问，请咨询班主任。");
            } else {
                // %d requires integer arguments, so the two counts must be integral types or
                // formatting throws into the catch below.
                descText.setText(String.format("您将学习%d个科目，出勤%d节课程，需参加考试并通过后才能获得学分。\n\n若您对课程有任何疑问，请咨询班主任。",
                        packageInfoEntity.getTotalSubjectCount(), packageInfoEntity.getTotalTeachUnitCount()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
