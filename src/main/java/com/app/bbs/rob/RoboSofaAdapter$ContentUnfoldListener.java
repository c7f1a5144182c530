/*
 * Handles a click on the unfold span of a post's WeiboTextView. Content longer than 400 opens the
 * post detail page through the adapter's click handler. Shorter content is expanded in place by
 * posting ContentUnfoldRefresh to the activity's UI thread.
 */
package com.app.bbs.rob;

import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.ui.customView.weiboview.OnUrlClickListener;
import com.app.core.ui.customView.weiboview.SpanData;

class RoboSofaAdapter$ContentUnfoldListener implements OnUrlClickListener {
  private final RoboSofaAdapter adapter;

  final RoboSofaAdapter.ContentViewHolder holder;

  final PostDetailEntity entity;

  RoboSofaAdapter$ContentUnfoldListener(RoboSofaAdapter adapter,
      RoboSofaAdapter.ContentViewHolder holder, PostDetailEntity entity) {
    this.adapter = adapter;
    this.holder = holder;
    this.entity = entity;
  }

  @Override
  public void onUrlClick(SpanData spanData) {
    if(this.holder.tvContent.getContentLength() > 400) {
      if (this.adapter.clickHandler != null) {
        this.adapter.clickHandler.toPostDetail(this.entity.getPostMasterId());
      }
    } else {
      // Marking the entity unfolded makes later getContentView binds use plain setText, so the row
      // stays expanded when it is recycled and rebound.
      this.entity.setHasUnfold(true);
      this.adapter.activity.runOnUiThread(new RoboSofaAdapter$ContentUnfoldListener$ContentUnfoldRefresh(this));
    }
  }
}
