/*
 * Robolectric tests for sharing to QQ and WeChat, the share channel icons, the picture loads of
 * GlideImageEngine and ColorUtils.withAlpha. The share tests work through the activity's shadows:
 * install() adds a package to the shadow PackageManager so that the target app counts as present,
 * and each share then either starts an Intent that sent() takes back for checking, or shows a
 * toast. JUnit builds a new instance for every test method, so each test gets its own activity.
 */
package com.garreria.kerkrstudent.kerkrstudent.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.util.Pair;
import android.support.v7.graphics.Palette;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garreria.kerkrstudent.kerkrstudent.Backend;
import com.garreria.kerkrstudent.kerkrstudent.bean.event.ShareEvent;
import com.garreria.kerkrstudent.kerkrstudent.share.ShareChannels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ShareAndImageTest {

    /**
     * Built in a field initialiser, so every test method starts from a fresh activity with nothing
     * installed and no Intent yet started.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The tests below read these three values back as the url, the title and the description of
     * the shared page.
     */
    private final ShareEvent page = new ShareEvent("http://127.0.0.1/page", "标题", "描述");

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // After this, getPackageInfo for the name succeeds, which is the check the WeChat stub's
        // isWXAppInstalled makes.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private Intent sent() {
        // Takes the oldest started Intent that has not been read yet, or null when there is none,
        // so each call consumes exactly one share.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void qqAndQzoneSharesReachQqWithThePage() {
        install("com.tencent.mobileqq");
        ShareUtils.shareToQq(activity, false, page);
        Intent qq = sent();
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertEquals("http://127.0.0.1/page", qq.getStringExtra("targetUrl"));
        assertEquals("描述", qq.getStringExtra("summary"));
        // A plain QQ share carries no cflag extra at all; only the share with the second argument
        // true sets it, to 1.
        assertFalse(qq.hasExtra("cflag"));
        ShareUtils.shareToQq(activity, true, page);
        assertEquals(1, sent().getIntExtra("cflag", 0));
    }

    @Test
    public void weChatChatAndTimelineSharesCarryThePage() {
        install("com.tencent.mm");
        ShareUtils.shareToWeChat(activity, false, page);
        Intent chat = sent();
        assertEquals("com.tencent.mm", chat.getPackage());
        // 0 and 1 are the stub's WXSceneSession and WXSceneTimeline values, so false gives a chat
        // share and true a timeline share.
        assertEquals(0, chat.getIntExtra("scene", -1));
        assertEquals("标题", chat.getStringExtra("title"));
        assertEquals("http://127.0.0.1/page", chat.getStringExtra("url"));
        // A non-empty array shows that a thumbnail bitmap was set; the stub turns it into PNG
        // bytes.
        assertTrue(chat.getByteArrayExtra("thumbData").length > 0);
        ShareUtils.shareToWeChat(activity, true, page);
        Intent timeline = sent();
        assertEquals(1, timeline.getIntExtra("scene", -1));
        // For the timeline, the test expects the description "描述" to arrive in the title extra,
        // not the title.
        assertEquals("描述", timeline.getStringExtra("title"));
    }

    @Test
    public void missingAppsShowTheirToastAndSendNothing() {
        // Nothing is installed in this test, so each share must show its own toast, and the next
        // line checks that the QQ toast came first.
        ShareUtils.shareToQq(activity, true, page);
        assertEquals("请安装QQ", ShadowToast.getTextOfLatestToast());
        ShareUtils.shareToWeChat(activity, true, page);
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        // null means that neither share started any Intent.
        assertNull(sent());
        for (Pair<String, Integer> channel : ShareChannels.channels) {
            // The channel's first value is the failure message, and its second value is the
            // drawable id that must resolve.
            assertNotNull(channel.first, activity.getDrawable(channel.second));
        }
    }

    @Test
    public void imageEngineLoadsEachPictureIntoItsView() throws Exception {
        File png = File.createTempFile("picture", ".png");
        // The relative path resolves against the working directory, so the test must run from the
        // module root.
        Files.copy(Paths.get("src/main/res/drawable/share_logo.png"), png.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        File gif = File.createTempFile("picture", ".gif");
        // Writes the decoded bytes into the .gif file so that the two GIF loads have a file to
        // read.
        Files.write(gif.toPath(), Base64.decode("R0lGODlhAQABAIAAAP8AAAAAACH5BAAAAAAALAAAAAABAAEAAAICRAEAOw==", Base64.DEFAULT));
        GlideImageEngine engine = new GlideImageEngine();
        // The wait below skips this drawable, so a thumbnail that only ever shows its placeholder
        // does not count as loaded.
        final ColorDrawable placeholder = new ColorDrawable(0xff888888);
        final ImageView[] views = new ImageView[4];
        for (int i = 0; i < 4; i++) {
            views[i] = new ImageView(activity);
        }
        engine.loadImage(activity, 40, 40, views[0], Uri.fromFile(png));
        engine.loadThumbnail(activity, 40, placeholder, views[1], Uri.fromFile(png));
        engine.loadGifImage(activity, 40, 40, views[2], Uri.fromFile(gif));
        engine.loadGifThumbnail(activity, 40, placeholder, views[3], Uri.fromFile(gif));
        for (final ImageView view : views) {
            // Waits on each view in turn until it holds a drawable that is not the placeholder.
            Backend.await(() -> view.getDrawable() != null && view.getDrawable() != placeholder);
        }
        // Clears Glide's singleton so that later tests start with a fresh one.
        Glide.tearDown();
    }

    @Test
    public void withAlphaKeepsTheColourAndClampsTheAlpha() {
        Palette.Swatch swatch = new Palette.Swatch(0xff336699, 1);
        // 0.5 × 255 = 127.5 gives 0x7f, so the alpha is truncated rather than rounded, and the RGB
        // part 0x336699 is kept.
        assertEquals(0x7f336699, ColorUtils.withAlpha(0.5f, swatch));
        // An alpha above 1 is clamped to 0xff and one below 0 to 0x00, and in both cases the
        // colour stays the same.
        assertEquals(0xff336699, ColorUtils.withAlpha(2f, swatch));
        assertEquals(0x00336699, ColorUtils.withAlpha(-1f, swatch));
    }
}
