/*
 * Drives DialogHelper against a plain AppCompatActivity under Robolectric, with images served by
 * the Backend rule's loopback server. Helpers pump the main looper before reading the latest
 * dialog, tap views, wait for images loaded over the network, and check which activity a dialog
 * started. The tests check dialog text, the listener calls each action makes, what preferences are
 * remembered and which screen each link opens.
 */
package com.garreria.kerkrstudent.kerkrstudent.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garreria.kerkrstudent.kerkrstudent.Backend;
import com.garreria.kerkrstudent.kerkrstudent.bean.NoticeBean;
import com.garreria.kerkrstudent.kerkrstudent.helper.callback.DialogListener;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.PrefsHelper;
import com.garreria.kerkrstudent.kerkrstudent.ui.activity.CpkEventActivity;
import com.garreria.kerkrstudent.kerkrstudent.ui.activity.ShareHeroRecordActivity;
import com.garreria.kerkrstudent.kerkrstudent.ui.activity.WalletActivity;
import com.garreria.kerkrstudent.kerkrstudent.ui.activity.WebViewActivity;
import com.google.gson.Gson;
import com.keke.kerkrstudent3.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Created, started and resumed, and given window focus, before any test runs.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().windowFocusChanged(true).get();
    /**
     * Records each listener call into backend.calls; the tests read onClick's second argument as 0
     * or 1.
     */
    private final DialogListener listener = backend.callback(DialogListener.class);

    private Dialog shown() {
        // Idling runs posted work first, so a dialog shown or dismissed by a post is seen, and a
        // dismissed latest dialog counts as none.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void tap(int id) {
        // performClick returns true only when a click listener is set, so tapping an inert view
        // fails the test.
        assertTrue(shown().findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a picture that came from the image server, not a placeholder from resources. */
    private void awaitImage(int id) {
        final ImageView view = (ImageView) shown().findViewById(id);
        // A drawable made from resources reports its resource id, while a decoded download reports
        // -1.
        Backend.await(() -> view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == -1);
    }

    private Intent opened(Class<?> screen) {
        // Takes the next started intent off the queue, so each call checks a new start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void shareCardShowsTheCardAndATapClosesIt() {
        View card = DialogHelper.showShareCard(activity, "v1", "小明", "好课", backend.imageUrl, listener);
        TextView title = (TextView) card.findViewById(R.id.tv_title);
        assertEquals("365天", title.getText().toString());
        assertNotNull(title.getTypeface());
        assertTrue(((TextView) card.findViewById(R.id.tv_price)).getText().toString().startsWith("现售价：￥799.00"));
        awaitImage(R.id.iv_avatar);
        ((View) card.getParent()).performClick();
        // A tap on the card's parent has closed the dialog, so none is showing.
        assertEquals(null, shown());
    }

    @Test
    public void cameraPromptShowsUntilItsChoiceIsRemembered() {
        DialogHelper.showCameraPrompt(activity, 4, listener);
        // Type 4 shows a cost of 15L, and "got it" closes the dialog without remembering, so it
        // shows again.
        assertEquals("消耗 15L 油量", ((TextView) shown().findViewById(R.id.tv_hint2)).getText().toString());
        tap(R.id.tv_got_it);
        DialogHelper.showCameraPrompt(activity, 4, listener);
        // "never show" stores false under PROMPT_CAMERA_ARTICLE, after which type 4 shows nothing.
        tap(R.id.tv_never_show);
        assertFalse(PrefsHelper.getBoolean("PROMPT_CAMERA_ARTICLE", true));
        DialogHelper.showCameraPrompt(activity, 4, listener);
        assertEquals(null, shown());

        DialogHelper.showCameraPrompt(activity, 1, listener);
        // Type 1 hides "never show", and "got it" alone stores false under PROMPT_CAMERA.
        assertEquals(View.GONE, shown().findViewById(R.id.tv_never_show).getVisibility());
        tap(R.id.tv_got_it);
        assertFalse(PrefsHelper.getBoolean("PROMPT_CAMERA", true));
        DialogHelper.showCameraPrompt(activity, 1, listener);
        assertEquals(null, shown());
    }

    @Test
    public void imageMessageTellsTheListenerOnEveryDismissal() {
        DialogHelper.showImageMessage(activity, R.drawable.ic_msg_learn, true, listener);
        tap(R.id.iv_close);
        // Closing sends onClick with 0 as its second argument, and onFinish as well.
        assertEquals(0, (int) backend.calls.get("onClick")[1]);
        assertTrue(backend.calls.containsKey("onFinish"));
        backend.calls.clear();
        DialogHelper.showImageMessage(activity, R.drawable.ic_msg_learn, false, listener);
        assertEquals(View.GONE, shown().findViewById(R.id.iv_close).getVisibility());
        // With no close button, cancelling sends only onFinish.
        shown().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[onFinish]", backend.calls.keySet().toString());
    }

    @Test
    public void oilUseUpFlipsLinksAndSavesItsBackFace() {
        // Seeds the preferences the dialog reads: the QR image URL and FREE_OID.
        PrefsHelper.putString("FREE_QR_CODE_IMAGE", backend.imageUrl);
        PrefsHelper.putString("FREE_OID", "7");
        DialogHelper.showOilUseUp(activity, listener);
        tap(R.id.tv_gas_station);
        // The gas-station button sends onClick with 0 and closes the dialog.
        assertEquals(0, (int) backend.calls.get("onClick")[1]);
        assertEquals(null, shown());

        // Each FREE_LINK_URL maps to a screen: CPK7 to CpkEventActivity with cid 7, WALLET to
        // WalletActivity, and an http URL to WebViewActivity with oid "7" and advanced_web false.
        String[] links = {"CPK7", "WALLET", "http://127.0.0.1/event"};
        Class<?>[] screens = {CpkEventActivity.class, WalletActivity.class, WebViewActivity.class};
        for (int i = 0; i < links.length; i++) {
            PrefsHelper.putString("FREE_LINK_URL", links[i]);
            DialogHelper.showOilUseUp(activity, listener);
            tap(R.id.tv_free_type);
            assertEquals(1, (int) backend.calls.get("onClick")[1]);
            // Half a second of looper time lets the flip to the back face finish before the QR
            // image is awaited and the front is checked as gone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            awaitImage(R.id.iv_qr_code);
            assertEquals(View.GONE, shown().findViewById(R.id.fl_front).getVisibility());
            // Tapping the back face closes the dialog and opens the linked screen.
            tap(R.id.fl_back);
            assertEquals(null, shown());
            Intent intent = opened(screens[i]);
            if (i == 0) assertEquals(7, intent.getIntExtra("cid", 0));
            if (i == 2) assertEquals("7", intent.getStringExtra("oid"));
            if (i == 2) assertFalse(intent.getBooleanExtra("advanced_web", true));
        }

        DialogHelper.showOilUseUp(activity, listener);
        tap(R.id.tv_free_type);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A long press on the back face saves it to the gallery, which the toast confirms.
        assertTrue(shown().findViewById(R.id.fl_back).performLongClick());
        assertEquals("成功保存截图到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticeShowsItsTextAndItsButtonTellsTheListener() {
        // A notice built from JSON: its extra becomes the message and motion.buttonInfo labels the
        // button.
        NoticeBean.Notice notice = new Gson().fromJson("{\"image\":\"" + backend.imageUrl
                + "\",\"comment\":\"通知\",\"extra\":\"内容\",\"motion\":{\"buttonInfo\":\"去看看\"}}", NoticeBean.Notice.class);
        DialogHelper.showNotice(activity, notice, listener);
        assertEquals("内容", ((TextView) shown().findViewById(R.id.tv_msg_content)).getText().toString());
        awaitImage(R.id.riv_banner);
        assertEquals("去看看", ((TextView) shown().findViewById(R.id.tv_got_it)).getText().toString());
        tap(R.id.tv_got_it);
        assertEquals(0, (int) backend.calls.get("onClick")[1]);
        assertEquals(null, shown());
    }

    @Test
    public void messageImageShowsOnceLoadedAndLinksToItsScreen() {
        String[] links = {"CPK7", "WALLET", "http://127.0.0.1/event"};
        Class<?>[] screens = {CpkEventActivity.class, WalletActivity.class, WebViewActivity.class};
        for (int i = 0; i < links.length; i++) {
            DialogHelper.showMessageImage(activity, backend.imageUrl, links[i], "7", listener);
            // The dialog shows only after its image has loaded, hence the wait.
            Backend.await(() -> shown() != null);
            tap(R.id.iv_message_img);
            Intent intent = opened(screens[i]);
            // Only the WALLET link leaves the dialog open, so it is closed before the next round;
            // here the web link sets advanced_web to true, unlike the oil dialog.
            assertEquals(i == 1, shown() != null);
            if (i == 2) assertTrue(intent.getBooleanExtra("advanced_web", false));
            if (i == 1) tap(R.id.iv_close);
        }
    }

    @Test
    public void shareHeroDialogExchangesOrOpensTheRecords() {
        DialogHelper.showShareHeroDialog(activity, 15, listener);
        // The count 15 shows as "15L油量", and exchange sends onClick with 0.
        assertEquals("15L油量", ((TextView) shown().findViewById(R.id.tv_oil_count)).getText().toString());
        tap(R.id.tv_exchange);
        assertEquals(0, (int) backend.calls.get("onClick")[1]);
        DialogHelper.showShareHeroDialog(activity, 15, listener);
        // The record link opens ShareHeroRecordActivity and closes the dialog.
        tap(R.id.tv_invite_record);
        opened(ShareHeroRecordActivity.class);
        assertEquals(null, shown());
    }

    @Test
    public void signRuleShowsTheRuleOfItsType() {
        // Types 0 and 1 show their own rule images, and type 2 shows darker_gray.
        int[] images = {R.drawable.ic_sign_rule, R.drawable.ic_ticket_rule, android.R.color.darker_gray};
        for (int type = 0; type < 3; type++) {
            DialogHelper.showSignRule(activity, type, listener);
            Drawable bg = ((ImageView) shown().findViewById(R.id.iv_bg)).getDrawable();
            assertEquals(images[type], shadowOf(bg).getCreatedFromResId());
            ((View) shown().findViewById(R.id.iv_bg).getParent()).performClick();
            // For each type, clicking the image's parent closes the dialog.
            assertEquals(null, shown());
        }
    }
}
