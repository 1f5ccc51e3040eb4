/*
 * A consent dialog with the given title and text. Each button first dismisses it, then acts on the
 * splash through its static _instance. Agree stores true under isFirstUse, which later launches
 * read to skip the dialog, and then enters the game. Disagree only finishes the splash. The user
 * and privacy links take the caller's listener through the chaining setOnClickListener.
 */
package com.gallefen.jni;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.agent.oppo.lib.R;

public class AgreementDialog extends Dialog implements View.OnClickListener {

	public AgreementDialog(Context context, SpannableString text, SpannableString unused, String title) {
		super(context);
		setContentView(R.layout.dialog_agreement);
		setTitle(title);
		((TextView) findViewById(R.id.tv_content)).setText(text);
		findViewById(R.id.btn_agree).setOnClickListener(this);
		findViewById(R.id.btn_disagree).setOnClickListener(this);
	}

	public AgreementDialog setOnClickListener(View.OnClickListener listener) {
		findViewById(R.id.tv_user).setOnClickListener(listener);
		findViewById(R.id.tv_privacy).setOnClickListener(listener);
		return this;
	}

	public void showDialog() {
		show();
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() == R.id.btn_agree) {
			YinsiSplashActivity._instance.preferences.edit().putBoolean("isFirstUse", true).apply();
			YinsiSplashActivity._instance.enterGame();
		} else {
			YinsiSplashActivity._instance.finish();
		}
	}
}
