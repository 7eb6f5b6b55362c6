/*
 * Tests newspaper downloads through the static download manager methods, with the test class
 * itself acting as the download listener. Each start or pending callback appends s or p plus the
 * id to ev, so the order of events is checked as one string. setUp gives the plain activity full
 * service access and mounted storage, and builds one receiver. The tests call download, cancel,
 * restartDownload and handleDownloadsEnded, then inspect the DownloadManager shadow, the stored
 * references and the queue.
 */
package com.telritec.mobile.news;

import static com.telritec.mobile.news.manager.replica.NewspaperDownloadManager.*;
import static com.telritec.mobile.news.receiver.DownloadBroadcastReceiver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.content.*;
import android.net.*;
import android.widget.TextView;
import com.google.gson.Gson;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.interfaces.manager.IDownloadManager;
import com.telritec.mobile.news.manager.*;
import com.telritec.mobile.news.manager.replica.*;
import com.telritec.mobile.news.receiver.DownloadBroadcastReceiver;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowEnvironment;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class NewspaperDownloadTest implements IDownloadManager {
	Activity a;
	DownloadBroadcastReceiver r;
	DownloadManager dm;
	/**
	 * For example, starting newspaper 1 and then queuing 2 leaves "s1p2".
	 */
	String ev = "";

	public void onDownloadStarted(REPNewspaper n) {
		ev += "s" + n.getId();
	}

	public void onDownloadPending(REPNewspaper n) {
		ev += "p" + n.getId();
	}

	/**
	 * This helper is static because SubscriptionTest imports it. Idling first lets the snackbar be
	 * added before its text is read.
	 */
	static void snack(Activity a, int m) {
		shadowOf(a.getMainLooper()).idle();
		assertEquals(a.getString(m), ((TextView) a.findViewById(R.id.snackbar_text)).getText());
	}

	REPNewspaper p(int id) {
		return new Gson().fromJson("{id:" + id + ",downloadUrl:'http://h'}", REPNewspaper.class);
	}

	void dl(int... ids) {
		for (int id : ids) {
			// Ids are requested one after another with the same activity, listener and receiver,
			// so later ids queue behind the first.
			download(a, this, r, p(id), false);
		}
	}

	void refused(int id, int m) {
		dl(id);
		snack(a, m);
	}

	long ref(int id) {
		// Reads the DownloadManager reference that was stored in preferences for that newspaper
		// id.
		return PreferencesManager.getPrefReaderDownloadingNewspaper(a, "" + id).getDownloadReference();
	}

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState("mounted");
		a = Robolectric.buildActivity(Activity.class).setup().get();
		UserManager.allowAccessToAllServices(a);
		r = new DownloadBroadcastReceiver(a);
		dm = a.getSystemService(DownloadManager.class);
		// id 0 is "none" to the app
		dm.enqueue(new DownloadManager.Request(Uri.parse("http://h")));
	}

	@Test
	public void newspaperDownloads() {
		dl(1, 2);
		// Simulates DownloadManager reporting that newspaper 1 has completed. Afterwards 1 is
		// stored in the database, and 2 moves from pending to downloading.
		r.onReceive(a, new Intent().putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, ref(1)));
		assertEquals("s1p2", ev);
		assertEquals("1", DBNewspapersManager.getNewspapers().get(0).getId());
		assertFalse(isDownloading(a, p(1)) || isPending(p(2)));
		assertTrue(isDownloading(a, p(2)));
	}

	@Test
	public void refusals() {
		// One newspaper downloads and five wait as pending. The events below show that the seventh
		// request is refused with the pending-maximum message.
		dl(1, 2, 3, 4, 5, 6);
		refused(1, R.string.message__store__newspaper_downloading);
		refused(2, R.string.message__store__newspaper_pending);
		refused(7, R.string.message__store__newspaper_pending_max);
		// Clearing preferences removes service access, so the next request starts another activity
		// instead of downloading.
		android.preference.PreferenceManager.getDefaultSharedPreferences(a).edit().clear().commit();
		dl(8);
		assertNotNull(shadowOf(a).getNextStartedActivity());
		// Access is granted again, so the next two refusals come from the storage check and then
		// the network check.
		UserManager.allowAccessToAllServices(a);
		ShadowEnvironment.setExternalStorageState("unmounted");
		refused(8, R.string.message__store__error_storage);
		shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		refused(8, R.string.message__network__unavailable);
		// Refused requests add no events.
		assertEquals("s1p2p3p4p5p6", ev);
	}

	@Test
	public void cancelAndQueue() {
		dl(1, 2, 3, 4);
		long ref1 = ref(1);
		// A file inside newspaper 1's folder lets the test check that cancelling removes the whole
		// folder.
		File dir = new File(getNewspaperFolderPath(p(1)), "x");
		dir.mkdirs();
		// Cancelling pending 3 takes it out of the queue. Cancelling active 1 removes its
		// DownloadManager request and its folder, and promotes 2.
		cancel(a, r, p(3));
		cancel(a, r, p(1));
		assertEquals("1", getLastNewspaperCancelled().getId());
		assertNull(shadowOf(dm).getRequest(ref1));
		assertFalse(dir.getParentFile().exists() || isPending(p(3)));
		assertTrue(isDownloading(a, p(2)));
		// With 2 downloading, restarting 5 queues it as pending.
		restartDownload(a, this, r, p(5));
		assertEquals("s1p2p3p4p5", ev);
		// The next queued newspaper is 4, because 3 was cancelled and 2 is already running.
		assertEquals("4", checkForNextNewspaperInQueue().getId());
	}

	@Test
	public void downloadsEnded() throws Exception {
		dl(1, 2);
		// Marking newspaper 1's request as running means handleDownloadsEnded leaves it
		// downloading.
		shadowOf(shadowOf(dm).getRequest(ref(1))).setStatus(DownloadManager.STATUS_RUNNING);
		// Entry 9 is stored as downloading with only a .tmp file on disk. After handling, the zip
		// exists, 9 is in the database, and 9 is no longer downloading.
		PreferencesManager.addPrefReaderDownloadingNewspaper(a, "9", "{id:9}");
		File zip = new File(getNewspaperZipPath(p(9)));
		new File(zip + ".tmp").createNewFile();
		handleDownloadsEnded(a);
		assertTrue(zip.exists());
		assertEquals("9", DBNewspapersManager.getNewspapers().get(0).getId());
		assertFalse(isDownloading(a, p(9)));
		assertTrue(isDownloading(a, p(1)) && isPending(p(2)));
	}
}
