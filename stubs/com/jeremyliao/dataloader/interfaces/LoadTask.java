// DataLoader stand-in: a task to run off the main thread.
package com.jeremyliao.dataloader.interfaces;

public interface LoadTask<T> {
	T loadData();
}
