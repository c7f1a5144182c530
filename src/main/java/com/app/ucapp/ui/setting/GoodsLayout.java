/*
 * A titled block of goods. It inflates goods_list into itself, shows tagTitle above a grid of at
 * most six goods, and adds a "more" row when the list is longer. Taps are forwarded to an
 * OnGoodsClickListener. All data comes through the constructor, because init binds the goods
 * during construction and there is no later setter; only the listener is set afterwards. Tapping
 * "more" reports id -1 with no entity, while a grid cell reports that product's id and entity, and
 * category "SHEQU_CARD" routes to onCardClick, everything else to onGoodsClick.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.core.greendao.entity.ProductListEntity;
import com.app.core.ui.customView.NonScrollableGridView;
import com.norrovel.app.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsLayout extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    private OnGoodsClickListener listener;
    private Context context;
    private TextView tagView;
    private LinearLayout moreLayout;
    private NonScrollableGridView goodsGrid;

    private int type;
    private List<ProductListEntity> goods = new ArrayList<>();
    private String category, tagTitle;

    /**
     * bindGoods needs goods to be non-null; only the five-argument constructor supplies goods, others start empty.
     */
    public GoodsLayout(Context context) {
        super(context);
        this.init(context);
    }

    /**
     * Fields must be set before init, because init binds the grid from them immediately.
     */
    public GoodsLayout(Context context, int type, String category, String tagTitle, ArrayList<ProductListEntity> goods) {
        super(context);
        this.type = type;
        this.category = category;
        this.tagTitle = tagTitle;
        this.goods = goods;
        this.init(context);
    }

    public GoodsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.init(context);
    }

    public GoodsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.init(context);
    }

    /**
     * Views must be inflated before listeners are attached, since bindListeners uses the views
     * that initViews finds.
     */
    private void init(Context context) {
        this.context = context;
        this.initViews();
        this.bindListeners();
    }

    private void initViews() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.goods_list, this);
        RelativeLayout tagLayout = (RelativeLayout) view.findViewById(R.id.ll_tag_layout);
        this.tagView = (TextView) view.findViewById(R.id.tv_goods_tag);
        this.moreLayout = (LinearLayout) view.findViewById(R.id.ll_goods_more);
        this.goodsGrid = (NonScrollableGridView) view.findViewById(R.id.gv_goods_list);
        this.bindGoods();
    }

    private void bindListeners() {
        this.moreLayout.setOnClickListener(this);
        this.goodsGrid.setOnItemClickListener(this);
    }

    // Shows at most six goods; the "more" entry appears when there are more
    private void bindGoods() {
        this.tagView.setText(this.tagTitle);
        GoodsListAdapter adapter = null;
        // For example, nine goods show the first six through subList, a view over the same list,
        // plus the more row.
        if (this.goods.size() > 6) {
            this.moreLayout.setVisibility(View.VISIBLE);
            adapter = new GoodsListAdapter(this.context, this.category, this.goods.subList(0, 6));
        } else {
            adapter = new GoodsListAdapter(this.context, this.category, this.goods);
            this.moreLayout.setVisibility(View.GONE);
        }
        this.goodsGrid.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        dispatchClick(-1, null);
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions index the full list directly, because the grid shows its first six
        // entries in the same order.
        ProductListEntity entity = goods.get(position);
        dispatchClick(entity.getProdId(), entity);
    }

    private void dispatchClick(int id, ProductListEntity entity) {
        // A null category, as with the short constructors, takes the onGoodsClick branch; with no
        // listener set, clicks are ignored.
        if ("SHEQU_CARD".equals(category)) {
            if (null != this.listener) {
                this.listener.onCardClick(this.type, id);
            }
        } else {
            if (null != this.listener) {
                this.listener.onGoodsClick(this.type, id, category, entity);
            }
        }
    }

    public void setGoodsListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(int type, int id, String category, ProductListEntity entity);

        void onCardClick(int type, int id);
    }
}
