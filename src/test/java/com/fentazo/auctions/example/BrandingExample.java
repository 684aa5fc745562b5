/*
 * Loads the branding file once into a Gson tree, maps the whole tree to BrandingResponse and its
 * "configurations" member to Configurations, then prefetches the logos through IconManager. It
 * drives the Robolectric main looper until the callbacks arrive or about 5 seconds pass, then
 * prints whether resources are used, the logo files with their sizes, the product type and the
 * premium flag.
 */
package com.fentazo.auctions.example;

import android.content.Context;
import android.os.Looper;

import com.fentazo.auctions.automation.BrandingResponse;
import com.fentazo.auctions.automation.Configurations;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's part at start, run under Robolectric: reads the branding JSON named by -Dbranding,
 * prefetches the logos and prints what the library gives.
 * mvn -q test -Dtest=BrandingExample -Dbranding=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class BrandingExample {

    @Test
    public void run() throws Exception {
        String branding = System.getProperty("branding");
        // Without a readable file the test prints a hint and returns, so it passes when run with
        // the rest of the suite.
        if (branding == null || !new File(branding).isFile()) {
            System.out.println("Needs a branding JSON file: -Dbranding=FILE");
            return;
        }
        Context context = RuntimeEnvironment.getApplication();
        // Sets up the shared Picasso holder, as IconManagerTest does before every IconManager.
        ImageLoaderWrapper.init(context);

        Gson gson = new Gson();
        JsonObject json;
        try (Reader reader = new FileReader(branding)) {
            // Parsed into a tree once, so both mappings below read the same data without reopening
            // the file.
            json = gson.fromJson(reader, JsonObject.class);
        }
        BrandingResponse brandingResponse = gson.fromJson(json, BrandingResponse.class);
        // Configurations are read from the nested "configurations" object, while the graphics come
        // from the top level.
        Configurations configurations = gson.fromJson(json.get("configurations"), Configurations.class);

        IconManager iconManager = new IconManager(context, brandingResponse);
        final AtomicInteger calls = new AtomicInteger();
        iconManager.prefetchLogoImages(new IconManager.IconManagerCallback() {
            @Override
            public void onSuccess() {
                System.out.println("callback: success");
                calls.incrementAndGet();
            }

            @Override
            public void onError() {
                System.out.println("callback: error");
                calls.incrementAndGet();
            }
        });
        // Without graphics only one callback, an error, is expected; with graphics there is one
        // per logo, so two.
        int expected = iconManager.isUsingResources() ? 1 : 2;
        // Up to 100 rounds of 100 ms looper time and 50 ms of sleep; after that the results are
        // printed with whatever callbacks arrived.
        for (int i = 0; i < 100 && calls.get() < expected; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        System.out.println("uses resources: " + iconManager.isUsingResources());
        if (iconManager.isUsingResources()) {
            System.out.println("logo files: missing, no graphics given");
        } else {
            print("logo", iconManager.getLogoFile());
            print("splash screen logo", iconManager.getSplashScreenLogoFile());
        }
        System.out.println("product: " + configurations.getProduct());
        System.out.println("premium: " + configurations.isPremiumEnabled());
    }

    private static void print(String name, File file) {
        // Shows the path and size in bytes, or "missing" when no file was written.
        System.out.println(name + ": " + file + (file.exists() ? " (" + file.length() + " bytes)" : " missing"));
    }
}
