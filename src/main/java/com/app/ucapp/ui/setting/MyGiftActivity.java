/*
 * Lists the user's gifts and reacts to taps on their actions. GiftPresenter loads the list on
 * every onResume and returns it through onGiftsLoaded, which feeds MyGiftAdapter and toggles the
 * empty view. The adapter reports row actions back here: an address request opens
 * FillUpAddressActivity, and a copy puts the tracking number on the clipboard. The province and
 * success callbacks are accepted with no effect.
 */
package com.app.ucapp.ui.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.core.greendao.entity.MyGiftEntity;
import com.app.core.greendao.entity.Province;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.ToastUtils;
import com.app.ucapp.ui.main.FillUpAddressActivity;
import com.norrovel.app.R;

import java.util.List;

/**
 * The user's gifts (GiftPresenter.loadGiftList, shown by MyGiftAdapter), loaded again each time the screen shows. A
 * gift still waiting for its address opens FillUpAddressActivity with it as "giftInfo"; a sent gift's tracking number
 * can be copied.
 */
public class MyGiftActivity extends BaseActivity implements GiftPresenter.GiftView, MyGiftAdapter.OnGiftActionListener {

    private GiftPresenter presenter;
    private MyGiftAdapter adapter;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and actionBarView is read only after it
        // returns.
        setContentView(R.layout.activity_my_gift);
        super.onCreate(savedInstanceState);
        ((TextView) actionBarView.findViewById(R.id.actionbarTitle)).setText(getString(R.string.my_gift_text));
        emptyView = findViewById(R.id.my_gift_empty_view);
        // The adapter starts with no gifts and is filled only by the first load, so the list is
        // blank until then.
        adapter = new MyGiftAdapter(this, null);
        adapter.setListener(this);
        ((ListView) findViewById(R.id.my_gift_listView)).setAdapter(adapter);
        presenter = new GiftPresenter(this);
        presenter.setListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate means returning from the address screen shows
        // the gift's new state.
        presenter.loadGiftList();
    }

    @Override
    public void onGiftsLoaded(List<MyGiftEntity> list) {
        adapter.setGifts(list);
        // The empty view shows only for an empty result; an empty list never reaches the ListView
        // as an error.
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProvincesLoaded(List<Province> provinces) {
    }

    @Override
    public void onError(String error) {
        // On failure the rows already shown are kept, and the empty view appears only when none
        // have ever loaded.
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onAddressRequested(MyGiftEntity entity) {
        startActivity(new Intent(this, FillUpAddressActivity.class).putExtra("giftInfo", entity));
    }

    @Override
    public void onCopyExpressNumber(String number) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip with a null label holding only the number, so a paste yields the bare tracking
        // number.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, number));
        ToastUtils.showShort(this, getString(R.string.my_gift_copy_success_toast));
    }
}
