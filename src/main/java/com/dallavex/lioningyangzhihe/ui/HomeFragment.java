/*
 * Shows the cared-for people and wires each row's settings to rename and remove requests. The
 * adapter is made with the fragment and handed both to the RecyclerView and to the presenter,
 * which loads and fills it. Tapping a row's child view stores the row in selectedPosition and
 * opens FriendSetDialog; its choice opens RemarkDialog or ConfirmDialog, whose confirm sends the
 * request with a callback that holds this fragment. Those callbacks read the list and the row back
 * through the static accessors, so selectedPosition must still name that row when the answer
 * comes. The four buttons open their screens, two of them only after a login check.
 */
package com.dallavex.lioningyangzhihe.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseFragment;
import com.dallavex.frame.mylibrary.event.EventMessage;
import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.frame.mylibrary.utils.InviteUtils;
import com.dallavex.frame.mylibrary.wicket.ConfirmDialog;
import com.dallavex.frame.mylibrary.wicket.FriendSetDialog;
import com.dallavex.frame.mylibrary.wicket.RemarkDialog;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.adapter.HomeAdapter;
import com.dallavex.lioningyangzhihe.ui.home.AKeyAlarmActivity;
import com.dallavex.lioningyangzhihe.ui.mine.HisLocationActivity;
import com.dallavex.lioningyangzhihe.ui.msg.MsgActivity;
import com.dallavex.lioningyangzhihe.ui.remind.CarePeopleActivity;

import app.home.callback.RemoveItemCallback;
import app.home.callback.SetNameCallback;
import app.presenter.user.HeartListPresenter;

import java.util.ArrayList;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

/**
 * First tab: the people I care about, each with the latest position and address from the trace
 * service (HeartListPresenter), paged in a refresh layout. A row's settings rename or remove the
 * person; the four buttons open the alarm, messages, care-people and look-up screens. Reloads on
 * rx_refresh_home (an accepted invite) and, through the base class, on rx_login_success.
 */
public class HomeFragment extends BaseFragment<HeartListPresenter> {

    /**
     * Set by HomeFragment_ViewBinding before initView and cleared by its unbind.
     */
    @BindView(R.id.mRefreshLayout)
    public MaterialSmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Built with the fragment, so the RecyclerView and the presenter share this one instance.
     */
    public HomeAdapter homeAdapter = new HomeAdapter(new ArrayList<>());
    /**
     * Row whose settings were opened last. The dialogs and the request callbacks read it, so they
     * act on that row.
     */
    public int selectedPosition;
    /**
     * These three dialogs are built once in initView and reused for every row.
     */
    public FriendSetDialog friendSetDialog;
    public RemarkDialog remarkDialog;
    public ConfirmDialog deleteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HeartListPresenter createPresenter() {
        // Reads the bound views, so this relies on being called after binding; the same adapter is
        // shared with the list.
        return new HeartListPresenter(context, mRefreshLayout, mRecyclerView, homeAdapter);
    }

    /**
     * The heart list never reaches onSuccess here (HeartListPresenter fills the adapter itself), so
     * a loading overlay would never be hidden; the refresh layout shows the loading instead.
     */
    @Override
    public boolean hasLoadingView() {
        return false;
    }

    @Override
    public void loadData() {
        // The presenter does the loading and fills the adapter itself.
        presenter.loadData();
    }

    @Override
    public void initView() {
        // A vertical list is LinearLayoutManager's default orientation.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(homeAdapter);

        deleteDialog = new ConfirmDialog(context);
        // RemoveItemCallback drops the row selected at confirm once the server has answered.
        deleteDialog.setOnConfirmListener(() -> OkGoUtils.getInstance().deleteFriend(context, new RemoveItemCallback(this), homeAdapter.getData().get(selectedPosition).getId()));
        // The rename dialog's listener gets the trimmed, non-empty name.
        remarkDialog = new RemarkDialog(context);
        // SetNameCallback renames the row selected at confirm once the server has answered.
        remarkDialog.setOnConfirmListener(name -> OkGoUtils.getInstance().setMyheartUserNickname(context, new SetNameCallback(this, name), name, homeAdapter.getData().get(selectedPosition).getId()));
        // Made after the two dialogs above, because its listener opens them.
        friendSetDialog = new FriendSetDialog(context);
        // Option 1 renames the row. Any other option asks to remove it.
        friendSetDialog.setOnItemSelectListener(option -> {
            // FriendSetDialog.OPTION_RENAME is 1, and the remove option 2 takes the else branch.
            if (option == FriendSetDialog.OPTION_RENAME) {
                // The field is prefilled with the row's current name, so it is edited rather than
                // retyped.
                remarkDialog.show("请编辑备注", homeAdapter.getData().get(selectedPosition).getName());
            } else {
                // This overload shows the default title and confirm text.
                deleteDialog.show("确认移除该好友？");
            }
        });
        // item_set is the row's only child click view.
        homeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Saved before the dialog opens, so every later step acts on the tapped row.
            selectedPosition = position;
            friendSetDialog.show(selectedPosition);
        });
    }

    @OnClick({R.id.btn_alarm, R.id.btn_msg, R.id.btn_care_people, R.id.btn_his_location})
    public void onViewClicked(View view) {
        // Each case is one of the four ids listed in the @OnClick above.
        switch (view.getId()) {
            case R.id.btn_alarm:
                // AKeyAlarmActivity runs its own login check.
                IntentHelper.start(context, AKeyAlarmActivity.class);
                break;
            case R.id.btn_msg:
                // The messages screen opens only when checkLogin returns true.
                if (InviteUtils.checkLogin(context))
                    IntentHelper.start(context, MsgActivity.class);
                break;
            case R.id.btn_care_people:
                if (InviteUtils.checkLogin(context))
                    IntentHelper.start(context, CarePeopleActivity.class);
                break;
            case R.id.btn_his_location:
                // HisLocationActivity checks login and unlock when a number is looked up.
                IntentHelper.start(context, HisLocationActivity.class);
                break;
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        // The base class reloads on rx_login_success.
        super.onEvent(event);
        // Events that come before the presenter exists are skipped here.
        if (event.getTag().equals("rx_refresh_home") && presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * Static accessors let the request callbacks reach the list and its selected row.
     */
    public static HomeAdapter getAdapter(HomeFragment fragment) {
        // The adapter shared with the list, so changes the callbacks make to its data are what the
        // list shows.
        return fragment.homeAdapter;
    }

    public static int getSelectedPosition(HomeFragment fragment) {
        // The row of the last opened settings, which may differ from the request's row if another
        // row was opened meanwhile.
        return fragment.selectedPosition;
    }
}
