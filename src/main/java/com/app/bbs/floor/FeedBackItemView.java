/*
 * Renders one reply in a floor's reply list as a single styled text view: the replier's nickname,
 * which opens that user's profile when tapped, a landlord badge image when the replier or the
 * addressee is the post's master user, an optional "回复" plus the addressee's nickname, a colon,
 * and then the reply body in gray with emoticons. The entity constructor first chains down to the
 * base constructor to capture the context, then sizes, styles and fills the view in that order.
 * Given an unfold listener, the text becomes foldable and long replies are handed to that listener
 * instead of expanding in place.
 */
package com.app.bbs.floor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;

import com.app.bbs.TagSpans;
import com.app.core.greendao.entity.FloorReplyEntity;
import com.app.core.RouteNavigator;
import com.app.core.ui.customView.weiboview.OnUrlClickListener;
import com.app.core.ui.customView.weiboview.SpanData;
import com.app.core.ui.customView.weiboview.WeiboClickSpan;
import com.app.core.ui.customView.weiboview.TextLengthUtils;
import com.app.core.ui.customView.weiboview.WeiboTextView;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.utils.DensityUtils;

/**
 * 用于楼层-回复楼层-回复列表-单个回复
 */
public class FeedBackItemView extends WeiboTextView implements OnUrlClickListener {
	/**
	 * Reply being shown. setEntity(null) stores null but skips rendering, so the previous text
	 * stays on screen.
	 */
	private FloorReplyEntity entity;
	/**
	 * Set only in the AttributeSet constructor, which every other constructor reaches by chaining;
	 * dp conversion and badge creation depend on it.
	 */
	private Context context;
	private int verticalPadding;
	private int horizontalPadding;
	private int minItemHeight;
	/**
	 * Copied from the entity in setEntity and compared with the replier's and the addressee's ids
	 * to decide each landlord badge.
	 */
	private int postMasterUserId;
	/**
	 * When non-null, the text is foldable and long unfolds are delegated to this listener.
	 */
	private OnUrlClickListener unfoldListener;
	private boolean autolinkEnabled;

	public FeedBackItemView(Context context) {
		this(context, (AttributeSet)null);
	}

	public FeedBackItemView(Context context, FloorReplyEntity entity) {
		this(context, entity, null);
	}

	public FeedBackItemView(Context context, FloorReplyEntity entity, OnUrlClickListener listner) {
		// Must run first so that context is set before initDimensions converts dp values.
		this(context);
		this.unfoldListener = listner;
		this.setGravity(Gravity.CENTER_VERTICAL);
		initDimensions();
		setupView();
		setEntity(entity);
	}

	/** 初始化尺寸 */
	private void initDimensions() {
		int paWidth = DensityUtils.getScreenSize(context)[0];
		verticalPadding = (int)DensityUtils.dip2px(context, 4f);
		horizontalPadding = (int)DensityUtils.dip2px(context, 10f);
		minItemHeight = (int)DensityUtils.dip2px(context, 22f);
	}

	/** 设置列表项的各项UI属性 */
	private void setupView() {
		this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		// Minimum height is the 22dp line plus top and bottom padding, e.g. 22 + 4 + 4 = 30dp.
		this.setMinimumHeight(minItemHeight + verticalPadding * 2);
		this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		this.setBackgroundColor(Color.parseColor("#f7f7f7"));
		this.setTextSize(14f);
		this.setWeiboEllipse("...显示全文");
		this.setMaxWeiboLength(100);
		this.setLinkColor(Color.parseColor("#ce0000"));
		if (autolinkEnabled) {
			this.setAutolinkType(Linkify.WEB_URLS);
			this.setOnUrlClickListner(new OnUrlClickListener() {
				@Override
				public void onUrlClick(SpanData spanData) {
					if (spanData == null) return;
					String text = spanData.text;
					if (text == null || text.length() < 1) return;
					// Only type 1 spans open a web page; other span types are ignored.
					if (spanData.type == 1) {
						RouteNavigator.openInformWebPage(spanData.text, "");
					}
				}
			});
		}
	}

	/** 设置数据，并渲染UI */
	public void setEntity(FloorReplyEntity entity) {
		this.entity = entity;
		if (this.entity == null) return;
		postMasterUserId = entity.getPostMasterUserId();
		renderContent();
	}
	
	/** 渲染文字内容 */
	private void renderContent() {
		if (entity == null) return;

		String replyUserName = entity.getUserNickname();
		// 1 when the replier is the post master, which adds the first badge.
		int replyLzFlag = entity.getUserId() == postMasterUserId ? 1 : 0;
		String toUserName = entity.getReplyToUserNickname();
		int toLzFlag = entity.getReplyToUserId() == postMasterUserId ? 1 : 0;
		String content = entity.getContent();

		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append(replyUserName);
		// 点击用户名 打开用户的个人资料页
		String userid = "" + entity.getUserId();
		SpanData sd = SpanData.ofLink(userid);
		WeiboClickSpan weiboClickSpan = new WeiboClickSpan(sd, new OnUrlClickListener() {
			@Override
			public void onUrlClick(SpanData spanData) {
				if (spanData.type == 5) {
					suppressNextClick();
					RouteNavigator.openUserProfile(Integer.valueOf(spanData.text).intValue());
				}
			}
		}, Color.parseColor("#353e54"));
		// The clickable span covers exactly the nickname, from 0 to its length.
		ssb.setSpan(weiboClickSpan, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// start marks where the next styled segment begins, and each block moves it to the end of
		// what it appended. For "A楼主：hi", the badge covers 1..3, the colon 3..4 and the body 4..6.
		int start = ssb.length();
		// 楼主标识
		if (replyLzFlag != 0) {
			ssb.append("楼主");
			// The two placeholder characters are drawn as the badge image instead of as text.
			Drawable drawable = TagSpans.createLandlordSpan(context).getDrawable();
			ssb.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, ssb.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			start = ssb.length();
		}

		// 有回复对象，追加"回复"及被回复人昵称
		if (entity.getReplyToUserId() != 0 && toUserName != null) {
			ssb.append("回复" + toUserName);
			ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#353e54"));
			ssb.setSpan(blueSpan, start, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			start = ssb.length();
		}

		if (toLzFlag != 0) {
			ssb.append("楼主");
			Drawable drawable = TagSpans.createLandlordSpan(context).getDrawable();
			ssb.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, ssb.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			start = ssb.length();
		}
		ssb.append("：");
		ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#353e54"));
		// Without a reply segment or badge, start already sits at the colon, so only the colon
		// takes this color.
		ssb.setSpan(blueSpan, start, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		start = ssb.length();

		ssb.append(EmoticonHelper.toEmoticonSpannable(this, content));

		ForegroundColorSpan gray = new ForegroundColorSpan(Color.parseColor("#888888"));
		ssb.setSpan(gray, start, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		// Folding and the unfold callback are enabled only when a listener exists; without one the
		// text is never folded.
		if (this.unfoldListener != null) {
			this.setFoldable(true);
		} else {
			this.setFoldable(false);
		}
		if (this.unfoldListener != null) {
			this.setOnUnfoldClickListner(this);
		}

		this.setWeiboText(ssb);
	}

	@Override
	public void onUrlClick(SpanData spanData) {
		if (this.unfoldListener == null) {
			return;
		}
		// If the full text's weibo length is above 400, it goes to the outer listener; otherwise
		// it is shown in full in place with setText.
		if (TextLengthUtils.weiboLength(this.getWeiboFullContent()) > 400) {
			unfoldListener.onUrlClick(spanData);
		} else {
			setText(this.getWeiboFullContent());
		}
	}

	/**
	 * The only constructor that calls super; every other constructor chains here, which is where
	 * context gets stored.
	 */
	public FeedBackItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public FeedBackItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
}
