/*
 * Robolectric tests that drive the CPU managers inside the simulated application and check what
 * they leave behind: the values they store in the default shared preferences, and the broadcasts
 * the shadow application records. Both are fetched once per test in setUp. The `await` helper
 * polls for results that the managers produce on other threads, and `usageBroadcasts` counts only
 * the usage-update broadcasts. Covered paths: /proc/stat delta arithmetic, parsing of shell "top"
 * output, clock-speed unit choice, model-name truncation, and the timed usage and reducing loops.
 */
package com.sollerel.librarymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sollerel.librarymanager.cpu.CpuFreeManager;
import com.sollerel.librarymanager.cpu.CpuIntentVar;
import com.sollerel.librarymanager.cpu.CpuManager;
import com.sollerel.librarymanager.cpu.CpuManagerPrefVar;
import com.sollerel.librarymanager.cpu.CpuProManager;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CpuManagerTest {
	/**
	 * Gives each test a new directory, deleted afterwards, so the stat file written by the delta
	 * test never touches the real /proc/stat.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Application app;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
	}

	/**
	 * Polls up to 250 times with 20 ms sleeps, about 5 s in all, and stops early once the
	 * condition holds. The final evaluation is the result, so a condition that turns true on the
	 * last sleep still passes.
	 */
	static boolean await(BooleanSupplier condition) throws InterruptedException {
		for (int x = 0; x < 250 && !condition.getAsBoolean(); x++) {
			Thread.sleep(20);
		}
		return condition.getAsBoolean();
	}

	int usageBroadcasts() {
		int count = 0;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			// Scans every broadcast the shadow application has recorded since the test began and
			// counts only the usage-update action.
			count += CpuIntentVar.ON_CPU_MANAGER_UPDATING_CPU_USAGE.equals(intent.getAction()) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void managerStoresModelCoresAndUsageOfThisMachine() throws Exception {
		CpuProManager manager = new CpuProManager(app);
		assertTrue(await(() -> prefs.contains(CpuManagerPrefVar.NUMBER_OF_CPU_CORES)));
		// "robolectric" is the model string Robolectric reports by default, which is 15 characters
		// or fewer and so is stored uncut.
		assertEquals("robolectric", prefs.getString(CpuManagerPrefVar.PHONE_MODEL_NAME, null));
		assertTrue(prefs.getInt(CpuManagerPrefVar.NUMBER_OF_CPU_CORES, 0) > 0);

		manager.getCpuUsage();
		int usage = prefs.getInt(CpuManagerPrefVar.CPU_USAGE, -1);
		assertTrue(usage >= 0 && usage <= 100);
		// Exactly one usage broadcast is expected, so constructing the manager must not send this
		// action itself.
		assertEquals(1, usageBroadcasts());
	}

	@Test
	public void proUsageComesFromProcStatDeltas() throws Exception {
		File procStat = folder.newFile("stat");
		CpuProManager manager = new CpuProManager(app);
		manager.procStatFilePath = procStat.getPath();

		// On the first read the totals are compared against zero. Guest is left out, so the total
		// is 100+0+100+700+100 = 1000, of which idle plus iowait is 800. The busy share is
		// 200/1000 = 20 %, and the per-core "cpu0" line is ignored.
		Files.writeString(procStat.toPath(), "cpu  100 0 100 700 100 0 0 0 50 0\ncpu0 1 2 3 4\n");
		manager.getCpuUsage();
		assertEquals(20, prefs.getInt(CpuManagerPrefVar.CPU_USAGE, -1));

		// 800 more jiffies, 600 of them idle or waiting: 25 %; guest time is not counted again.
		Files.writeString(procStat.toPath(), "cpu  200 0 200 1200 200 0 0 0 90 0\n");
		manager.getCpuUsage();
		assertEquals(25, prefs.getInt(CpuManagerPrefVar.CPU_USAGE, -1));

		// No time passed, or nothing readable: nothing stored, nothing sent.
		manager.getCpuUsage();
		manager.procStatFilePath = procStat.getPath() + "-missing";
		manager.getCpuUsage();
		assertEquals(25, prefs.getInt(CpuManagerPrefVar.CPU_USAGE, -1));
		// Only the two reads that had a time delta broadcast; the repeated read and the missing
		// file add none.
		assertEquals(2, usageBroadcasts());
	}

	@Test
	public void shellPathSumsTheFirstUsageLineOfARead() throws Exception {
		CpuFreeManager manager = new CpuFreeManager(app);
		// printf turns each %% into %, so the output is a header line and then two usage lines.
		// Only the first usage line counts: 5+3+0+0 = 8, while the later 50+30 is ignored.
		manager.topCommandString = "printf 'Tasks: 3 total\\nUser 5%%, System 3%%, IOW 0%%, IRQ 0%%\\nUser 50%%, System 30%%\\n'\n";
		manager.createTerminalProcess();
		manager.startCpuInputStreamReaderLoop();
		try {
			manager.getCpuUsage();
			assertTrue(await(() -> usageBroadcasts() == 1));
			assertEquals(8, prefs.getInt(CpuManagerPrefVar.CPU_USAGE, -1));

			// Changing the command between calls gives 1+1 = 2, which shows the command string is
			// read again on each getCpuUsage call.
			manager.topCommandString = "echo 'User 1%, System 1%'\n";
			manager.getCpuUsage();
			assertTrue(await(() -> usageBroadcasts() == 2));
			assertEquals(2, prefs.getInt(CpuManagerPrefVar.CPU_USAGE, -1));
		} finally {
			// Stopping in finally keeps the shell process and reader thread from outliving a
			// failed assertion.
			manager.stopTerminalProcess();
			manager.stopCpuInputStreamReaderLoop();
		}
	}

	@Test
	public void managerOfAnActivityStartsAndStopsItsReaderLoop() throws Exception {
		CpuManager manager = new CpuManager(Robolectric.buildActivity(Activity.class).create().get());
		manager.startCpuInputStreamReaderLoop();
		manager.stopCpuInputStreamReaderLoop();
		boolean initCompleted = false;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			initCompleted |= CpuIntentVar.ON_CPU_MANAGER_INIT_COMPLETED.equals(intent.getAction());
		}
		assertTrue(initCompleted);
	}

	@Test
	public void clockSpeedsAreShownInGhzFromAMillionKhzElseMhz() {
		CpuManager manager = new CpuManager(app);
		// 1800000 kHz becomes 1.8 GHz. The unit is a static field set as a side effect of each
		// conversion, so each unit check must follow its own conversion call.
		assertEquals(1.8f, manager.getCpuClockSpeedNumberConverted(1800000), 0.0001f);
		assertEquals(CpuManager.CPU_CLOCK_SPEED_TYPE_GHZ, CpuManager.CPU_CLOCK_SPEED_TYPE);
		assertEquals(1.0f, manager.getCpuClockSpeedNumberConverted(1000000), 0.0001f);
		assertEquals(CpuManager.CPU_CLOCK_SPEED_TYPE_GHZ, CpuManager.CPU_CLOCK_SPEED_TYPE);
		// 1000000 kHz is the lowest value shown in GHz; 999999 kHz drops to MHz as 999.999.
		assertEquals(999.999f, manager.getCpuClockSpeedNumberConverted(999999), 0.0001f);
		assertEquals(CpuManager.CPU_CLOCK_SPEED_TYPE_MHZ, CpuManager.CPU_CLOCK_SPEED_TYPE);
	}

	@Test
	public void modelNamesOverFifteenCharactersAreCutToFourteen() throws Exception {
		// A 16-character model is cut to its first 14 characters. The constructor stores it off
		// the calling thread, hence the await.
		ShadowBuild.setModel("ABCDEFGHIJKLMNOP");
		CpuManager manager = new CpuManager(app);
		assertTrue(await(() -> "ABCDEFGHIJKLMN".equals(prefs.getString(CpuManagerPrefVar.PHONE_MODEL_NAME, null))));

		ShadowBuild.setModel("ABCDEFGHIJKLMNO");
		manager.getPhoneModelName();
		assertEquals("ABCDEFGHIJKLMNO", prefs.getString(CpuManagerPrefVar.PHONE_MODEL_NAME, null));
	}

	@Test
	public void usageLoopPeriodIsTheStoredRefreshRate() throws Exception {
		final AtomicInteger ticks = new AtomicInteger();
		CpuManager manager = new CpuManager(app) {
			@Override
			public void getCpuUsage() {
				ticks.incrementAndGet();
			}
		};
		prefs.edit().putInt(CpuManagerPrefVar.CPU_USAGE_TIMER_REFRESH_RATE, 5).commit();
		// The loop ticks once at start, and with a stored rate of 5 it does not tick again within
		// 1.5 s. A rate of 1 must reach three ticks inside await's 5 s budget.
		manager.startCpuUsageLoop();
		Thread.sleep(1500);
		manager.stopCpuUsageLoop();
		assertEquals(1, ticks.get());

		prefs.edit().putInt(CpuManagerPrefVar.CPU_USAGE_TIMER_REFRESH_RATE, 1).commit();
		manager.startCpuUsageLoop();
		assertTrue(await(() -> ticks.get() >= 3));
		manager.stopCpuUsageLoop();
	}

	@Test
	public void reducingLowersStoredUsageToZeroAndStops() throws Exception {
		prefs.edit().putInt(CpuManagerPrefVar.CPU_USAGE, 3).commit();
		CpuManager manager = new CpuManager(app);
		manager.startReducingCpuUsage();
		assertTrue(await(() -> prefs.getInt(CpuManagerPrefVar.CPU_USAGE, -1) == 0));
		manager.stopReducingCpuUsage();

		prefs.edit().putInt(CpuManagerPrefVar.CPU_USAGE, 50).commit();
		manager.startReducingCpuUsage();
		Thread.sleep(100);
		manager.stopReducingCpuUsage();
		int stopped = prefs.getInt(CpuManagerPrefVar.CPU_USAGE, -1);
		Thread.sleep(700);
		// From 50, 100 ms of reducing must leave the value above 40, and it must not change during
		// the 700 ms after stopping.
		assertTrue(stopped > 40 && stopped == prefs.getInt(CpuManagerPrefVar.CPU_USAGE, -1));
	}
}
