package kz.dorvotia.am.ktk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone would, against the API stand-in: prints the visible texts of the
 * screen it reaches and writes target/app-launch.png. Not matched by surefire's default includes,
 * so `mvn test` skips it; the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        AppRunner runner = new AppRunner();
        System.out.println("API stand-in: " + AppRunner.standIn().getBaseUrl());
        // Run time comes from -Dapp.runMillis and defaults to 4000 ms.
        Activity activity = runner.launch(Long.getLong("app.runMillis", 4000L));
        System.out.println("screen: " + activity.getClass().getName());

        View decor = activity.getWindow().getDecorView();
        for (String text : AppRunner.texts(decor)) {
            System.out.println("  " + text);
        }
        // The qualifiers set a 360x640 dp screen at xhdpi (2x), which is 720x1280 px. The bitmap
        // takes the decor's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode lets draw() produce real pixels.
        decor.draw(new Canvas(bitmap));
        // The directory comes from -Dscreenshot.dir and defaults to "target". mkdirs creates it
        // when absent.
        File out = new File(System.getProperty("screenshot.dir", "target"), "app-launch.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
