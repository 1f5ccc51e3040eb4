// DataLoader stand-in: gets a task's result on the main thread.
package com.jeremyliao.dataloader.interfaces;

public interface DataListener {
	void onDataArrived(Object data);
}
