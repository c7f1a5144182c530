/*
 * Shows a medal's share image and offers to share it to a group, a forum post card, a WeChat chat
 * or the WeChat timeline. onCreate reads the image URL, a QR-code URL and the medal name from the
 * intent, shows the image and starts downloading it as a Bitmap. onClick ignores every tap while
 * that download is pending. After it ends, the WeChat targets need the downloaded bitmap, while
 * the group and post-card targets use only the QR-code URL.
 */
package com.app.bbs.user.medal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.app.bbs.LayoutIds;
import com.app.bbs.ViewIds;
import com.app.core.BbsNavigator;
import com.app.core.net.request.GetBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.WeChatShare;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class MedalShareActivity extends AppCompatActivity {
  SimpleDraweeView pic;
  /**
   * Each may be null if the intent lacks that extra.
   */
  private String shareUrl,qrcodeUrl,medalName;
  private Context context;
  /**
   * True from the start of the download until its success or error callback runs.
   */
  private boolean loading;
  private Bitmap bitmap;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_medal_share);
    ButterKnife.bind(this);
    context = this;
    Intent intent = getIntent();
    // Without an intent the URLs stay null and no download starts.
    if(intent == null) return;
    shareUrl = intent.getStringExtra("medal_share_url");
    qrcodeUrl = intent.getStringExtra("medal_share_url_qrcode");
    medalName = intent.getStringExtra("medal_share_name");
    pic.setImageURI(shareUrl);
    loadShareImage();
  }

  private void loadShareImage(){
    loading = true;
    GetBuilder getBuilder = RequestFactory.newGet();
    getBuilder.url(shareUrl);
    getBuilder.build().execute(new BitmapCallback() {
      @Override
      public void onResponse(Bitmap response, int id) {
        bitmap = response;
        loading = false;
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        // On failure bitmap stays null, so the WeChat rows do nothing while the other targets
        // still work.
        loading = false;
      }
    });
  }
  public void onClick(View view) {
    // This also blocks the close button until the download has finished or failed.
    if (loading){
      return;
    }
    int id = view.getId();
    if(id == ViewIds.medal_share_shut){
      finish();
    }else if(id == ViewIds.medal_dialog_share_ll_group){
      BbsNavigator.shareToContacts("","","",qrcodeUrl,"");
    }else if(id == ViewIds.medal_dialog_share_ll_bbs){
      // Opens the post-card composer with a message quoting medalName and the QR-code URL as its
      // image.
      BbsNavigator.buildAlbumSendPostCard(0,0,"",
          "我刚刚获得了\""+medalName+"\"勋章","")
          .withString("image",qrcodeUrl).navigation();
    }else if(id == ViewIds.medal_dialog_share_ll_wechat){
      if (bitmap != null){
        WeChatShare.shareImage(context,bitmap);
      }
    }else if(id == ViewIds.medal_dialog_share_ll_wxtimeline){
      if (bitmap != null){
        WeChatShare.shareImageToTimeline(context,bitmap);
      }
    }

  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // recycle frees the pixel memory; the bitmap must not be drawn or shared after this.
    if(bitmap != null){
      bitmap.recycle();
    }
  }
}
