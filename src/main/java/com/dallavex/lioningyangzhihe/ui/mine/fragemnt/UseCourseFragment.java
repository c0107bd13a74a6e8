/*
 * Each page is created through newInstance, which stores its url in the arguments. onCreateView
 * inflates the layout, binds webView and hands the url to WebActivity.loadPage. onDestroyView
 * unbinds, so the WebView field is released whenever the view is destroyed while the fragment
 * object lives on.
 */
package com.dallavex.lioningyangzhihe.ui.mine.fragemnt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.WebActivity;

/**
 * One page of the tutorial: a WebView showing the url it was created with (the course images of
 * the user centre's links).
 */
public class UseCourseFragment extends Fragment {

    @BindView(R.id.web)
    public WebView webView;

    public Unbinder unbinder;

    /**
     * The url goes into the arguments, so a page recreated by the pager keeps it.
     */
    public static UseCourseFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        UseCourseFragment fragment = new UseCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_use_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A course page is one image: it is scaled to the page width.
        WebActivity.loadPage(webView, getArguments() == null ? null : getArguments().getString("url"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls webView. The binding refuses a second unbind, so each onCreateView must be
        // matched by exactly one onDestroyView.
        unbinder.unbind();
    }
}
