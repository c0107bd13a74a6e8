/*
 * Tutorial screen with three pages, each a UseCourseFragment built from one course image URL. The
 * pages and tab views are passed to the presenter's setupPager. Tapping one of the three tab
 * labels moves the pager to the matching page. A share button sends a download link carrying the
 * stored entity name to the WEIXIN share target.
 */
package com.dallavex.lioningyangzhihe.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.mine.fragemnt.UseCourseFragment;

import app.page.list.AppConstants;
import com.dallavex.frame.mylibrary.utils.SocialLoginUtils;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import account.UserListPresenter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class UseCourseActivity extends BaseActivity<UserListPresenter> {

    @BindView(R.id.tv_one)
    public TextView tvOne;
    @BindView(R.id.tv_two)
    public TextView tvTwo;
    @BindView(R.id.tv_three)
    public TextView tvThree;
    @BindView(R.id.all_tab_manager)
    public LinearLayout allTabManager;
    @BindView(R.id.view_tab)
    public FrameLayout viewTab;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_course;
    }

    @Override
    public void initView() {

        // List order sets the page index: IMG_1 is page 0, IMG_2 is page 1 and IMG_3 is page 2.
        // The tab cases in onViewClicked rely on this order.
        List<Fragment> list = new ArrayList<>();
        list.add(UseCourseFragment.newInstance(HttpCode.URL_COURSE_IMG_1));
        list.add(UseCourseFragment.newInstance(HttpCode.URL_COURSE_IMG_2));
        list.add(UseCourseFragment.newInstance(HttpCode.URL_COURSE_IMG_3));
        // setupPager receives the bound views, so allTabManager, viewTab and viewpager must
        // already be set when initView runs.
        mPresenter.setupPager(getSupportFragmentManager(),list,allTabManager,viewTab,viewpager);
    }

    @Override
    public UserListPresenter createPresenter() {
        return new UserListPresenter(mContext);
    }

    @Override
    public String getTitleText() {
        return "使用教程";
    }

    @Override
    public boolean registerEventBus() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.btn_share})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_one:
                // Passing true scrolls smoothly to the page rather than jumping. Indices must stay
                // within the three pages added in initView.
                viewpager.setCurrentItem(0,true);
                break;
            case R.id.tv_two:
                viewpager.setCurrentItem(1,true);
                break;
            case R.id.tv_three:
                viewpager.setCurrentItem(2,true);
                break;
            case R.id.btn_share:
                // The link is URL_SHARE_LINK_DOWN followed directly by the stored entityName, with
                // no separator added here. For example, an entityName of abc gives
                // URL_SHARE_LINK_DOWN + "abc".
                SocialLoginUtils.shareWeb(this, AppConstants.shareTitle, AppConstants.shareContent
                        , HttpCode.URL_SHARE_LINK_DOWN +
                                SpUtils.getInstance().get("entityName", ""),
                        SHARE_MEDIA.WEIXIN);
                break;
        }
    }
}
