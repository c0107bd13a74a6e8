/*
 * Wires a ViewPager to a row of TextView tabs and a sliding indicator. setupPager sizes the
 * indicator to one tab's share of the screen width and installs the adapter. It also adds a
 * listener that moves the indicator and restyles the tabs as pages scroll or are selected. The
 * fragment list, tab row and indicator are captured by that listener and shared for the pager's
 * life.
 */
package app.presenter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.adapter.MyFrageStatePagerAdapter;
import com.dallavex.lioningyangzhihe.R;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;
import app.core.lib.common.util.ScreenUtils;

import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class TabPagerPresenter<T extends ResultCallback,K> extends PageListPresenter<T,K>{
    public MyFrageStatePagerAdapter setupPager(final FragmentManager fragmentManager, final List<Fragment> fragments, final LinearLayout tabLayout, final FrameLayout indicator, ViewPager viewPager) {
        final LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) indicator.getLayoutParams();
        // Integer division gives each tab an equal width, e.g. 1080 px over 3 fragments gives 360;
        // an empty list throws ArithmeticException here.
        params.width = ScreenUtils.getScreenWidth(context)/ fragments.size();
        indicator.setLayoutParams(params);
        // The first tab starts bold and accent-coloured to match the pager's initial page.
        TextView textView= (TextView) tabLayout.getChildAt(0);
        textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        MyFrageStatePagerAdapter viewPagerAdapter=new MyFrageStatePagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the page count keeps every page alive instead of recreating pages on
        // swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The left margin is the tab's slot plus the drag divided by the tab count:
                // position 1 with a 540 px offset over 3 tabs gives 360 + 180 = 540.
                params.setMargins(ScreenUtils.getScreenWidth(context) / fragments.size() * position + positionOffsetPixels / fragments.size(), 0, 0, 0);
                indicator.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Every tab is reset to plain text before the selected one is highlighted;
                // tabLayout children must all be TextViews, and there must be at least as many as
                // pages.
                for (int i = 0; i < tabLayout.getChildCount(); i++) {
                    TextView itemView = (TextView) tabLayout.getChildAt(i);
                    itemView.setTextColor(context.getResources().getColor(R.color.mine_textcolor));
                    itemView.setTypeface(Typeface.DEFAULT);
                }

                ((TextView) tabLayout.getChildAt(position)).setTextColor(context.getResources().getColor(R.color.colorAccent));
                ((TextView) tabLayout.getChildAt(position)).setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return viewPagerAdapter;
    }

    public TabPagerPresenter(Context context) {
        super(context);
    }

    public TabPagerPresenter(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, refreshLayout, recyclerView, adapter);
    }

    @Override
    public void reload() {
        super.reload();
    }
}
