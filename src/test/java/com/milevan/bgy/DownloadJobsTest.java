/*
 * Drives DownloadManager against the stub community server. First the storage has no free space,
 * and the task reports an error. Once space is registered, a connectivity broadcast cuts the
 * network in the middle of a download, and the test checks the partial .tmp file and the table
 * row. The network is then restored, and the test checks that the download resumes from the kept
 * bytes to a complete file. The Listener blocks the worker inside onProgress on a latch, so the
 * cut always lands while a partial file exists, and row() reads the task's state straight from
 * SQLite.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.milevan.bgy.download.DownloadDatabase;
import com.milevan.bgy.download.DownloadListener;
import com.milevan.bgy.download.DownloadManager;
import com.milevan.bgy.download.DownloadTask;
import com.milevan.bgy.download.DownloadWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.CommunityServer;

/**
 * The download manager, called as a caller would (no screen adds a download): a file of the
 * server saved under the path set at boot, cut off by a lost network and resumed when it returns.
 * One test, because the manager keeps the first context it is given for the process.
 */
@RunWith(AppTestRunner.class)
public class DownloadJobsTest {

    @Test
    public void downloadResumesWithARangeWhenTheNetworkReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager manager = DownloadManager.getInstance(app);
        DownloadDatabase table = DownloadDatabase.getInstance(app);
        String url = CommunityServer.shared().baseUrl() + "/Download/sample.bin";
        // The expected bytes are read from the stub server's data folder on disk.
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/data/download/sample.bin"));
        File saved = new File(DownloadManager.defaultSavePath, "sample.bin");
        // Bytes are written to the .tmp file while the download runs, and only the finished file
        // takes the plain name.
        File part = new File(DownloadManager.defaultSavePath, "sample.bin.tmp");

        // No room on the storage: the task reports it and is dropped with its row.
        Listener full = new Listener(new CountDownLatch(0));
        manager.addTask(url, "sample.bin", full);
        // No storage stats are registered yet, so the free-space check fails before any bytes are
        // fetched.
        Screens.waitFor(() -> full.error.get() != null);
        // The error is recorded as "code message", and here the code is 2.
        assertEquals("2 sd卡空间不足", full.error.get());
        assertTrue(table.getTasksByState(DownloadTask.STATE_DOWNLOADING).isEmpty());

        // This registers 1000 total, free and available blocks for external storage, so the space
        // check passes from here on.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        CountDownLatch networkLost = new CountDownLatch(1);
        Listener listener = new Listener(networkLost);
        DownloadTask task = manager.addTask(url, "sample.bin", listener);
        // Once a report with data arrives, the worker sits in onProgress waiting on networkLost,
        // so the download cannot finish before the cut.
        Screens.waitFor(() -> listener.downloaded() > 0);

        // The network goes: the receiver stops the task and keeps it as broken in the table.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live network info is kept so the same network can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper makes the receiver handle the broadcast before the state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadTask.STATE_BROKEN, task.getState());
        // Opening the latch lets the blocked worker return from onProgress and stop, because its
        // task is now broken.
        networkLost.countDown();
        // The test waits until no DownloadWorker thread is alive, so the .tmp length and the row
        // are final before they are read.
        Screens.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof DownloadWorker));
        int kept = (int) part.length();
        // The row's downloaded length must equal the bytes actually kept in the .tmp file.
        assertEquals(DownloadTask.STATE_BROKEN + " " + kept + "/" + served.length, row(table, task));
        assertTrue(kept > 0 && kept < served.length);
        assertFalse(saved.exists());

        // It returns: the task asks for the rest from the bytes kept and completes the file.
        int reported = listener.progress.size();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.waitFor(() -> task.getState() == DownloadTask.STATE_FINISHED);
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        assertFalse(part.exists());
        // The first report after the restore starts at the kept count, not at zero, so the rest
        // was asked for from the kept offset.
        assertEquals(kept + "/" + served.length + " " + DownloadTask.STATE_DOWNLOADING,
                listener.progress.get(reported));
        assertEquals(served.length + "/" + served.length + " " + DownloadTask.STATE_FINISHED,
                listener.progress.get(listener.progress.size() - 1));
        assertEquals(DownloadTask.STATE_FINISHED + " " + served.length + "/" + served.length, row(table, task));
    }

    /** The task's row: "state downloaded/length". */
    private static String row(DownloadDatabase table, DownloadTask task) {
        SQLiteDatabase db = table.getReadableDatabase();
        // The row is looked up by the task's id.
        try (Cursor c = db.rawQuery("select task_state, file_downloaded_length, file_length"
                + " from download_task_table where task_id = ?", new String[] {task.getTaskId()})) {
            // Returns null when there is no row; otherwise returns "state downloaded/length" built
            // from the three integer columns.
            return c.moveToFirst() ? c.getInt(0) + " " + c.getInt(1) + "/" + c.getInt(2) : null;
        } finally {
            // try-with-resources closes the cursor first, and then finally closes the database.
            db.close();
        }
    }

    /** Records what the task reports; holds the first progress with data until the latch opens. */
    private static final class Listener implements DownloadListener {
        /**
         * A copy-on-write list, because the worker thread appends to it while the test thread
         * reads it.
         */
        final List<String> progress = new CopyOnWriteArrayList<>();
        final AtomicReference<String> error = new AtomicReference<>();
        final CountDownLatch hold;

        Listener(CountDownLatch hold) {
            this.hold = hold;
        }

        int downloaded() {
            // Takes the text before the first slash in the latest entry; for "512/2048 …" it
            // returns 512, and 0 when there is nothing yet.
            return progress.isEmpty() ? 0 : Integer.parseInt(progress.get(progress.size() - 1).split("/")[0]);
        }

        @Override
        public void onProgress(int downloadedLength, int fileLength, String taskId, int state) {
            progress.add(downloadedLength + "/" + fileLength + " " + state);
            try {
                // Reports with no bytes pass straight through, while a report with data waits up
                // to 10 seconds for the latch.
                if (downloadedLength > 0) {
                    hold.await(10, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the worker can still see it.
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void onTaskChanged(DownloadTask downloadTask) {
        }

        @Override
        public void onError(String taskId, int errorCode, String errorMsg) {
            error.set(errorCode + " " + errorMsg);
        }

        @Override
        public void onFinish(String taskId, String savePath) {
        }
    }
}
