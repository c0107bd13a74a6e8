/*
 * Drives a three-tab home screen in which a RadioGroup picks the tab and one container shows the
 * matching fragment. setupTabs must run first, because it stores the manager and group that
 * onCheckedChanged and showTab read. Each accepted check change updates selectedIndex, calls
 * showTab to hide every created fragment and show or lazily add the chosen one, then sets
 * status-bar flags on the host window. Fragments are created once and kept, which lets
 * dispatchActivityResult forward results to every one that exists.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallavex.frame.mylibrary.bean.HomeBean;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.HomeFragment;
import com.dallavex.lioningyangzhihe.ui.ThreeFragment;
import com.dallavex.lioningyangzhihe.ui.TwoFragment;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;
import com.dallavex.frame.mylibrary.event.EventBus;

public class HomeTabPresenter extends PageListPresenter<ResultCallback, HomeBean> implements RadioGroup.OnCheckedChangeListener {
    /**
     * Rebuilt on each showTab call, so it holds only the latest transaction.
     */
    public FragmentTransaction fragmentTransaction;
    public FragmentManager fragmentManager;
    public RadioGroup radioGroup;
    // 当前选中的
    public int selectedIndex = 0;
    // 各标签页的下标，以及最近点击的下标
    public int homeIndex=0, twoIndex=1, threeIndex=2,clickedIndex = 0;

    /**
     * Each fragment stays null until its tab is first shown, and is then reused for the
     * presenter's lifetime.
     */
    public HomeFragment homeFragment;
    public TwoFragment twoFragment;
    public ThreeFragment threeFragment;

    public void setupTabs(final FragmentManager fragmentManager, RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            final int position = i;
            // The listener captures the loop index as position and records the tapped tab; when
            // selectedIndex equals twoIndex as the click is handled, it posts an event so the
            // location tab can refresh.
            radioGroup.getChildAt(i).setOnClickListener(v -> {
                clickedIndex = position;
                if(selectedIndex == twoIndex){
                    // 刷新数据 对比selectedIndex
                    EventBus.post("refresh_my_location");
                }
            });
        }
        // The first tab is checked before the change listener is attached, so no onCheckedChanged
        // runs while this.radioGroup is still null; showTab(0) below displays that tab instead.
        radioGroup.check(R.id.rbone);
        this.fragmentManager = fragmentManager;
        this.radioGroup = radioGroup;
        radioGroup.setOnCheckedChangeListener(this);
        showTab(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
        switch (selectedId) {
            case R.id.rbone:
                // 首页
                if (!((RadioButton) this.radioGroup.getChildAt(homeIndex)).isChecked())
                    return;
                // The guard above returns unless the child at homeIndex is checked, which assumes
                // the child order matches indices 0, 1 and 2; this test then skips reshowing a tab
                // already on screen.
                if (selectedIndex != homeIndex) {
                    selectedIndex = homeIndex;
                    showTab(homeIndex);
                    // On API 23 and up, the home and third tabs request dark status-bar icons over
                    // a full-screen layout; context must be an Activity for this cast to work.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
                break;
            case R.id.rbtwo:
                if (!((RadioButton) this.radioGroup.getChildAt(twoIndex)).isChecked())
                    return;
                if (selectedIndex != twoIndex) {
                    selectedIndex = twoIndex;
                    showTab(twoIndex);
                    // The second tab replaces the light-status-bar flag with immersive sticky
                    // mode, so that styling is cleared while this tab shows.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
                break;
            case R.id.rbthree:
                if (!((RadioButton) this.radioGroup.getChildAt(threeIndex)).isChecked())
                    return;
                if (selectedIndex != threeIndex) {
                    selectedIndex = threeIndex;
                    showTab(threeIndex);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
                break;
        }
    }

    /**
     * Needs the fragmentManager stored by setupTabs. An index other than 0, 1 or 2 commits a
     * transaction that only hides fragments.
     */
    public void showTab(int index) {
        fragmentTransaction = fragmentManager.beginTransaction();
        // 添加动画
        fragmentTransaction.setCustomAnimations(R.anim.fade_in_home, R.anim.fade_out_home);
        //隐藏所有的fragment
        hideFragments(fragmentTransaction);
        switch (index) {
            case 0:
                if (homeFragment != null) {
                    fragmentTransaction.show(homeFragment);
                } else {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.fragment_controller, homeFragment);
                }
                break;
            case 1:
                if (twoFragment != null) {
                    fragmentTransaction.show(twoFragment);
                } else {
                    twoFragment = new TwoFragment();
                    fragmentTransaction.add(R.id.fragment_controller, twoFragment);
                }
                break;
            case 2:
                if (threeFragment != null) {
                    fragmentTransaction.show(threeFragment);
                } else {
                    threeFragment = new ThreeFragment();
                    fragmentTransaction.add(R.id.fragment_controller, threeFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets a tab switch go through even after the activity has saved
        // its state, but that switch is lost if the state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的fragment
     */
    public void hideFragments(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (twoFragment != null) {
            fragmentTransaction.hide(twoFragment);
        }
        if (threeFragment != null) {
            fragmentTransaction.hide(threeFragment);
        }

    }

    public HomeTabPresenter(Context context) {
        super(context);
    }
    /**
     * Forwards the result to every fragment created so far, visible or hidden, so each one must
     * ignore request codes it did not start.
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data){
        if(homeFragment!=null){
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
        if(twoFragment!=null){
            twoFragment.onActivityResult(requestCode, resultCode, data);
        }
        if(threeFragment!=null){
            threeFragment.onActivityResult(requestCode, resultCode, data);
        }

    }
}
