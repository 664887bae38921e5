// Stand-in for the Bukkit API (not Bukkit's code): runs plug-in tasks on the stand-in server's main thread;
// a tick is 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final ScheduledExecutorService mainThread;

	public BukkitScheduler(ScheduledExecutorService mainThread) {
		this.mainThread = mainThread;
	}

	/**
	 * Ignores plugin; Bukkit rejects a null or disabled one.
	 */
	public Future<?> runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		return mainThread.scheduleAtFixedRate(() -> {
			try {
				task.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}, delay * 50, period * 50, TimeUnit.MILLISECONDS);
	}
}
