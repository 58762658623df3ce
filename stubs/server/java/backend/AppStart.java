// Starts the app the way its users meet it, with Robolectric as its host: the backend stand-in runs at the
// JVM's http proxy port, loginMain is launched and what its screen shows is printed. With -Dapp.user and
// -Dapp.pwd it also signs in and prints the screen that follows. Run: see README.md.
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.loginMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(Integer.parseInt(System.getProperty("http.proxyPort")));
        try {
            Activity login = Robolectric.buildActivity(loginMain.class).setup().get();
            print(login);
            String user = System.getProperty("app.user");
            if (user == null) {
                return;
            }
            ((EditText) login.findViewById(R.id.userNum)).setText(user);
            ((EditText) login.findViewById(R.id.pwd)).setText(System.getProperty("app.pwd", ""));
            login.findViewById(R.id.loginBtn).performClick();
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(100);
                shadowOf(Looper.getMainLooper()).idle();
                if (login.isFinishing()) {
                    do {
                        next = shadowOf(login).getNextStartedActivity();
                    } while (next != null && next.getComponent() == null);
                }
            }
            if (next == null) {
                System.out.println("Still on the sign-in screen.");
                return;
            }
            Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            for (int i = 0; i < 30; i++) {
                ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            print(home);
        } finally {
            backend.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  " + view.getClass().getSimpleName() + ": (" + text.getHint() + ")");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
