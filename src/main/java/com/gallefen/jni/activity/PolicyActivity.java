/*
 * Swaps load for a DataLoader listen, so the page text arrives later on the main thread instead of
 * at start.
 */
package com.gallefen.jni.activity;

import com.jeremyliao.dataloader.DataLoader;
import com.jeremyliao.dataloader.interfaces.DataListener;

// Shows privacy.html once the splash's preload, whose id is the "preLoaderId" extra, has read it.
public class PolicyActivity extends AgreementActivity implements DataListener {

	@Override
	void load() {
		DataLoader.listen(getIntent().getIntExtra("preLoaderId", 0), this);
	}
}
