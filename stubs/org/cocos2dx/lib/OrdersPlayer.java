// The start, with a stand-in for cocos's Lua screens: under Robolectric (the host that stands in
// for an Android device) it creates the app, launches its launcher activity, then plays an orders
// file as cocos would, one order a line (the order, a tab, its params), each through
// NativeServiceInvokUtil.doInvork. It prints each answer and what the player is then shown.
package org.cocos2dx.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.quaberio.neckpets.MyApplication;
import com.quaberio.neckpets.provider.NativeServiceInvokUtil;
import com.quaberio.neckpets.util.Config;
import com.zhixizg.zzwwj.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrdersPlayer {

    public static void main(String[] args) {
        System.setProperty("orders", args[0]);
        Result result = new JUnitCore().run(OrdersPlayer.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        Application app = (Application) startApp().getApplicationContext();
        Toast toast = null;
        Dialog dialog = null;
        boolean heard = false;
        int alarms = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("orders")))) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] order = line.split("\t", 2);
            System.out.println("cocos -> " + line);
            String answer = NativeServiceInvokUtil.doInvork(order[0], order.length > 1 ? order[1] : "");
            settle();
            System.out.println("answer: " + answer);
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("shown: toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
            }
            if (MyApplication.roomFragment != null && MyApplication.roomFragment.mMediaPlayer.isPlaying() != heard) {
                heard = !heard;
                System.out.println("heard: room music " + (heard ? "playing" : "paused"));
            }
            if (ShadowDialog.getLatestDialog() != dialog) {
                dialog = ShadowDialog.getLatestDialog();
                System.out.println("shown: dialog \"" + shadowOf(dialog).getTitle() + "\"");
            }
            int scheduled = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size();
            if (scheduled != alarms) {
                alarms = scheduled;
                System.out.println("alarms set: " + alarms);
            }
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                launch(started);
                settle();
            }
        }
    }

    /**
     * Creates the app as a device would start its process (with a real pid, and the room music
     * known to the host's media player), then launches its launcher activity.
     * A test class that calls this is annotated like this one.
     */
    public static Activity startApp() throws ClassNotFoundException {
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.room_music),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        System.out.println("app started: " + Config.appName + ", version " + Config.clientVersion + ", channel " + Config.appChannel);
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("shown: " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets the main looper, the GL thread and short-lived workers finish what an order started. */
    public static void settle() throws InterruptedException {
        for (int round = 0; round < 3; round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch drained = new CountDownLatch(1);
            MyApplication.cocosSurfaceView.queueEvent(drained::countDown);
            drained.await(5, TimeUnit.SECONDS);
        }
    }
}
