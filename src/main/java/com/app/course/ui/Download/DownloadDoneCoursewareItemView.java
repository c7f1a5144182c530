/*
 * A list row for one downloaded courseware file, inflated from a layout that sits inside a
 * horizontal scroll view the width of the screen. setEntity fills in the title, size and file-type
 * icon, and shows a notice icon until the file has been opened, writing that opened flag to the
 * database. In edit mode a checkbox shows at the left; its check changes and a long press on the
 * row go to the adapter's CheckStateListener, while a tap on the row opens the file in another
 * app. The methods that change the checkbox from outside cast the context to Activity to post to
 * the UI thread, so the view must be created with an Activity context.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.ui.customView.CheckBoxInListView;
import com.app.course.ui.customView.MyHorizontalScrollView;

/**
 * 已完成的课件
 */

public class DownloadDoneCoursewareItemView extends LinearLayout
implements  View.OnClickListener, View.OnLongClickListener,CompoundButton.OnCheckedChangeListener{

    private Context context;
    private LayoutInflater inflater;
    private DownloadCoursewareDaoUtil daoUtil;
    private ImageView picImage;
    private View contentView;
    private TextView titleText;
    private TextView introText;
    private ImageView introImage;
    private TextView sizeText;
    private CheckBoxInListView checkBox;
    private MyHorizontalScrollView scrollView;
    private ImageView noticeIcon;

    /**
     * Null until setEntity; updateView does nothing while it is null, which is the case during
     * construction.
     */
    private DownloadCoursewareEntity entity;

    /**
     * Null until setOnCheckStateChangeListner; checkbox changes are dropped before then.
     */
    private DownloadDoneCoursewareAdapter.CheckStateListener checkStateListener;

    /**
     * Kept so a later updateView, for example when the row is given another entity, shows or hides
     * the checkbox to match the current mode.
     */
    private boolean editMode =false;

    private RelativeLayout checkBoxLayout;
    private RelativeLayout mainLayout;

    public DownloadDoneCoursewareItemView(Context context) {
        this(context,null);
    }

    /**
     * Binds the current entity to the views. A null opened flag is stored as false through
     * addEntity, so the notice icon stays; only an explicit true hides it.
     */
    private void updateView(){
        if(entity==null){
            return;
        }
        if(editMode==true){
            checkBox.setVisibility(View.VISIBLE);
        }else {
            checkBox.setVisibility(View.GONE);
        }

        noticeIcon.setVisibility(View.VISIBLE);
        if(entity.getHasOpen()==null){
            entity.setHasOpen(false);
            daoUtil.addEntity(entity);
        }else {
            if(entity.getHasOpen()){
                noticeIcon.setVisibility(View.GONE);
            }
        }

        //设置小标题

        if(entity.getFileName()!=null&&entity.getFileName().length()>0){
            // The title is the bundle name, but it is only set when the file name is non-empty, so
            // otherwise the previous text stays.
            titleText.setText(entity.getBundleName());
        }
        introText.setVisibility(GONE);
        introImage.setVisibility(VISIBLE);
        introImage.setImageDrawable(context.getResources().getDrawable(DrawableRes2
        .courseware_batch_download_done));

        //课件大小
        sizeText.setText(DensityUtils.formatSize(entity.getSize()));

         if(entity.getFileName()!=null){
             picImage.setBackgroundResource(getFileIconRes(entity.getFileName()));
         }

         // Width is the first value of the screen size, height is 96dp converted to pixels.
         scrollView.setLayoutParams(new LinearLayout.LayoutParams
                 (DensityUtils.getScreenSize(context)[0],
                         (int)DensityUtils.dpToPx(context,96.0F)));
    }

    /**
     * The main area is given the full screen width inside the scroll view. The checkbox area and
     * the main area take clicks here; only the main area takes long clicks.
     */
    private void initView(){
        contentView = inflater.inflate(LayoutRes2.item_download_done_resource,
                null);
        scrollView = (MyHorizontalScrollView)contentView.findViewById(ViewIds
                .item_download_done_resource_scrollview);
        checkBox = (CheckBoxInListView)contentView.findViewById(ViewIds.item_download_done_resource_checkbox);
        // Unchecked before the change listener is attached at the end of this method, so this call
        // reports nothing.
        checkBox.setChecked(false);



        noticeIcon = (ImageView)contentView.findViewById(ViewIds.item_download_done_resource_iv_notice);
        picImage = (ImageView)contentView.findViewById(ViewIds.item_download_done_resource_iv_pic);
        titleText = (TextView)contentView.findViewById(ViewIds.item_download_done_resource_tv_title);
        introText = (TextView)contentView.findViewById(ViewIds.item_download_done_resource_tv_introduction);
        sizeText = (TextView)contentView.findViewById(ViewIds.item_download_done_resource_tv_size);

        LinearLayout mainLayout = (LinearLayout)contentView.findViewById(ViewIds.item_download_done_resource_ll_main);
        checkBoxLayout = (RelativeLayout)contentView.findViewById(ViewIds.item_download_done_resource_rl_checkbox);
        this.mainLayout = (RelativeLayout)contentView.findViewById(ViewIds.item_download_done_resource_rl_main);

        introImage = (ImageView)contentView.findViewById(ViewIds.item_download_done_resource_tv_introduction_image);
        ViewGroup.LayoutParams params = this.mainLayout.getLayoutParams();
        params.width= DensityUtils.getScreenSize(context)[0];
        this.mainLayout.setLayoutParams(params);

        checkBoxLayout.setOnClickListener(this);
        this.mainLayout.setOnClickListener(this);
        this.mainLayout.setOnLongClickListener(this);
        checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * The flag is set at once so updateView sees it, while the visibility change is posted to the
     * UI thread.
     */
    public void showCheckBox(){
       editMode = true;
       if(context==null){
           return;
       }
       ((Activity)context).runOnUiThread(new Runnable() {
           @Override
           public void run() {
               scrollToStart();//checkBox在左侧，出现checkBox后要保证是显示在左侧的
               checkBox.setVisibility(VISIBLE);
           }
       });
    }

    /**
     * Clears the flag at once and hides the checkbox on the UI thread.
     */
    public void hideCheckBox(){
        editMode = false;
        if(context==null){
           return;
        }
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setVisibility(GONE);
            }
        });

    }

    public void scrollToStart(){

        scrollView.scrollTo(0,0);
    }

    /**
     * Forwards every check change with this row's entity, which is null if setEntity was never
     * called.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if(checkStateListener==null){
            return;
        }
        if(isChecked){
            checkStateListener.onItemSelected(entity);
        }else {
            checkStateListener.onItemDeselected(entity);
        }
    }

    /**
     * A tap on the main area opens the file; a tap on the checkbox area clicks the checkbox, which
     * then reports through onCheckedChanged.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==ViewIds.item_download_done_resource_rl_main){
            openEntity(entity);
        }else if(v.getId()==ViewIds.item_download_done_resource_rl_checkbox){
            checkBox.performClick();
        }

    }



    public void setOnCheckStateChangeListner(DownloadDoneCoursewareAdapter
                    .CheckStateListener listener){
            checkStateListener = listener;
    }
    public void setOnDeleteFileListner(final DownloadDoneCoursewareAdapter
                                                   .DeleteFileListener listener){

    }

    /**
     * Reports the row as removed; returning true consumes the press so no click follows. The
     * presenter treats this as selecting the item and entering delete mode.
     */
    @Override
    public boolean onLongClick(View v) {
        checkStateListener.onItemRemoved(entity);
        return true;
    }

    /**
     * Posted to the UI thread; setInitialChecked below goes through the checkbox's own
     * setInitialChecked instead of setChecked.
     */
    public void setChecked(final boolean checked){

        if(context==null){
            return;
        }
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setChecked(checked);
            }
        });


    }
    /**
     * Rebinds the row to a new entity and refreshes every view from it.
     */
    public void setEntity(DownloadCoursewareEntity entity) {
        this.entity = entity;
        updateView();
    }

    public void setInitialChecked(final boolean checked){
        if(context==null){
            return;
        }
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkBox.setInitialChecked(checked);
            }
        });
    }

    public DownloadDoneCoursewareItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Context, DAO and inflater are set before initView needs them; updateView here returns at
     * once because no entity is set yet; addView puts the inflated content into this layout.
     */
    public DownloadDoneCoursewareItemView(Context context, AttributeSet attrs, int
                                                  defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        daoUtil = new DownloadCoursewareDaoUtil(context);
        inflater = LayoutInflater.from(context);

        initView();
        updateView();
        addView(contentView);
    }


    /**
     * Needs a non-empty file path. The first open sets the opened flag and saves it, so the notice
     * icon is hidden on the next bind. If no app can take the intent, startActivity throws and a
     * toast is shown instead.
     */
    private void openEntity(DownloadCoursewareEntity entity){
        if(entity==null||entity.getDir()==null||entity.getDir().length()<1){
            return;
        }
        if(!entity.getHasOpen()){
            entity.setHasOpen(true);
            daoUtil.updateEntity(entity);
        }
        if(context==null){
            return;
        }
        Intent intent = DensityUtils.getOpenFileIntent(context,entity.getDir());
        if(intent!=null){
            try {
                context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
                String errorHint = "cuowu :"+e.toString();
                ToastUtils.showShort(context,"无对应可用应用");
            }
        }

    }

    /**
     * Chooses the icon by a case-sensitive file suffix, with the pdf icon for null and unknown
     * names. Example: notes.docx gives the word icon, a.txt and a.DOCX both give the pdf icon.
     */
    private int getFileIconRes(String fileName) {
        if(fileName==null){
            return DrawableRes2.new_course_data_image_pdf;
        }
        if (fileName.endsWith("pdf")) {
            return DrawableRes2.new_course_data_image_pdf;
        } else if (fileName.endsWith("ppt") || fileName.endsWith("pptx")) {
            return DrawableRes2.new_course_data_image_ppt;
        } else if (fileName.endsWith("doc") || fileName.endsWith("docx")) {
            return DrawableRes2.new_course_data_image_word;
        } else if (fileName.endsWith("xls") || fileName.endsWith("xlsx")) {
            return DrawableRes2.new_course_data_image_excel;
        } else if (fileName.endsWith("zip")) {
            return DrawableRes2.new_course_data_image_zip;
        } else if (fileName.endsWith("rar")) {
            return DrawableRes2.new_course_data_image_rar;
        }else {
            return DrawableRes2.new_course_data_image_pdf;
        }
    }
}
