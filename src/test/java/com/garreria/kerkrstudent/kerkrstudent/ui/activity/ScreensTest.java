/*
 * Robolectric tests that build app screens while the Backend rule is active, and wait until each
 * screen shows the values it was sent. Each test stores a user id in PrefsHelper before building a
 * screen; "u1" must resolve to a known user and "nobody" must not. The expected texts, such as
 * "120", "88.5", a record ending in "qq" and "25L油量", must match what the backend returns for that
 * user and for course 7.
 */
package com.garreria.kerkrstudent.kerkrstudent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.garreria.kerkrstudent.kerkrstudent.Backend;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.PrefsHelper;
import com.keke.kerkrstudent3.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void startShowsTheUsersOilAndUnbindsOnDestroy() {
        // Stored before the activity is built, so the id is already there when the screen asks for
        // it.
        PrefsHelper.putString(PrefsHelper.USER_ID, "u1");
        ActivityController<MyOilActivity> controller = Robolectric.buildActivity(MyOilActivity.class).setup();
        final MyOilActivity activity = controller.get();
        // The oil figure arrives asynchronously, so the test polls the text instead of asserting
        // at once.
        Backend.await(() -> "120".equals(activity.tv_remain_oil.getText().toString()));
        System.out.println("My oil screen shows: " + activity.tv_remain_oil.getText() + " " + activity.tv_oil_hint.getText());

        controller.destroy();
        // A null field after destroy() shows that the screen unbound its views in onDestroy.
        assertNull(activity.tv_remain_oil);
        // A new binding binds the fields again; its first unbind succeeds, and a second unbind
        // must throw IllegalStateException.
        MyOilActivity_ViewBinding binding = new MyOilActivity_ViewBinding(activity, activity.getWindow().getDecorView());
        binding.unbind();
        assertThrows(IllegalStateException.class, binding::unbind);
    }

    @Test
    public void unknownUserShowsTheServersMessage() {
        PrefsHelper.putString(PrefsHelper.USER_ID, "nobody");
        Robolectric.buildActivity(MyOilActivity.class).setup();
        // The screen must pass the server's own message for an unknown id to a toast.
        Backend.await(() -> "unknown user".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theScreensTheDialogsOpenShowTheirData() {
        PrefsHelper.putString(PrefsHelper.USER_ID, "u1");
        final TextView scholarship = (TextView) Robolectric.buildActivity(WalletActivity.class).setup().get().findViewById(R.id.tv_scholarship);
        Backend.await(() -> scholarship.getText().toString().contains("88.5"));
        final ListView records = (ListView) Robolectric.buildActivity(ShareHeroRecordActivity.class).setup().get().findViewById(R.id.lv_records);
        // Exactly one share record is expected, and its text must end with the channel "qq".
        Backend.await(() -> records.getCount() == 1 && records.getAdapter().getItem(0).toString().endsWith("qq"));
        // The cid extra picks the course whose oil the screen shows as "25L油量".
        Intent event = new Intent().putExtra("cid", 7);
        final TextView courseOil = (TextView) Robolectric.buildActivity(CpkEventActivity.class, event).setup().get().findViewById(R.id.tv_course_oil);
        Backend.await(() -> "25L油量".equals(courseOil.getText().toString()));
        // The screen must load the url unchanged and turn JavaScript on because enable_js is true.
        Intent page = new Intent().putExtra("url", "http://127.0.0.1/page").putExtra("enable_js", true);
        WebView web = (WebView) Robolectric.buildActivity(WebViewActivity.class, page).setup().get().findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/page", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
