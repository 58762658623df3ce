/*
 * Drives the login screen. signIn builds it, fills the user number and password and clicks the
 * login button, and each test then watches whether the screen finishes, which screen it starts
 * next, and the shared progress dialog in pubClass.pg. Account xg01 leads to MainActivity with
 * employee id 101 and jd01 to SuperviseActivity, while a wrong password leaves login open and an
 * empty user number stops before any dialog appears.
 */
package com.welroto.lishui.zhinengguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.welroto.lishui.zhinengguanjia.activity.assist.MainActivity;
import com.welroto.lishui.zhinengguanjia.activity.supervise.SuperviseActivity;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

public class LoginTest extends AppTestBase {

    private loginMain signIn(String user, String password) {
        final loginMain login = Robolectric.buildActivity(loginMain.class).setup().get();
        ((EditText) login.findViewById(R.id.userNum)).setText(user);
        ((EditText) login.findViewById(R.id.pwd)).setText(password);
        // performClick runs the listener directly, but the sign-in result arrives later, so
        // callers wait on isFinishing or on the dialog closing.
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    @Test
    public void rightPasswordOpensTheRoleHomeAndClosesLogin() throws Exception {
        final loginMain login = signIn("xg01", "123456");
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        Intent next = nextScreen(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // EMP_ID is static in BaseApplication, so after this sign-in it holds 101 for the screens
        // that follow.
        assertEquals("101", BaseApplication.EMP_ID);
        // The dialog has to be hidden again after a successful sign-in.
        assertFalse(pubClass.pg.isShowing());

        final loginMain supervisor = signIn("jd01", "654321");
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return supervisor.isFinishing();
            }
        });
        assertEquals(SuperviseActivity.class.getName(), nextScreen(supervisor).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordKeepsLoginOpenWithTheDialogGone() throws Exception {
        final loginMain login = signIn("xg01", "wrong");
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A failed sign-in never finishes the screen, so the dialog closing is the only
                // thing to wait for.
                return !pubClass.pg.isShowing();
            }
        });
        assertFalse(login.isFinishing());
        assertNull(nextScreen(login));
    }

    @Test
    public void emptyUserNumberAsksForItAndTheLastOneIsPrefilled() {
        // Clearing pg first lets the null check below prove that the empty form never created a
        // dialog, which an earlier test could otherwise have left set.
        pubClass.pg = null;
        loginMain login = signIn("", "");
        assertEquals("请输入用户名和密码", toast());
        assertNull(pubClass.pg);

        // The user number is trimmed before it is kept, and a fresh login screen shows the last
        // one entered.
        signIn(" xg02 ", "x");
        ActivityController<loginMain> again = Robolectric.buildActivity(loginMain.class).setup();
        assertEquals("xg02", ((EditText) again.get().findViewById(R.id.userNum)).getText().toString());
        assertTrue(login.findViewById(R.id.loginBtn).isShown());
    }
}
