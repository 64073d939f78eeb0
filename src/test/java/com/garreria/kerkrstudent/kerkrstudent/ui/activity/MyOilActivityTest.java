package com.garreria.kerkrstudent.kerkrstudent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.garreria.kerkrstudent.kerkrstudent.Backend;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOilActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void startShowsTheUsersOilAndUnbindsOnDestroy() {
        PrefsHelper.putString(PrefsHelper.USER_ID, "u1");
        ActivityController<MyOilActivity> controller = Robolectric.buildActivity(MyOilActivity.class).setup();
        final MyOilActivity activity = controller.get();
        Backend.await(() -> "120".equals(activity.tv_remain_oil.getText().toString()));
        System.out.println("My oil screen shows: " + activity.tv_remain_oil.getText() + " " + activity.tv_oil_hint.getText());

        MyOilActivity_ViewBinding binding = new MyOilActivity_ViewBinding(activity, activity.getWindow().getDecorView());
        binding.unbind();
        assertNull(activity.viewKonfetti);
        assertThrows(IllegalStateException.class, binding::unbind);
        controller.destroy();
    }

    @Test
    public void unknownUserShowsTheServersMessage() {
        PrefsHelper.putString(PrefsHelper.USER_ID, "nobody");
        Robolectric.buildActivity(MyOilActivity.class).setup();
        Backend.await(() -> "unknown user".equals(ShadowToast.getTextOfLatestToast()));
    }
}
