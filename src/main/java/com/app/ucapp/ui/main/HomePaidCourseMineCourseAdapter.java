/*
 * Shows a user's paid course packages in a RecyclerView, with normal cards for active packages and
 * separate cards for frozen or expired ones. loadPackageList parses the packageList JSON array
 * into entities and refreshes the list; until a load succeeds with a non-empty array, the list
 * stays null and the adapter reports zero items. _getItemViewType picks type 0 or 1 from the
 * frozen and expired flags, _onCreateViewHolder inflates the matching binding, and
 * _onBindViewHolder dispatches by holder class to bindItem. The Context given to the constructor
 * goes to both holders; the SingleChannelService goes only to frozen or expired cards, which use
 * it to contact a teacher.
 */
package com.app.ucapp.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.app.bbs.databinding.ItemHomePaidMyCourseNormalBinding;
import com.app.bbs.databinding.ItemHomePaidMyCourseUnNormalBinding;
import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.CoursePackageListEntity;
import com.app.core.greendao.daoutils.CourseCacheUtil;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.service.channelservice.SingleChannelService;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.norrovel.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已付费, 我的课程界面, 有数据的情况
 */
@Deprecated
public class HomePaidCourseMineCourseAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Null until loadPackageList parses a non-empty array, then replaced as a whole on each
     * successful load and never appended to.
     */
    private List<CoursePackageListEntity> packageList;
    /**
     * Used only by MyCourseUnNormalHolder to check the IM connection and fetch consult sessions;
     * contactTeacher treats a null service as offline.
     */
    private SingleChannelService channelService;

    public HomePaidCourseMineCourseAdapter(Context context, SingleChannelService channelService){
        this.context = context;
        this.channelService = channelService;
    }

    @Override
    public int _getItemCount() {
        // Null-guarded because the adapter can be attached and laid out before any data has been
        // loaded.
        return packageList == null ? 0 : packageList.size();
    }

    @Override
    public int _getItemViewType(int position) {
        // Either flag equal to 1 sends the item to the restricted layout; for example, isFreezed 0
        // and isExpired 1 gives type 1. _onCreateViewHolder treats every value other than 0 as the
        // restricted layout, so the two methods must stay in step.
        if(packageList.get(position).getIsFreezed() == 1 || packageList.get(position).getIsExpired() == 1){
            /**
             * 状态有问题的课程
             */
            return 1;
        }else{
            /**
             * 普通课程(状态正常的课程)
             */
            return 0;
        }
    }

    @Override
    public void _onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than view type, so the cast in the else branch
        // relies on _onCreateViewHolder creating only these two holder classes.
        if(holder instanceof MyCourseNormalHolder){
            ((MyCourseNormalHolder)holder).bindItem(packageList, position);
        }else{
            ((MyCourseUnNormalHolder)holder).bindItem(packageList, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0){
            /**
             * 普通课程(状态正常的课程)
             */
            ItemHomePaidMyCourseNormalBinding normalBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_paid_my_course_normal, parent, false);
            // Inflation uses the parent's Context, while the holder keeps the adapter's Context
            // for action logging and toasts.
            MyCourseNormalHolder holder = new MyCourseNormalHolder(context, normalBinding);
            return holder;
        }else{
            /**
             * 状态有问题的课程
             */
            ItemHomePaidMyCourseUnNormalBinding unNormalBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_paid_my_course_un_normal, parent, false);
            MyCourseUnNormalHolder holder = new MyCourseUnNormalHolder(unNormalBinding, context, channelService);
            return holder;
        }
    }

    public void loadPackageList(JSONObject jsonObject){
        // A null object, a missing array or an empty array returns early without notifying, so
        // whatever list was shown before stays on screen.
        if(jsonObject == null) return;
        JSONArray packageArray = jsonObject.optJSONArray("packageList");

        if(packageArray == null || packageArray.length() == 0) return;

        try {
            // If parsing throws, packageList keeps its earlier value and the notify below still
            // runs.
            packageList = CourseCacheUtil.parsePackageJsonArray(packageArray);
        }catch (JSONException e){
            e.printStackTrace();
        }

        notifyDataSetChanged();
    }

    public boolean isPackageListEmpty(){
        // True both before any load and after a load whose parse produced an empty list.
        return CollectionUtils.isEmpty(packageList);
    }

    public static class MyCourseNormalHolder extends RecyclerView.ViewHolder{

        private ItemHomePaidMyCourseNormalBinding binding;
        private Context context;

        public MyCourseNormalHolder(Context context, ItemHomePaidMyCourseNormalBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        /**
         * 加载数据
         * @param packageList
         */
        public void bindItem(List<CoursePackageListEntity> packageList, final int position){
            final CoursePackageListEntity item = packageList.get(position);
            // Both branches are needed because holders are recycled: a holder that first showed
            // position 0 would otherwise carry its 50-pixel top margin to a later row.
            if(position == 0){
                /**
                 * 第一条记录, 上面需要添加间距
                 */
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)binding.rlItemHomePaidNormal.getLayoutParams();
                params.setMargins(0, 50, 0, 0);
                binding.rlItemHomePaidNormal.setLayoutParams(params);
            }else{
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)binding.rlItemHomePaidNormal.getLayoutParams();
                params.topMargin = 0;
                binding.rlItemHomePaidNormal.setLayoutParams(params);
            }
            /** 课程的属性文字 */
            binding.tvNameItemHomePaidCourseNormal.setText(item.getPackageName());

            /** 课程 学期 属性, 判断是否展示 */
            String packageInfo = item.getPackageInfo();
            try {
                JSONObject obj = new JSONObject(packageInfo);
                // optInt returns 0 for a missing key, so an info object without these keys renders
                // as term 0 of 0.
                int currentTermNum = obj.optInt("currentTermNum");
                int totalTermCount = obj.optInt("totalTermCount");

                // Only hasExamPlan decides visibility, but the text is filled either way; for
                // example, currentTermNum 2 and totalTermCount 4 give 当前为第2学期，共4学期.
                if(item.getHasExamPlan() == 0){
                    binding.tvXueqiItemHomePaidCourseNormal.setVisibility(View.GONE);
                }else{
                    binding.tvXueqiItemHomePaidCourseNormal.setVisibility(View.VISIBLE);
                }
                binding.tvXueqiItemHomePaidCourseNormal.setText("当前为第" + currentTermNum + "学期，共" + totalTermCount + "学期");

            } catch (JSONException e) {
                // If packageInfo is not valid JSON, the term view keeps the visibility and text
                // the recycled holder last had.
                e.printStackTrace();
            }

            String packageInfo2 = item.getPackageInfo();
            try {
                JSONObject obj = new JSONObject(packageInfo2);
                // The info string is parsed a second time for the three counts; any exception is
                // swallowed, and those text views then keep their previous values.
                binding.tvKemuNum.setText("" + obj.optInt("totalSubjectCount"));
                binding.tvKechengNum.setText("" + obj.optInt("totalTeachUnitCount"));
                binding.tvKaoshiNum.setText("" + obj.optInt("totalExamCount"));
            } catch (Exception e) {
            }

            /**
             * 课程的点击事件
             */
            binding.rlItemHomePaidNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /** 进入课程科目界面, 传入课程包名称、orderDetailId、过期状态和课程实体 */
                    UserActionLog.recordAction(context, "Product_card", "studypage");
                    // The whole entity goes along as a Parcelable, together with its name, order
                    // detail id and expired flag, so the subject screen needs no further lookup.
                    ARouter.getInstance().build("/course/subject")
                            .withLong("orderDetailId", item.getOrderDetailId())
                            .withString("coursePackageName", item.getPackageName())
                            .withInt("isExpired", item.getIsExpired())
                            .withParcelable("CoursePackageListEntity", item)
                            .navigation();
                }
            });
        }

    }

    /**
     * 缺陷商品
     */
    public static class MyCourseUnNormalHolder extends RecyclerView.ViewHolder{

        private ItemHomePaidMyCourseUnNormalBinding binding;
        private Context context;
        private SingleChannelService channelService;

        public MyCourseUnNormalHolder(ItemHomePaidMyCourseUnNormalBinding binding, Context context, SingleChannelService channelService){
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.channelService = channelService;
        }

        /**
         * 加载数据
         * @param packageList
         */
        public void bindItem(List<CoursePackageListEntity> packageList, int position){
            final CoursePackageListEntity item = packageList.get(position);
            // Same recycling rule as the normal card: the first row gets the top spacing, and
            // every other row resets it to 0.
            if(position == 0){
                /**
                 * 第一条记录, 上面需要添加间距
                 */
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)binding.rlItemHomePaidUnnormal.getLayoutParams();
                params.setMargins(0, 50, 0, 0);
                binding.rlItemHomePaidUnnormal.setLayoutParams(params);
            }else{
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)binding.rlItemHomePaidUnnormal.getLayoutParams();
                params.topMargin = 0;
                binding.rlItemHomePaidUnnormal.setLayoutParams(params);
            }
            /** 课程为空不能操作 */
            if(item == null) return;

            /** 过期商品 */
            /** 课程的点击事件 */
            if(item.getIsExpired() == 1){
                // Expired is tested before frozen, so a package that is both shows the expired
                // state and can still be opened.
                binding.tvGuoqiItemHomePaidCourseUnnormal.setText(R.string.unnormal_course_remind);
                binding.ivStatusItemHomePaidCourseUnnormal.setImageResource(R.drawable.iv_package_guoqi);
                binding.tvJingpinItemHomePaidCourseUnnormal.setText("精品课");
                // The listener is cleared first and clickability turned off after, because
                // View.setOnClickListener makes a view clickable again; a recycled holder may
                // still carry the contact-teacher listener from the frozen branch.
                binding.tvJingpinItemHomePaidCourseUnnormal.setOnClickListener(null);
                binding.tvJingpinItemHomePaidCourseUnnormal.setClickable(false);
                // Expired packages still open the subject screen, with the same extras as a normal
                // card.
                binding.rlItemHomePaidUnnormal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /** 进入课程科目界面, 传入课程包名称、orderDetailId、过期状态和课程实体 */
                        UserActionLog.recordAction(context, "Product_card", "studypage");
                        ARouter.getInstance().build("/course/subject")
                                .withString("coursePackageName", item.getPackageName())
                                .withLong("orderDetailId", item.getOrderDetailId())
                                .withInt("isExpired", item.getIsExpired())
                                .withParcelable("CoursePackageListEntity", item)
                                .navigation();
                    }
                });

            }else if(item.getIsFreezed() == 1){
                // Frozen packages cannot be opened: a tap on the card only logs the action and
                // shows a toast, while the button beside it starts contactTeacher.
                binding.tvGuoqiItemHomePaidCourseUnnormal.setText(R.string.unnormal_course_remind_dongjie);
                binding.ivStatusItemHomePaidCourseUnnormal.setImageResource(R.drawable.iv_package_dongjie);
                binding.tvJingpinItemHomePaidCourseUnnormal.setText("联系班主任");
                binding.rlItemHomePaidUnnormal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserActionLog.recordAction(context, "Product_card", "studypage");
                        ToastUtils.showShort(context, "您的课程已冻结暂时无法观看，如有问题请联系班主任");
                    }
                });
                // Setting this listener also makes the button clickable again if an expired item
                // had disabled it earlier.
                binding.tvJingpinItemHomePaidCourseUnnormal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactTeacher();
                    }
                });
            }

            // The name is set after the state branches and only for non-null items.
            binding.tvNameItemHomePaidCourseUnnormal.setText(item.getPackageName());
        }

        /**
         * Chooses how to reach a teacher from the service's consult sessions. A missing or
         * disconnected service shows an offline tip, an empty session list shows a no-consults
         * tip, one session opens its chat directly, and two or more go to a picker.
         */
        private void contactTeacher() {
            // 1、判断当前连接状况
            if ((channelService == null) || (!channelService.isConnected())) {
                ToastUtils.showShort(context, context.getString(R.string.txt_im_offline_tip));
                return;
            }

            // 2、判断当前专业
            List<ConsultSessionEntity> consultSessionList = channelService.getConsultSessions();
            // 没有当前正在服务的专业
            if (CollectionUtils.isEmpty(consultSessionList)) {
                ToastUtils.showShort(context, context.getString(R.string.txt_no_consults_tips));
                return;
            }

            // 只有一个专业，直接咨询
            if (consultSessionList.size() == 1) {
                // With exactly one session there is nothing to choose, so the consult chat opens
                // straight away.
                RouteNavigator.sendTeacherConsultSession(consultSessionList.get(0));
                return;
            }

            consultSessionList.toString();
            // Two or more sessions go to the major picker, which takes the list as an ArrayList.
            RouteNavigator.openConsultMajor((ArrayList<ConsultSessionEntity>) consultSessionList);
        }

    }

}
