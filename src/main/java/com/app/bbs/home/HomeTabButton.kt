/*
 * A FrameLayout for one bottom tab that inflates ButtonHomeBinding, wraps the Builder settings in
 * a HomeTabViewModel and reacts to that model's observable fields. clicked and loginRequired act
 * as one-shot triggers: their callbacks play the frame animation or a sound and then reset the
 * flag. visible drives the notice dot with a scale pop, and badgeCount drives the count badge.
 * setBadgeCount and setDotVisible keep the dot hidden while a count is shown.
 */
package com.app.bbs.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.Observable
import com.app.bbs.RawResIds
import com.app.bbs.databinding.ButtonHomeBinding
import com.app.core.SocialBadgeManager
import com.app.core.SoundPoolManager

@SuppressLint("ViewConstructor")
class HomeTabButton(builder: Builder) : FrameLayout(builder.getContext2()!!) {
    /**
     * Sound id passed to SoundPoolManager; Builder defaults it to RawResIds.touch.
     */
    private var tabCode: Int = builder.getTouchMode()
    /**
     * Null when the layout could not build the animation, making playFrameAnimation a no-op.
     */
    private var frameDrawable: FrameAnimationDrawable? = builder.getAnimation()
    lateinit var vModel: HomeTabViewModel
    /**
     * Only the value 3 changes behaviour here, by subscribing to SocialBadgeManager.
     */
    private var tabType: Int = builder.getTabType()
    lateinit var binding: ButtonHomeBinding

    init {
        // Inflated without attaching, then added once by addView.
        binding = ButtonHomeBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        vModel = HomeTabViewModel(builder)

        bindObservers()
        binding.vmodel = vModel

        // 社区 tab：根据数量显示提示点
        if (tabType == 3) {
            SocialBadgeManager.getInstance(context)
                .addListener(object : SocialBadgeManager.BadgeListener {
                    override fun onCountChanged(count: Int) {
                        vModel.visible.set(count > 0)
                    }
                })
        }
    }

    private fun bindObservers() {
        vModel.clicked.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                // Resetting to false makes the next trigger start from false; the callback fired
                // by this reset is skipped by the get() check.
                if (vModel.clicked.get()) {
                    playFrameAnimation()
                    vModel.clicked.set(false)
                }
            }
        })
        vModel.loginRequired.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                // Same trigger pattern; handling it plays the tab sound through saveTabState.
                if (vModel.loginRequired.get()) {
                    saveTabState()
                    vModel.loginRequired.set(false)
                }
            }
        })

        vModel.visible.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                // Only the change to true animates; hiding the dot plays nothing.
                if (vModel.visible.get()) {
                    playScaleAnimation(binding.viewNotice)
                }
            }
        })
    }


    fun saveTabState() {
        // Passes tabCode and 0 to SoundPoolManager.instance.play.
        SoundPoolManager.instance.play(context, tabCode, 0)
    }

    /**
     * The binding root, not this FrameLayout, so listeners set here act on the inflated content.
     */
    fun getTabView(): View {
        return binding.root
    }

    /**
     * 设置选中状态
     */
    fun select() {
        vModel.isSelected.set(true)
    }

    /**
     * 执行帧动画
     */
    fun playFrameAnimation() {
        // One-shot, so the animation stops after its last frame; the listener is replaced and the
        // drawable rebound to ivAnim on every call.
        frameDrawable?.let {
            it.isOneShot = true
            it.setOnFrameAnimationListener(object : FrameAnimationDrawable.FrameAnimationListener {
                override fun onStart() {
                    // enabled true from start to finish is what isAnimating reports.
                    vModel.enabled.set(true)
                }

                override fun onFinish() {
                    vModel.enabled.set(false)
                }
            })
            binding.ivAnim.setImageDrawable(frameDrawable)
            it.start()
        }
    }

    /**
     * 设置取消选中状态
     */
    fun deselect() {
        vModel.isSelected.set(false)
    }

    fun isAnimating(): Boolean {
        return vModel.enabled.get()
    }

    fun setBadgeCount(count: Int) {
        if (count > 0) {
            // 有通知内容
            if (vModel.badgeCount.get() <= 0) {
                // 之前没通知，动画显示
                playScaleAnimation(binding.tvAttention)
            }
        }
        if (count > 0) {
            vModel.badgeCount.set(count)
            // A shown count hides the dot.
            vModel.visible.set(false)
        } else {
            // Zero and negative counts are both stored as 0.
            vModel.badgeCount.set(0)
        }
    }

    fun setDotVisible(visible: Boolean) {
        // The dot appears only when requested and no count is showing.
        if (visible && vModel.badgeCount.get() <= 0) {
            vModel.visible.set(true)
        } else {
            vModel.visible.set(false)
        }
    }

    private fun playScaleAnimation(view: View) {
        // Scales from 0 past 1.2 and back to 1 on both axes over 300 ms.
        val animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1.2f, 1f)
        val animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1.2f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY)
        animatorSet.duration = 300
        animatorSet.start()
    }

    /**
     * Defaults are an empty title, icon ids 0, no animation or listener, tabType -1 and touchMode
     * RawResIds.touch.
     */
    class Builder(private val context: Context?) {
        private var title: String = ""
        private var selectedIconRes: Int = 0
        private var normalIconRes: Int = 0
        private var animation: FrameAnimationDrawable? = null
        private var listener: HomeTabController? = null
        private var tabType: Int = -1
        private var touchMode: Int = RawResIds.touch

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun getAnimation(): FrameAnimationDrawable? {
            return animation
        }


        /**
         * Nullable, but the HomeTabButton constructor applies !!, so building with a null context
         * throws.
         */
        fun getContext2(): Context? {
            return context
        }

        fun getSelectedIconRes(): Int {
            return selectedIconRes
        }

        fun getNormalIconRes(): Int {
            return normalIconRes
        }

        fun getListener(): HomeTabController? {
            return listener
        }

        fun getTouchMode(): Int {
            return touchMode
        }

        fun getTabType(): Int {
            return tabType
        }

        fun getTitle(): String {
            return title
        }

        fun setSelectedIconRes(selectedIconRes: Int): Builder {
            this.selectedIconRes = selectedIconRes
            return this
        }

        fun setNormalIconRes(normalIconRes: Int): Builder {
            this.normalIconRes = normalIconRes
            return this
        }

        fun setTabType(tabType: Int): Builder {
            this.tabType = tabType
            return this
        }

        fun setAnimation(animation: FrameAnimationDrawable?): Builder {
            this.animation = animation
            return this
        }

        fun setListener(listener: HomeTabController?): Builder {
            this.listener = listener
            return this
        }

        fun build(): HomeTabButton {
            // The button reads touch mode, animation and tab type once in its constructor, so
            // later Builder changes do not reach those fields.
            return HomeTabButton(this)
        }
    }
}
