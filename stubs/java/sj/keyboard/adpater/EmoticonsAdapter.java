// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard): only what the app calls, written from its callers.
package sj.keyboard.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.utils.EmoticonsKeyboardUtils;

/**
 * Grid adapter of one emoticon page: line x row cells, the page's emoticons first, the delete cell
 * last where the page has one. Each cell is bound by the display listener.
 */
public class EmoticonsAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final EmoticonPageEntity<T> mEmoticonPageEntity;
    protected final EmoticonClickListener mOnEmoticonClickListener;
    protected final ArrayList<T> mData = new ArrayList<>();
    protected EmoticonDisplayListener<Object> mOnDisPlayListener;

    public EmoticonsAdapter(Context context, EmoticonPageEntity<T> emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        this.mContext = context;
        this.mEmoticonPageEntity = emoticonPageEntity;
        this.mOnEmoticonClickListener = onEmoticonClickListener;
        mData.addAll(emoticonPageEntity.getEmoticonList());
    }

    public void setOnDisPlayListener(EmoticonDisplayListener<Object> listener) {
        this.mOnDisPlayListener = listener;
    }

    @Override
    public int getCount() {
        return mEmoticonPageEntity.getDelBtnStatus() == EmoticonPageEntity.DelBtnStatus.LAST
                ? mEmoticonPageEntity.getLine() * mEmoticonPageEntity.getRow() : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected boolean isDelBtn(int position) {
        return mEmoticonPageEntity.getDelBtnStatus() == EmoticonPageEntity.DelBtnStatus.LAST && position == getCount() - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // New cells are built in code here. The library inflates an item layout for each cell
        // instead.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            int pad = EmoticonsKeyboardUtils.dip2px(mContext, 6);
            viewHolder.ly_root = new LinearLayout(mContext);
            viewHolder.ly_root.setPadding(pad, pad, pad, pad);
            viewHolder.iv_emoticon = new ImageView(mContext);
            viewHolder.iv_emoticon.setId(com.norrovel.app.R.id.iv_emoticon);
            viewHolder.iv_emoticon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int size = EmoticonsKeyboardUtils.dip2px(mContext, 32);
            viewHolder.ly_root.addView(viewHolder.iv_emoticon, new LinearLayout.LayoutParams(size, size));
            viewHolder.ly_root.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder.rootView = viewHolder.ly_root;
            convertView = viewHolder.rootView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (mOnDisPlayListener != null) {
            mOnDisPlayListener.onBindView(position, parent, viewHolder, getItem(position), isDelBtn(position));
        }
        return convertView;
    }

    public static class ViewHolder {
        public View rootView;
        public LinearLayout ly_root;
        public ImageView iv_emoticon;
    }
}
