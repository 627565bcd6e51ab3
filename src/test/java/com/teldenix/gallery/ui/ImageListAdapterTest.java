/*
 * Robolectric tests of ImageListAdapter over two items in the folder birds, with a local HTTP
 * server that counts requests and answers each /images/ request with a 20 by 10 PNG. Image widths
 * show where a cell's picture came from: 30 for the file written to the cache beforehand, 20 for a
 * downloaded file and 32 for the placeholder art. The tests cover cached and downloaded images,
 * unmounted storage, and taps reaching the item listener.
 */
package com.teldenix.gallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.teldenix.gallery.data.ImageItem;
import com.teldenix.gallery.model.ImageResult;
import com.teldenix.gallery.util.AppConstants;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageListAdapterTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final AtomicInteger fetches = new AtomicInteger();
	private HttpServer server;
	private ImageItem cached;
	private ImageItem missing;
	private ImageListAdapter adapter;

	private static byte[] png(int width, int height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	@Before
	public void setUp() throws Exception {
		byte[] image = png(20, 10);
		// Port 0 lets the system pick a free port, which base reads back so the item URLs point at
		// this server.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/images/", exchange -> {
			fetches.incrementAndGet();
			exchange.sendResponseHeaders(200, image.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(image);
			}
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/images/";
		cached = new ImageItem("Cached", base + "cached.png", "birds");
		missing = new ImageItem("Missing", base + "missing.png", "birds");
		adapter = new ImageListAdapter(context, Arrays.asList(cached, missing));
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * Builds the same path as ImageUtils.getSavePath with getFileName, such as STORAGE_DIR +
	 * "birds/cached.png" under the storage root.
	 */
	private static File storedFile(ImageItem item) {
		return new File(Environment.getExternalStorageDirectory() + "/" + AppConstants.STORAGE_DIR + item.folder + "/"
				+ item.url.substring(item.url.lastIndexOf('/') + 1));
	}

	private static int imageWidth(ImageCell cell) {
		// A cell's child 0 is a LinearLayout that holds the image at index 0 and the title at
		// index 1.
		ImageView image = (ImageView) ((LinearLayout) cell.getChildAt(0)).getChildAt(0);
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
	}

	private static String label(ImageCell cell) {
		return ((TextView) ((LinearLayout) cell.getChildAt(0)).getChildAt(1)).getText().toString();
	}

	@Test
	public void cellsShowCachedImagesAndDownloadMissingOnes() throws Exception {
		// Storage is marked mounted so the adapter reads the cache and downloads.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		storedFile(cached).getParentFile().mkdirs();
		Files.write(storedFile(cached).toPath(), png(30, 15));
		int[] refreshes = {0};
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				refreshes[0]++;
			}
		});

		ImageCell first = (ImageCell) adapter.getView(0, null, null);
		assertEquals("Cached", label(first));
		assertEquals(30, imageWidth(first));

		ImageCell second = (ImageCell) adapter.getView(1, null, null);
		assertEquals("Missing", label(second));
		assertEquals("placeholder while downloading", 32, imageWidth(second));
		// The download runs on its own thread and its handler posts to the main looper, so each 50
		// ms pass idles that looper until onChanged fires, giving up after 5 s.
		for (int i = 0; i < 100 && refreshes[0] == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// One refresh and one request: the cached item was never fetched.
		assertEquals(1, refreshes[0]);
		assertEquals(1, fetches.get());
		assertTrue(storedFile(missing).exists());
		// Passing the cell back as convertView reuses it, and it now shows the 20-pixel downloaded
		// file.
		assertSame(second, adapter.getView(1, second, null));
		assertEquals(20, imageWidth(second));
	}

	@Test
	public void withoutMountedStorageThePlaceholderStaysAndNothingIsFetched() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		ImageCell cell = (ImageCell) adapter.getView(1, null, null);
		assertEquals("Missing", label(cell));
		assertEquals(32, imageWidth(cell));
		// Gives any download thread time to reach the server before the count is checked.
		Thread.sleep(200);
		assertEquals(0, fetches.get());
	}

	@Test
	public void tapHandsTheItemsResultToTheListener() {
		ImageCell cell = (ImageCell) adapter.getView(1, null, null);
		ImageResult[] selected = {null};
		// A tap with no listener set does nothing and does not throw.
		cell.performClick();
		assertNull(selected[0]);
		adapter.setItemListener(result -> selected[0] = result);
		cell.performClick();
		assertEquals("Missing", selected[0].title);
		assertEquals(missing.url, selected[0].url);
	}
}
