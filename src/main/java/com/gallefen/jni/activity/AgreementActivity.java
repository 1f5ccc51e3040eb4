/*
 * Shows an HTML page in tv_page. load chooses how the text arrives, and here it is read at once
 * through the splash's initAssets.
 */
package com.gallefen.jni.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.agent.oppo.lib.R;
import com.gallefen.jni.YinsiSplashActivity;

public class AgreementActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page);
		// Runs after setContentView, because onDataArrived needs tv_page to be in the layout.
		load();
	}

	void load() {
		onDataArrived(YinsiSplashActivity._instance.initAssets("agreement.html"));
	}

	// Shows the page; also PolicyActivity's DataListener method.
	public void onDataArrived(Object html) {
		((TextView) findViewById(R.id.tv_page)).setText(Html.fromHtml((String) html));
	}
}
