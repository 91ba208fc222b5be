/*
 * Runs under Robolectric: checks the launcher intent targets MainActivity, starts it, then checks
 * its bridge loaded the app URL and that index.html exists under the server base path.
 */
package fr.mk.app;

import android.content.pm.PackageInfo;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensPage() throws Exception {
        var webView = new PackageInfo();
        webView.packageName = webView.versionName = "99";
        // Registers a WebView package before the activity is built.
        ShadowWebView.setCurrentWebViewPackage(webView);
        var launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("fr.mk.app");
        Assert.assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        var bridge = Robolectric.buildActivity(MainActivity.class, launch).setup().get().getBridge();
        Assert.assertEquals(bridge.getAppUrl(), Shadows.shadowOf(bridge.getWebView()).getLastLoadedUrl());
        // Fails the test by throwing if the asset is missing.
        bridge.getContext().getAssets().open(bridge.getServerBasePath() + "/index.html").close();
    }
}
