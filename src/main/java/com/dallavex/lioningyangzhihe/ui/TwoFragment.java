/*
 * Runs the reminders tab. loadData asks ReminderPresenter for reminders, and onSuccess puts the
 * returned list into a four-column grid adapter. Tapping an item opens RemindSingleActivity with
 * that item as an extra, and a footer cell opens AddRemindActivity. Three fixed buttons open the
 * address, low-power and add-position screens.
 */
package com.dallavex.lioningyangzhihe.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseFragment;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.adapter.TwoTipsAdapter;
import com.dallavex.lioningyangzhihe.ui.remind.AddPositionActivity;
import com.dallavex.lioningyangzhihe.ui.remind.AddRemindActivity;
import com.dallavex.lioningyangzhihe.ui.remind.RemindSingleActivity;
import com.dallavex.lioningyangzhihe.ui.remind.ReminderLowPowerActivity;
import com.dallavex.lioningyangzhihe.ui.track.MyAddressActivity;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import app.presenter.user.ReminderPresenter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class TwoFragment extends BaseFragment<ReminderPresenter> {


    @BindView(R.id.rv_tips)
    public RecyclerView rvTips;

    /**
     * Starts with an empty list; onSuccess replaces its contents.
     */
    public TwoTipsAdapter tipsAdapter = new TwoTipsAdapter(new ArrayList<>());

    @Override
    public int getLayoutId() {
        return R.layout.fragment_two;
    }

    @Override
    public ReminderPresenter createPresenter() {
        return new ReminderPresenter(context);
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void initView() {
        // Four columns: reminders flow four to a row, followed by the footer.
        rvTips.setLayoutManager(new GridLayoutManager(context, 4));
        rvTips.setAdapter(tipsAdapter);
        // Each getFooterView call inflates a new footer that opens AddRemindActivity. (It is not
        // an override of getView: the fragment manager needs that to return the root view.)
        tipsAdapter.addFooterView(getFooterView());
        // The footer is laid out as one grid cell after the items, rather than a full-width row.
        tipsAdapter.setFooterViewAsFlow(true);

        // The position indexes getData(), which holds only the reminders; the footer has a
        // listener of its own.
        tipsAdapter.setOnItemClickListener((adapter, view, position) ->
                IntentHelper.startWithExtra(context, RemindSingleActivity.class, tipsAdapter.getData().get(position))
        );
    }

    public View getFooterView() {
        // The footer is inflated against the list's parent for layout params but not attached
        // (false); the adapter adds it.
        View footer = getLayoutInflater().inflate(R.layout.footer_twotips, (ViewGroup) rvTips.getParent(), false);
        footer.setOnClickListener(view ->
                IntentHelper.start(context, AddRemindActivity.class)
        );
        return footer;
    }

    @Override
    public boolean reloadOnResume() {
        // Returns true, as ThreeFragment does.
        return true;
    }

    @Override
    public <T> void onSuccess(T data, String url, String message) {
        super.onSuccess(data, url, message);
        // Replaces the whole list with the returned data through a raw List cast; the presenter
        // must deliver a list of the adapter's item type.
        tipsAdapter.setNewData((List) data);
    }

    @OnClick({R.id.btn_address_yueding, R.id.btn_my_address, R.id.btn_didianliang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_my_address: {
                IntentHelper.start(context, MyAddressActivity.class);
                break;
            }
            case R.id.btn_didianliang: {
                IntentHelper.start(context, ReminderLowPowerActivity.class);
                break;
            }
            case R.id.btn_address_yueding: {
                IntentHelper.start(context, AddPositionActivity.class);
                break;
            }
        }
    }
}
