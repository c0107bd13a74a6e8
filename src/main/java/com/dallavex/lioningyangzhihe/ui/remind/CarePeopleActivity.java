/*
 * Shows the people the user cares about, which HeartListPresenter loads into homeAdapter, and lets
 * each one be picked, renamed or removed. Tapping a row returns that row as the screen's result
 * through IntentHelper.returnResult. Tapping a child view stores the row in clickedPosition and
 * opens FriendSetDialog. Its rename option opens RemarkDialog, and its other option opens the
 * delete ConfirmDialog. Each confirm listener sends a request for the stored row with a callback
 * that holds this activity. The add button opens HisLocationActivity.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.adapter.HomeAdapter;
import com.dallavex.lioningyangzhihe.ui.mine.HisLocationActivity;
import com.dallavex.frame.mylibrary.wicket.FriendSetDialog;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.wicket.RemarkDialog;
import com.dallavex.frame.mylibrary.wicket.ConfirmDialog;
import app.presenter.user.HeartListPresenter;
import app.remind.callback.CarePeopleRemoveCallBack;
import app.remind.callback.CarePeopleRenameCallBack;

import java.util.ArrayList;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class CarePeopleActivity extends BaseActivity<HeartListPresenter> {

    @BindView(R.id.mRefreshLayout)
    public MaterialSmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public HomeAdapter homeAdapter = new HomeAdapter(new ArrayList<>());
    /**
     * Row last opened in the settings dialog. Rename, delete and the static getter all read it,
     * which ties the three dialogs to one row.
     */
    public int clickedPosition;
    public RemarkDialog remarkDialog;
    public ConfirmDialog deleteDialog;
    public FriendSetDialog friendSetDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_care_people;
    }

    @Override
    public String getTitleText() {
        return "我关心的人";
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(homeAdapter);

        deleteDialog = new ConfirmDialog(context);
        // Only the request is sent here; the row is not removed from homeAdapter in this listener.
        deleteDialog.setOnConfirmListener(() -> OkGoUtils.getInstance().deleteFriend(context, new CarePeopleRemoveCallBack(this), homeAdapter.getData().get(clickedPosition).getId()));
        remarkDialog = new RemarkDialog(context);
        remarkDialog.setOnConfirmListener(name -> OkGoUtils.getInstance().setMyheartUserNickname(context, new CarePeopleRenameCallBack(this, name), name, homeAdapter.getData().get(clickedPosition).getId()));
        friendSetDialog = new FriendSetDialog(context);

        friendSetDialog.setOnItemSelectListener(option -> {
            // Any option other than OPTION_RENAME leads to the delete confirmation.
            if (option == FriendSetDialog.OPTION_RENAME) {
                remarkDialog.show("请编辑备注", homeAdapter.getData().get(clickedPosition).getName());
            } else {
                deleteDialog.show("确认移除该好友？");
            }
        });
        homeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clickedPosition = position;
            friendSetDialog.show(clickedPosition);
        });
        homeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Uses the click's own position rather than clickedPosition, so a plain row tap does
            // not change which row the dialogs act on.
            IntentHelper.returnResult(context, homeAdapter.getData().get(position));
        });
        presenter.loadData();
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        IntentHelper.start(context, HisLocationActivity.class);
    }

    /**
     * Static access to the adapter and the selected index for code that holds only the activity.
     */
    public static HomeAdapter getFriendAdapter(CarePeopleActivity activity) {
        return activity.homeAdapter;
    }

    public static int getClickedPosition(CarePeopleActivity activity) {
        return activity.clickedPosition;
    }

    @Override
    public HeartListPresenter createPresenter() {
        return new HeartListPresenter(context, mRefreshLayout, mRecyclerView, homeAdapter);
    }
}
