/*
 * Base for the Robolectric tests. It starts a BackendServer once per sandbox and makes it the
 * JVM's http proxy, so the app's HTTP requests reach it. It resets the server's data before every
 * test. Helpers let tests sign in, run the main looper until asynchronous replies land, cut the
 * network or delay replies for a block of steps, look up launcher entries, click, read the next
 * started activity and read the latest toast. Tests call startBackend implicitly through @Before,
 * so the proxy always points at the current sandbox's server when a test body runs.
 */
package com.welroto.lishui.zhinengguanjia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.squareup.okhttp.ConnectionPool;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseApplication;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Runs the backend stand-in, makes it the JVM's http proxy and resets its data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static within the sandbox's class loader, so every test class in one sandbox reuses one
     * server.
     */
    private static BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system choose a free port, read back through port().
        if (backend == null) {
            // Each Robolectric sandbox (one a graphics mode) has a backend of its own, at a free port.
            backend = BackendServer.start(0);
        }
        // System properties are JVM-wide while each sandbox has its own server, so the port is
        // written again before every test.
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        // Returns the server's data to its starting state, so earlier tests' changes do not leak.
        backend.reset();
    }

    /** Signs in as loginMain does after a successful reply. */
    protected static void signedInAs(String empId) {
        // Both fields are set because different parts of the app read the employee id from
        // different places.
        pubClass.userId = empId;
        BaseApplication.EMP_ID = empId;
    }

    /** Runs the main looper until the condition holds; replies from the stand-in arrive on it. */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        // A 10 s limit turns a reply that never comes into a failing assertion instead of a hung
        // test.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs everything already queued on the main looper, including callbacks posted from
            // OkHttp threads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 10 s");
            }
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(100);
        }
    }

    /** Runs the steps with the http proxy at a closed port, so every request fails; the stand-in keeps running. */
    protected static void whileUnreachable(Callable<?> steps) throws Exception {
        String port = System.getProperty("http.proxyPort");
        // Drops pooled connections to the server; otherwise a kept-alive connection would be
        // reused and the request would not fail.
        ConnectionPool.getDefault().evictAll();
        // Nothing listens on port 1, so every new connection through the proxy is refused.
        System.setProperty("http.proxyPort", "1");
        try {
            steps.call();
        } finally {
            // Restores the real port even when the steps throw, so later tests reach the server
            // again.
            System.setProperty("http.proxyPort", port);
        }
    }

    /** Runs the steps while the stand-in holds its replies (it answers under its own lock), so they come after. */
    protected static <T> T whileRepliesHeld(Callable<T> steps) throws Exception {
        // Holding the server's own lock blocks its replies until the steps return, so the steps
        // always run before any reply arrives.
        synchronized (backend) {
            return steps.call();
        }
    }

    /** The launcher's entries of the app, as the package manager resolves them. */
    protected static List<ResolveInfo> launcherEntries() {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities.
        return app.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
    }

    /** The intent the launcher starts the screen with, from its entry. */
    protected static Intent launcherIntent(Class<? extends Activity> screen) {
        for (ResolveInfo entry : launcherEntries()) {
            if (entry.activityInfo.name.equals(screen.getName())) {
                // A fresh intent with the resolved package and class, as a launcher would build
                // it.
                return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            }
        }
        throw new AssertionError("no launcher entry for " + screen.getName());
    }

    protected static void click(View view) {
        view.performClick();
        // ButterKnife's debouncing listener takes the next click only after the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started, passing over loginMain's permission request. */
    protected static Intent nextScreen(Activity activity) {
        Intent intent;
        // Intents without a component, such as the permission request, are skipped; null means no
        // further screen was started.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
