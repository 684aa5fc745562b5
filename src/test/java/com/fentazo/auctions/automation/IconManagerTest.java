/*
 * Runs IconManager under Robolectric against a loopback HttpServer that serves one small PNG and
 * answers 404 for /missing.png. Each test parses branding JSON with Gson into a BrandingResponse,
 * builds an IconManager, starts prefetchLogoImages and records every callback in calls; awaitCalls
 * then drives the main looper until the expected number arrive. serveLogo runs before each test,
 * since the server port and the Picasso in ImageLoaderWrapper are set up there, and stopServer
 * frees the port afterwards.
 */
package com.fentazo.auctions.automation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IconManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list, because callbacks may be added while the test thread is polling its
     * size.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final IconManager.IconManagerCallback callback = new IconManager.IconManagerCallback() {
        @Override
        public void onSuccess() {
            calls.add("success");
        }

        @Override
        public void onError() {
            calls.add("error");
        }
    };
    private HttpServer server;

    @Before
    public void serveLogo() throws Exception {
        // Rebuilt before each test; ImageLoaderWrapper.getImageLoader returns null until init has
        // run.
        ImageLoaderWrapper.init(context);
        // A blank 4 by 3 ARGB image encoded once to PNG; every request gets these same bytes.
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        final byte[] body = png.toByteArray();
        // Port 0 lets the system pick a free port, which url() reads back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only /missing.png fails, with status 404 although the body is still sent; every
            // other path gets 200.
            boolean missing = exchange.getRequestURI().getPath().equals("/missing.png");
            exchange.sendResponseHeaders(missing ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private IconManager iconManager(String json) {
        return new IconManager(context, new Gson().fromJson(json, BrandingResponse.class));
    }

    private String url(String path) {
        // Builds a quoted JSON string value, ready to splice into the branding JSON.
        return "\"http://127.0.0.1:" + server.getAddress().getPort() + path + "\"";
    }

    private void awaitCalls(int count) throws InterruptedException {
        // At most 100 rounds, each advancing the main looper by 100 ms and sleeping 50 ms so
        // download threads can progress: about 5 s of real time before giving up silently, which
        // leaves the following assertion to fail.
        for (int i = 0; i < 100 && calls.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void brandedIconTintsTheSameDrawable() {
        Drawable drawable = new ColorDrawable(Color.WHITE);
        // The no-branding constructor suffices; the icon is tinted in place with SRC_IN and the
        // same object is returned.
        assertSame(drawable, new IconManager(context).getBrandedIcon(drawable, Color.RED));
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), drawable.getColorFilter());
    }

    @Test
    public void resourcesAreUsedOnlyWithoutGraphics() {
        // Resources are used when there is no Graphics object, whether from the no-branding
        // constructor or from JSON without graphics.
        assertTrue(new IconManager(context).isUsingResources());
        IconManager withoutGraphics = iconManager("{}");
        assertTrue(withoutGraphics.isUsingResources());
        assertNull(withoutGraphics.getGraphics());

        // Any graphics object turns resources off, even one whose only logo URL is empty.
        IconManager withGraphics = iconManager("{\"graphics\": {\"logo3x\": \"\"}}");
        assertFalse(withGraphics.isUsingResources());
        assertEquals("", withGraphics.getGraphics().getLogo3x());
    }

    @Test
    public void prefetchDownloadsBothLogos() throws Exception {
        IconManager iconManager = iconManager("{\"graphics\": {\"logo3x\": " + url("/logo.png")
                + ", \"splashScreenLogo3x\": " + url("/splash.png") + "}}");
        // One callback per logo, so two successes are awaited.
        iconManager.prefetchLogoImages(callback);
        awaitCalls(2);

        assertEquals("[success, success]", calls.toString());
        File logo = iconManager.getLogoFile();
        File splashScreenLogo = iconManager.getSplashScreenLogoFile();
        // logo3x is stored as logo.png and splashScreenLogo3x as logo_big.png in the app's files
        // directory.
        assertEquals(new File(context.getFilesDir(), "logo.png"), logo);
        assertEquals(new File(context.getFilesDir(), "logo_big.png"), splashScreenLogo);
        assertTrue(logo.length() > 0 && splashScreenLogo.length() > 0);
    }

    @Test
    public void prefetchStillDeliversWhenTheFilesAreAskedForDuringTheDownload() throws Exception {
        IconManager iconManager = iconManager("{\"graphics\": {\"logo3x\": " + url("/logo.png") + "}}");
        iconManager.prefetchLogoImages(callback);
        // Idling once lets the download start; the file is then asked for and a collection forced
        // before it finishes, and both callbacks must still arrive, the absent splash URL counting
        // as a success.
        shadowOf(Looper.getMainLooper()).idle();
        iconManager.getLogoFile();
        System.gc();
        awaitCalls(2);
        assertEquals("[success, success]", calls.toString());
        assertTrue(iconManager.getLogoFile().length() > 0);
    }

    @Test
    public void prefetchReportsAFailedDownloadAndAnUnwritableFile() throws Exception {
        // A directory at the splash file's path makes writing that file fail, while the logo fails
        // with 404, giving one error each.
        assertTrue(new File(context.getFilesDir(), "logo_big.png").mkdirs());
        iconManager("{\"graphics\": {\"logo3x\": " + url("/missing.png")
                + ", \"splashScreenLogo3x\": " + url("/splash.png") + "}}").prefetchLogoImages(callback);
        awaitCalls(2);
        assertEquals("[error, error]", calls.toString());
    }

    @Test
    public void prefetchWithoutUrisOrGraphicsAnswersAtOnce() {
        // An empty logo URL and an absent splash URL both answer success synchronously, and no
        // file is written.
        IconManager iconManager = iconManager("{\"graphics\": {\"logo3x\": \"\"}}");
        iconManager.prefetchLogoImages(callback);
        assertEquals("[success, success]", calls.toString());
        assertFalse(iconManager.getLogoFile().exists() || iconManager.getSplashScreenLogoFile().exists());

        // Without graphics there is nothing to fetch, and a single error arrives at once.
        new IconManager(context).prefetchLogoImages(callback);
        assertEquals("[success, success, error]", calls.toString());
    }
}
