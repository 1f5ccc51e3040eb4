/*
 * Shows a splash screen, then after 1.5 seconds either opens a privacy consent dialog or goes
 * straight to the game. The choice rests on a boolean stored under "isFirstUse" in the private
 * "preferences" store: false shows the dialog. From the dialog the user can open the agreement
 * screen or the policy screen. The policy screen's HTML asset is loaded in the background by
 * DataLoader and handed over by id. Entering the game reports agreement to the SDK, starts the
 * Unity player activity and finishes this one.
 */
package com.gallefen.jni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.agent.oppo.lib.R;
import com.gallefen.jni.activity.AgreementActivity;
import com.gallefen.jni.activity.PolicyActivity;
import com.jeremyliao.dataloader.DataLoader;
import com.jeremyliao.dataloader.interfaces.LoadTask;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class YinsiSplashActivity extends Activity {

	/**
	 * Static pointer to the most recently created instance, set in onCreate; enterGame and the
	 * click handlers act through it, so onCreate must have run first.
	 */
	public static YinsiSplashActivity _instance;

	public TextView idruanzhu1;
	/**
	 * Read by the delayed task to pick the path; set true once the dialog has been shown.
	 */
	private boolean isShowedysxy = false;


	public SharedPreferences preferences;
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yinsisplash);
		_instance = this;

		isShowedysxy = false;
		preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
		isShowedysxy = preferences.getBoolean("isFirstUse", false);

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (!isShowedysxy) {
					showNewyszcDialog();
					isShowedysxy = true;
				} else {
					enterGame();
				}

			}
		}, 1500);

		idruanzhu1 = findViewById(R.id.idruanzhu);
		idruanzhu1.setText(SdkConfig.SOFT_NAME + "   " + SdkConfig.SOFT_ID);

	}

	@Override
	protected void onDestroy() {
		// Drops the pending delayed task so it cannot show a dialog or start the game after the
		// activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	// Also run by the consent dialog's agree button.
	public void enterGame() {
		// Agreement is reported before the next activity is started.
		VivoUnionSDK.onPrivacyAgreed(YinsiSplashActivity._instance);
		
		Intent intent = new Intent();
		// The target is named by a string, so it is resolved only at run time; a wrong name fails
		// at startActivity.
		intent.setClassName(_instance, "com.unity3d.player.UnityPlayerActivity");
		_instance.startActivity(intent);
		_instance.finish();
	}

	public void showNewyszcDialog() {
		SpannableString spannableString = new SpannableString(
				"欢迎使用本游戏，我们将严格遵守相关的法律法规和隐私政策以保护您的个人信息。" + "\n"+ "为提供本游戏的基本服务，我们需要联网以及调用如下权限，"
						+"vivo联运sdk可能在静默状态下或在后台运行时收集下面信息、" +
						"部分权限会收集游戏正常运行必要的个人信息，请详细阅读以下信息，确保同意本隐私政策才开始游戏：" + "\n\n"
						
						
						+ "获取设备权限：" +"\n"+ "1、获取设备信息：包括IMEI、IMSI、MAC地址、Android ID、OAID等设备ID，此权限主要用于游戏内广告追踪，向您推荐个性化广告，用于上报错误日志，便于我们分析解决游戏中出现的严重问题，用于登录验证设备合法性，用于数据分析。"+"\n" 
						+"2、获取安装应用列表信息：用于游戏安全及反外挂，保证广告正确投放。" +"\n"
						+"3、获取存储权限：为了实现广告缓存和使用、游戏数据的保存与读取。" +"\n"+ "4、读取通话状态和移动网络信息：网络类型判断和网络流畅度检测。"
				 +"\n" +"5、网络访问：游戏通信，广告拉取，SDK功能性通信。" +"\n"+ "6、获取WiFi SSID：广告，移动分析SDK获取网络状态。" + "\n" + "7、自启动或关联启动：广告SDK权限，当点击广告时触发启动或关联启动。" 
						+ "\n" +"\n"
						+ "如果您不同意调用以上必要权限，或不同意我们收集并使用以上信息，将导致无法正常运行和使用我们的游戏。"
						+"您可以选择卸载本游戏/退出本游戏/前往游戏内“隐私政策”" 
						+ " > " +
						"“撤回同意隐私政策”关闭授权以终止对本游戏的授权。"

				);
		// Bolds the fixed character range [468, 573) of the text above, so editing that text
		// shifts what turns bold, and a range past its length makes setSpan throw.
		spannableString.setSpan(new StyleSpan(Typeface.BOLD), 468, 573, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Only the user agreement and privacy views are routed; other clicks in the dialog do
		// nothing here.
		new AgreementDialog(_instance, spannableString, null, "用户协议和隐私政策").

				setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (v.getId() == R.id.tv_user) {
							clickNewyhxy();
						} else if (v.getId() == R.id.tv_privacy) {
							clickNewyszc();
						}
					}
				}).showDialog();
	}

	public void clickNewyhxy() {
		Intent intent = new Intent(_instance, AgreementActivity.class);
		_instance.startActivity(intent);
	}

	public void clickNewyszc() {

		// Returns an id at once while loading continues in the background; the policy screen gets
		// that id in its extras to fetch the result.
		int preLoaderId = DataLoader.load(new LoadTask<Object>() {

			@Override
			public Object loadData() {
				try {
					// Waits one second before reading; an interruption just cuts the wait short.
					Thread.sleep(1000);
					Log.d("DataLoader", "延迟1s执行");
				} catch (InterruptedException e) {
				}

				Log.d("DataLoader", "预加载开始");
				return initAssets("privacy.html");
			}
		});

		Intent intent = new Intent(_instance, PolicyActivity.class);
		intent.putExtra("preLoaderId", preLoaderId);
		_instance.startActivity(intent);

	}

	/**
	 * Finds every occurrence of two bracketed titles and gives each a touchable span. After a
	 * match the search restarts 6 characters on, the length of each title, so matches never
	 * overlap; indexOf returning -1 ends each loop.
	 */
	private SpannableString generateSp(String str) {
		SpannableString spannableString = new SpannableString(str);
		int start = 0;
		while (start > -1) {
			int i = str.indexOf("《用户协议》", start);
			if (i > -1) {
				start = i + 6;
				spannableString.setSpan(
						new QMUITouchableSpan(getResources().getColor(R.color.green),
								getResources().getColor(R.color.green),
								getResources().getColor(R.color.white),
								getResources().getColor(R.color.white)) {

							@Override
							public void onSpanClick(View widget) {

							}
						}, i, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			} else {
				break;
			}
		}



		start = 0;
		while (start > -1) {
			int i = str.indexOf("《隐私政策》", start);
			if (i > -1) {
				start = i + 6;
				spannableString.setSpan(
						new QMUITouchableSpan(getResources().getColor(R.color.green),
								getResources().getColor(R.color.green),
								getResources().getColor(R.color.white),
								getResources().getColor(R.color.white)) {

							@Override
							public void onSpanClick(View widget) {

							}
						}, i, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

			} else {
				break;
			}
		}


		return spannableString;
	}



	public String initAssets(String assetName) {
		String readerData = null;
		// try-with-resources closes the stream even when reading fails; an IOException is logged
		// and null is returned.
		try (InputStream open = getAssets().open(assetName)) {
			readerData = getString(open); // 这里调用下面的方法哦！
		} catch (IOException e) {
			e.printStackTrace();
		}
		return readerData;
	}

	public static String getString(InputStream inputStream) {
		InputStreamReader inputStreamReader = null;
		try {
			inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		BufferedReader reader = new BufferedReader(inputStreamReader);
		StringBuffer sb = new StringBuffer("");
		String line;
		try {
			// Each line gets a trailing newline, so the result ends with "\n" even if the file did
			// not, and CRLF line ends become LF.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
				sb.append("\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}



	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		newFontScale(newBase);
	}

	private void newFontScale(Context context) {
		if (context == null) return;
		Configuration configuration = context.getResources().getConfiguration();
		// A scale of 1 keeps the system font size setting from enlarging or shrinking this
		// screen's text.
		configuration.fontScale = 1;//1 设置正常字体大小的倍数
		applyOverrideConfiguration(configuration);
	}

}
