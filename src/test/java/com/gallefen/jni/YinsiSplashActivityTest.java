/*
 * Checks the splash flow under Robolectric: the software line, the delayed consent dialog and its
 * bold last line, agree and disagree, the skip once consent is stored, and both links. Each test
 * launches the splash, moves the fake clock, then clicks or reads views of the newest dialog.
 */
package com.gallefen.jni;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.agent.oppo.lib.R;
import com.gallefen.jni.activity.AgreementActivity;
import com.gallefen.jni.activity.PolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class YinsiSplashActivityTest {

	private YinsiSplashActivity splash;

	private void launch(long millis) {
		splash = Robolectric.buildActivity(YinsiSplashActivity.class).setup().get();
		idle(millis);
	}

	private static void idle(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Searches the newest dialog, so it needs a launch of at least 1500 ms; before that,
	 * getLatestDialog is null.
	 */
	private static TextView view(int id) {
		return ShadowDialog.getLatestDialog().findViewById(id);
	}

	/**
	 * A game start means UnityPlayerActivity was launched, the splash is finishing, and the vivo
	 * stub logged under its tag.
	 */
	private void assertGameStarted() {
		assertEquals("com.unity3d.player.UnityPlayerActivity",
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertFalse(ShadowLog.getLogsForTag("VivoUnionSDK").isEmpty());
	}

	/**
	 * Builds the started activity from that same intent, so extras such as the preload id reach
	 * it, and returns its page view.
	 */
	private TextView open(int link, Class<? extends Activity> screen) {
		view(link).performClick();
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.tv_page);
	}

	@Test
	public void splashShowsSoftwareLineAtFontScaleOne() {
		// The scale is set to 2 before launch, yet the splash must end at 1, so the splash resets
		// the scale itself.
		RuntimeEnvironment.setFontScale(2);
		launch(0);
		assertEquals(SdkConfig.SOFT_NAME + "   " + SdkConfig.SOFT_ID, splash.idruanzhu1.getText().toString());
		assertEquals(1, splash.getResources().getConfiguration().fontScale, 0);
	}

	@Test
	public void firstLaunchShowsConsentAfterDelay() {
		// There is nothing at 1400 ms and a dialog at 1500 ms, so the delay is over 1400 ms and at
		// most 1500 ms.
		launch(1400);
		assertNull(ShadowDialog.getLatestDialog());
		idle(100);
		assertEquals("用户协议和隐私政策", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		Spanned text = (Spanned) view(R.id.tv_content).getText();
		StyleSpan bold = text.getSpans(0, text.length(), StyleSpan.class)[0];
		// The first bold span must cover exactly the last line. For a 5-char text whose last
		// newline is at index 2, the span runs from 3 to 5.
		assertEquals(text.toString().lastIndexOf('\n') + 1, text.getSpanStart(bold));
		assertEquals(text.length(), text.getSpanEnd(bold));
	}

	@Test
	public void agreeStoresConsentAndStartsGame() {
		launch(1500);
		view(R.id.btn_agree).performClick();
		assertTrue(splash.preferences.getBoolean("isFirstUse", false));
		assertGameStarted();
	}

	@Test
	public void disagreeStoresNothingAndEndsApp() {
		launch(1500);
		view(R.id.btn_disagree).performClick();
		assertFalse(splash.preferences.contains("isFirstUse"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void laterLaunchStartsGameWithoutDialog() {
		RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
				.putBoolean("isFirstUse", true).commit();
		launch(1500);
		assertNull(ShadowDialog.getLatestDialog());
		assertGameStarted();
	}

	@Test
	public void userLinkOpensAgreementReadFromAssets() {
		launch(1500);
		assertTrue(open(R.id.tv_user, AgreementActivity.class).getText().toString().startsWith("用户协议"));
		assertNull(splash.initAssets("missing.html"));
	}

	@Test
	public void privacyLinkShowsPolicyOnceLoaded() throws InterruptedException {
		launch(1500);
		TextView page = open(R.id.tv_privacy, PolicyActivity.class);
		// The load runs on another thread, so real 50 ms sleeps let it end, and idle(0) then runs
		// the posted onDataArrived. After 100 tries, about 5 s, the assertion fails.
		for (int i = 0; i < 100 && page.length() == 0; i++) {
			Thread.sleep(50);
			idle(0);
		}
		assertTrue(page.getText().toString().startsWith("隐私政策"));
	}
}
