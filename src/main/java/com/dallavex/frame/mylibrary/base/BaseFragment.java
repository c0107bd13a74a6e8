/*
 * Drives the visibleToUser, needLoad and presenter state it shares with BaseLazyFragment from
 * bindViews and onResume, so subclasses only override initView and reloadOnResume.
 */
package com.dallavex.frame.mylibrary.base;

import android.view.View;

import app.page.list.PageListPresenter;

/**
 * Base of the tab fragments: BaseLazyFragment with its loading overlay, initView() right after
 * the views are bound (before the first loadData()), and a reload on every later resume when
 * reloadOnResume() says so.
 */
public abstract class BaseFragment<P extends PageListPresenter> extends BaseLazyFragment<P> {

    @Override
    public boolean hasLoadingView() {
        return true;
    }

    public void initView() {
    }

    public boolean reloadOnResume() {
        return false;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        initView();
    }

    /**
     * A fragment added with a plain transaction gets neither onHiddenChanged nor
     * setUserVisibleHint, so becoming visible is noticed here: the first resume of a shown
     * fragment loads; later resumes reload when reloadOnResume().
     */
    @Override
    public void onResume() {
        super.onResume();
        // A hidden or not user-visible fragment skips both the first load and any reload here, so
        // a tab behind another one does nothing on resume.
        if (isHidden() || !getUserVisibleHint()) {
            return;
        }
        if (!visibleToUser) {
            visibleToUser = true;
            onVisible();
        } else if (reloadOnResume() && !needLoad && presenter != null) {
            loadData();
        }
    }
}
