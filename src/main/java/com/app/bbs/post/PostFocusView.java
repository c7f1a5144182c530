/*
 * Wraps the follow-button layout in a FrameLayout, inflating it once and binding a post into it
 * through a lazily created PostFocusViewModel. The binding adapter lets layouts supply the post
 * and the collection flag as attributes, and bindPost then decides whether the follow button is
 * visible.
 */
package com.app.bbs.post;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.app.bbs.databinding.ViewPostFocusBinding;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.utils.AccountUtils;

public class PostFocusView extends FrameLayout{
    private ViewPostFocusBinding binding;
    private Context context;
    private PostFocusViewModel viewModel;

    private void initView(Context context){
        this.context = context;
        if(binding==null){
            // The layout is inflated with attachToRoot false and then added explicitly; the null
            // check ensures it is added only once.
            binding = ViewPostFocusBinding.inflate(LayoutInflater.from(context),this,false);
            addView(binding.getRoot());
        }
    }

    public PostFocusView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PostFocusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PostFocusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Because requireAll is false, either attribute may be set alone, and an unset one arrives as
     * null or false.
     */
    @BindingAdapter(value = {"bind:post","bind:fromCollection"},requireAll = false)
    public static void bindPostFocus(PostFocusView postFocusView,PostDetailEntity entity,boolean fromCollection){
        postFocusView.bindPost(entity,fromCollection);
    }

    public void bindPost(PostDetailEntity entity,boolean fromCollection){
        // The view model is created once and reused on later rebinds, so its observable fields
        // carry over from one post to the next.
        if(viewModel ==null){
            viewModel = new PostFocusViewModel(context);
        }
        viewModel.fromCollection.set(fromCollection);
        binding.setVmodel(viewModel);
        binding.setPost(entity);
        if(entity ==null){
            viewModel.showFocus.set(false);
        }else{
            // The button is hidden for a null post, for an author already followed, and for the
            // signed-in user's own post.
            if(entity.isRelation()||entity.getUserId()== AccountUtils.getUserIdInt(context)){
                viewModel.showFocus.set(false);
            }else{
                viewModel.showFocus.set(true);
            }
        }
    }
}
