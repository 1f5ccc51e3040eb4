/*
 * Under Robolectric, builds the splash and advances the fake main-looper clock so delayed posts
 * run. It then prints every TextView, depth first, in the activity's content and in the newest
 * dialog's window.
 */
package com.gallefen.jni;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

// The start, run by JUnitCore: it prints the screen 1.5 s after launch.
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() {
		YinsiSplashActivity splash = Robolectric.buildActivity(YinsiSplashActivity.class).setup().get();
		// The consent dialog has appeared by 1500 ms; at 1400 ms the tests find none.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
		print(splash.findViewById(android.R.id.content));
		print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		}
		// The loop rechecks instanceof, so a leaf view runs no iterations.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
