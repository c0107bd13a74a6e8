/*
 * Covers the help screens. It checks the FAQ list collapsing and expanding a question, and the
 * three-page usage course with its tab buttons, per-page web images and share button. It also
 * checks that the generic WebActivity shows the title and URL passed in its intent. The share
 * check reads the last share recorded in UMShareAPI.lastShared.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dallavex.frame.mylibrary.bean.NodeFaqBean;
import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.ui.mine.FaqActivity;
import com.dallavex.lioningyangzhihe.ui.mine.UseCourseActivity;
import com.dallavex.lioningyangzhihe.ui.mine.fragemnt.UseCourseFragment;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HelpTest extends AppTest {

    @Test
    public void faqQuestionsCollapseAndExpand() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        int all = activity.adapter.getData().size();
        assertTrue(activity.adapter.getData().get(1) instanceof NodeFaqBean);
        // The list starts expanded, with position 1 a question whose single answer sits at
        // position 2. Collapsing removes that answer, so the size drops by one and position 2
        // becomes the next question. A second click restores both.
        row(activity.mrv, 1).performClick();
        assertEquals(all - 1, activity.adapter.getData().size());
        assertTrue(activity.adapter.getData().get(2) instanceof NodeFaqBean);
        row(activity.mrv, 1).performClick();
        assertEquals(all, activity.adapter.getData().size());
    }

    @Test
    public void courseHasThreePagesWithTabsAndShares() throws Exception {
        String phone = newPhone();
        login(phone);
        UseCourseActivity activity = Robolectric.buildActivity(UseCourseActivity.class).setup().get();
        assertEquals(3, activity.viewpager.getAdapter().getCount());
        // The move to page three is awaited, while the later move to page two is asserted right
        // after the click.
        activity.tvThree.performClick();
        waitUntil("page three", () -> activity.viewpager.getCurrentItem() == 2);
        activity.tvTwo.performClick();
        assertEquals(1, activity.viewpager.getCurrentItem());
        // Each poll advances the main looper by 20 ms so pending fragment work can run. The wait
        // ends once the fragment manager holds all three pages.
        waitUntil("pages", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return activity.getSupportFragmentManager().getFragments().size() == 3;
        });
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // Fragment order in the manager is taken to match page order, so fragment 0 loads course
        // image 1 and fragment 2 loads image 3.
        assertEquals(HttpCode.URL_COURSE_IMG_1, shadowOf(((UseCourseFragment) pages.get(0)).webView).getLastLoadedUrl());
        assertEquals(HttpCode.URL_COURSE_IMG_3, shadowOf(((UseCourseFragment) pages.get(2)).webView).getLastLoadedUrl());

        activity.findViewById(com.dallavex.lioningyangzhihe.R.id.btn_share).performClick();
        assertEquals(SHARE_MEDIA.WEIXIN, UMShareAPI.lastShared.media);
        // The shared link is the download URL with the logged-in phone number appended, and it
        // goes to WeChat.
        assertEquals(HttpCode.URL_SHARE_LINK_DOWN + phone, UMShareAPI.lastShared.url);
    }

    @Test
    public void webPageShowsItsTitleAndUrl() {
        // Title and URL reach the page only through the intent extras "title" and "url".
        Intent intent = new Intent().putExtra("title", "常见问题").putExtra("url", HttpCode.BASE_URL + "page/faq");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("常见问题", activity.getTitleView().getText().toString());
        assertEquals(HttpCode.BASE_URL + "page/faq", shadowOf(activity.web).getLastLoadedUrl());
    }
}
