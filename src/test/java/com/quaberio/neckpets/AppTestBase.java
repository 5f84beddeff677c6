/*
 * Captures standard output before starting the app so each line printed for cocos can be searched
 * later. Orders go out through invoke and command, awaitCocos reads what reached cocos, and
 * waitFor drives the main looper; stdout and the SDK test hooks are reset after each test.
 */
package com.quaberio.neckpets;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.huawei.android.hms.agent.HMSAgent;
import com.quaberio.neckpets.activity.MainActivity;
import com.quaberio.neckpets.provider.NativeServiceInvokUtil;
import com.umeng.socialize.UMShareAPI;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.OrdersPlayer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

/**
 * Starts the app as the host does (a subclass carries @LazyApplication(ON) for that), and keeps
 * what reaches cocos: libcocos2dlua prints it as "cocos <- ORDER PARAMS".
 */
public abstract class AppTestBase {
    protected MainActivity activity;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream stdout;
    /**
     * Offset in the captured output past the last line awaitCocos consumed, so the same line is
     * never returned twice.
     */
    private int seen;

    @Before
    public void startApp() throws Exception {
        stdout = System.out;
        // Autoflush with UTF-8, so printed lines, Chinese text included, reach the buffer at once
        // and decode as written.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        activity = (MainActivity) OrdersPlayer.startApp();
    }

    @After
    public void restore() {
        // Resets the payment, account and share hooks so one test's setup does not leak into the
        // next.
        System.setOut(stdout);
        PayTask.setPaidForTest(false);
        HMSAgent.Pay.setPaidForTest(false);
        HMSAgent.Hwid.setAccountForTest(null);
        UMShareAPI.setUserForTest(null);
    }

    protected static String invoke(String order, String params) throws InterruptedException {
        String answer = NativeServiceInvokUtil.doInvork(order, params);
        // settle lets the work the order triggered finish before the caller asserts.
        OrdersPlayer.settle();
        return answer;
    }

    protected static void command(String nativeCmd, Object nativeParam) throws Exception {
        // Wraps the command as the NATIVE_NOTIFICATION params {"nativeCmd":..,"nativeParam":..}.
        invoke("NATIVE_NOTIFICATION", new JSONObject().put("nativeCmd", nativeCmd).put("nativeParam", nativeParam).toString());
    }

    /** The next "ORDER PARAMS" to reach cocos whose order starts with the prefix. */
    protected String awaitCocos(String prefix) {
        String[] found = new String[1];
        waitFor(() -> {
            String out = new String(printed.toByteArray(), StandardCharsets.UTF_8);
            int at = out.indexOf("cocos <- " + prefix, seen);
            if (at >= 0) {
                int end = out.indexOf('\n', at);
                // Skips the 9 characters of "cocos <- ", so a line "cocos <- PAY_SUCCESS x" yields
                // "PAY_SUCCESS x".
                found[0] = out.substring(at + 9, end);
                seen = end;
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static JSONObject params(String reached) throws Exception {
        // Everything after the first space is the params, e.g. "ORDER {"a":1}" gives {"a":1}.
        return new JSONObject(reached.substring(reached.indexOf(' ') + 1));
    }

    /** Runs the main looper until done, five seconds at most. */
    protected static void waitFor(BooleanSupplier done) {
        // 200 rounds with 25 ms sleeps cap the wait at about five seconds.
        for (int i = 0; i < 200; i++) {
            // Idling first runs the posted main-thread tasks, so the check sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
