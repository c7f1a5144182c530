/*
 * Shows one video full screen in a FullScreenPlayerView, with a title text and a back image. When
 * url is set, the player is given that address and started at once, and its back callback closes
 * the screen. Without url, only the title and back image are wired. Leaving the screen releases
 * every Jzvd player, so playback stops along with it.
 */
package com.app.message.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.ui.base.BaseActivity
import com.app.message.LayoutRes
import com.app.message.MessageViewIds
import com.app.message.view.FullScreenPlayerView

@Route(path = "/message/FullScreenPlayerActivity")
class FullScreenPlayerActivity : BaseActivity()
{

    @Autowired
    @JvmField
    var url: String? = null
    @Autowired
    @JvmField
    var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        setContentView(LayoutRes.activity_full_screen_player)
        super.onCreate(savedInstanceState)
        // url and title are read here, so they must already be filled by the time onCreate runs;
        // otherwise the player is never set up.
        if (url != null)
        {
            findViewById<FullScreenPlayerView>(MessageViewIds.full_screen_player).setUp(url!!, "", 0)
            // A simulated tap on the player's start button begins playback without waiting for the
            // user.
            findViewById<FullScreenPlayerView>(MessageViewIds.full_screen_player).startButton.performClick()
            findViewById<FullScreenPlayerView>(MessageViewIds.full_screen_player).listener = (object : FullScreenPlayerView.BackListener
            {
                override fun onBack()
                {
                    finish()
                }

            })
        }
        // A null title leaves the text view empty.
        findViewById<TextView>(MessageViewIds.player_title).text = title;
        findViewById<ImageView>(MessageViewIds.player_back_img).setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(v: View?)
            {
                finish()
            }

        })
    }
    override fun onDestroy() {
        // Releasing before super.onDestroy stops playback and frees the player while the activity
        // is still being torn down.
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }
}
