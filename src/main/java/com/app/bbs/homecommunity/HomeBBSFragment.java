/*
 * Shows the community home page as a three-page ViewPager (selected, followed, school section)
 * driven by a data-binding ViewModel whose currTab field is 1-based. Tab clicks set currTab, and a
 * callback moves the pager to currTab-1, logs the click and saves a tag string through
 * AccountUtils. Page swipes write position+1 back into currTab, so both directions stay in step.
 * On view creation the saved tag picks the opening tab; without one, accounts passing isFlagT or
 * isFlagS open on tab 2 and the rest on tab 1. The sendPost flag is a one-shot trigger: the post
 * button sets it, the callback routes to the section page's album picker or to the post composer
 * route, then clears it.
 */
package com.app.bbs.homecommunity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.bbs.databinding.FragmentHomeBbsBinding;
import com.app.bbs.section.SectionInfoFragment;
import com.app.core.BbsNavigator;
import com.app.core.FragmentAdapter;
import com.app.core.ui.customView.RedDotDrawable;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;

/**
 * 主页社区的fragment
 */
@Route(path = "/bbs/homeBBS")
public class HomeBBSFragment extends Fragment{


    /**
     * Created in onCreateView, so it is null before the view exists.
     */
    private FragmentHomeBbsBinding binding;

    private Context context;

    private ViewModel viewModel;
    /**
     * Built in onViewCreated and cleared in onDestroyView, which relies on onViewCreated having
     * run first.
     */
    private FragmentAdapter adapter;
    /**
     * True only while the pager shows index 2, the section page; it decides where the send-post
     * button leads.
     */
    private boolean isOnShool;
    private SectionInfoFragment sectionInfoFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBbsBinding.inflate(inflater,container,false);
        // Uses the context saved in onAttach, which always runs before onCreateView.
        viewModel = new ViewModel(context);
        binding.setVmodel(viewModel);
        return binding.getRoot();
    }

    /**
     * 页面销毁时同时清理内嵌的fragment
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the child fragments the adapter holds, so a recreated view builds a fresh set in
        // onViewCreated.
        adapter.clearFragments();
    }

    private HomeBBSSelectnessFragment selectFragment;
    private HomeBBSFocusFragment focusFragment;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        selectFragment = new HomeBBSSelectnessFragment();
        focusFragment = new HomeBBSFocusFragment();
        sectionInfoFragment = SectionInfoFragment.newInstanceFromHome();
        // The children load only when both they and their parent are visible, and this fragment's
        // hint may have been set before they existed, so the current hint is handed down at
        // creation.
        selectFragment.setParentVisible(getUserVisibleHint());
        focusFragment.setParentVisible(getUserVisibleHint());
        adapter = new FragmentAdapter(getChildFragmentManager(), selectFragment,focusFragment,sectionInfoFragment);
        binding.viewPager.setAdapter(adapter);
        // There are exactly three pages, so a limit of 3 keeps every page alive while switching
        // tabs.
        binding.viewPager.setOffscreenPageLimit(3);

        // Maps the 1-based tab to a 0-based page, e.g. tab 3 shows item 2. Moving the pager fires
        // onPageSelected, which sets currTab to the same value; ObservableInt does not notify on
        // an equal value, so the loop stops there. Swipes also reach this callback, so they are
        // logged and saved like clicks.
        viewModel.currTab.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int position) {
                binding.viewPager.setCurrentItem(viewModel.currTab.get()-1);
                if(viewModel.currTab.get()==1){
                    //上传埋点数据
                    UserActionLog.recordAction(context,"click chosen","bbspage", AccountUtils.getUserIdInt(context));
                    AccountUtils.setHomeBbsTag(context,"select");
                }else if(viewModel.currTab.get()==2){
                    UserActionLog.recordAction(context,"click follow","bbspage", AccountUtils.getUserIdInt(context));
                    AccountUtils.setHomeBbsTag(context,"focus");

                }else if(viewModel.currTab.get()==3){
                    UserActionLog.recordAction(context,"click college","bbspage", AccountUtils.getUserIdInt(context));
                    AccountUtils.setHomeBbsTag(context,"school");
                }
            }
        });

        // Each choice is deferred with post. currTab already starts at 1, so posting set(1) fires
        // no callback and nothing is logged for the default tab.
        String homeTag = AccountUtils.getHomeBbsTag(context);
        if(!TextUtils.isEmpty(homeTag)&&TextUtils.equals(homeTag,"select")){
                binding.viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.currTab.set(1);
                    }
                });
        }else if(!TextUtils.isEmpty(homeTag)&&TextUtils.equals(homeTag,"focus")){
            binding.viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewModel.currTab.set(2);
                }
            });
        }else if(!TextUtils.isEmpty(homeTag)&&TextUtils.equals(homeTag,"school")){
            binding.viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewModel.currTab.set(3);
                }
            });
        }else {
            // No saved tag: accounts passing either flag start on the followed tab, everyone else
            // on the selected tab.
            if(AccountUtils.isFlagT(context)||AccountUtils.isFlagS(context)){
                binding.viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                            viewModel.currTab.set(2);

                    }
                });
            }else {
                binding.viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.currTab.set(1);
                    }
                });
            }
        }


        // Reacts only to the flag turning true; the later reset to false fires this callback
        // again, and the get() check makes that second call do nothing.
        viewModel.sendPost.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if(viewModel.sendPost.get()){
                 if(isOnShool){
                     sectionInfoFragment.openAlbumPicker();
                 }else {
                     // Opens the album post route built with zero and null arguments, using the
                     // fragment's context for navigation.
                     BbsNavigator.buildAlbumSendPostCard(0,0,null,null,null).navigation(context);
                 }
                    viewModel.sendPost.set(false);
                }
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Adds one to keep currTab 1-based, matching clickTab values from the layout.
                viewModel.currTab.set(position+1);
                // Index 2 is the third page, the SectionInfoFragment.
                if(position==2){
                    isOnShool = true;
                }else {
                    isOnShool = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before onViewCreated creates the children, hence the null checks;
        // once they exist, each visibility change is forwarded so they can start their lazy load.
        super.setUserVisibleHint(isVisibleToUser);
        if(focusFragment!=null){
            focusFragment.setParentVisible(isVisibleToUser);
        }

        if(selectFragment!=null){
            selectFragment.setParentVisible(isVisibleToUser);
        }

    }

    /**
     * Static holder bound to the layout; clickTab, intentSearch and intentSendPost are called from
     * the layout's views.
     */
    public static class ViewModel{
        private Context contextInModel;
        /**
         * Holds 1, 2 or 3; the fragment's callback turns it into a pager page.
         */
        public ObservableInt currTab = new ObservableInt(1);

        public ViewModel(Context context){
            contextInModel = context;
        }

        public ObservableBoolean sendPost = new ObservableBoolean(false);

        public void clickTab(int i){
           currTab.set(i);
        }

        public void intentSearch(View view){
            //上传埋点数据
            UserActionLog.recordAction(contextInModel,"Search_enter","bbspage");
            // Opens search history with an empty keyword after logging the entry.
            BbsNavigator.openSearchHistory("");
        }

        public void intentSendPost(View view){
            sendPost.set(true);
        }
    }

    /**
     * Binding adapter for the layout attribute: true paints a RedDotDrawable as the whole
     * background, false removes any background the view had.
     */
    @BindingAdapter("android:setBackGround")
    public static void setBackground(View view,boolean redDotVisible){
        if(redDotVisible){
            view.setBackground(new RedDotDrawable(view.getContext()));
        }else {
            view.setBackground(null);
        }
    }


}
