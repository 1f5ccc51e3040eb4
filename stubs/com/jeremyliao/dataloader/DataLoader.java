// Stand-in for the DataLoader preloading library, which no registry here serves: a working copy.
package com.jeremyliao.dataloader;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.jeremyliao.dataloader.interfaces.DataListener;
import com.jeremyliao.dataloader.interfaces.LoadTask;

import java.util.concurrent.CompletableFuture;

public class DataLoader {

	private static int lastId;
	private static final SparseArray<CompletableFuture<?>> tasks = new SparseArray<>();

	public static int load(LoadTask<?> task) {
		tasks.put(++lastId, CompletableFuture.supplyAsync(task::loadData));
		return lastId;
	}

	// The listener gets the result on the main thread, as soon as it is there.
	public static void listen(int id, DataListener listener) {
		Handler main = new Handler(Looper.getMainLooper());
		tasks.get(id).thenAccept(data -> main.post(() -> listener.onDataArrived(data)));
		tasks.remove(id);
	}
}
