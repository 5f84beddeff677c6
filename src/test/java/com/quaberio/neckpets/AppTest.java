/*
 * Starts the app through AppTestBase and checks the launcher wiring and the answers doInvork gives
 * cocos for native orders, unknown orders, bad params and data requests.
 */
package com.quaberio.neckpets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.quaberio.neckpets.util.Config;
import com.zhixizg.zzwwj.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppTest extends AppTestBase {

    @Test
    public void appStartsWithTheLauncherOverCocos() {
        // Config is filled in during startup with the app name, version and channel.
        assertEquals("抓娃娃机", Config.appName);
        assertEquals("1", Config.clientVersion);
        assertEquals("official", Config.appChannel);
        // MainActivity extends AppActivity, so the one launcher instance is stored as both the
        // main and the cocos activity.
        assertSame(activity, MyApplication.mainActivity);
        assertSame(activity, MyApplication.cocosActivity);
        assertSame(activity.getGLSurfaceView(), MyApplication.cocosSurfaceView);
        // The login cover stays shown until hideMainLogin is called.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginCover).getVisibility());
    }

    @Test
    public void ordersGoToTheirProvidersAndOthersFail() throws Exception {
        // The notification provider answers an empty string, an unknown order the text null, null
        // params a failure envelope, and the version order a success envelope holding
        // clientVersion.
        assertEquals("", invoke("NATIVE_NOTIFICATION", "{}"));
        assertEquals("null", invoke("NO_SUCH_ORDER", "{}"));
        assertEquals("{\"data\":null,\"msg\":\"服务调用异常\",\"success\":false}", invoke("NATIVE_NOTIFICATION", null));
        assertEquals("{\"data\":{\"nowVersionNum\":\"1\"},\"msg\":\"Success!\",\"success\":true}", invoke("LOAD_LOCAL_VERSION", "{}"));
    }

    @Test
    public void loadDataAnswersTheRequestedKeys() throws Exception {
        // Each requested key's value names the item wanted; userBinding is left out of the answer,
        // leaving three keys.
        JSONObject data = new JSONObject(invoke("LOAD_DATA_SERVICE",
                "{\"host\":\"host\",\"clientVersion\":\"clientVersion\",\"platform\":\"platform\",\"userBinding\":\"userBinding\"}"));
        assertEquals(Config.serverIp, data.getString("host"));
        assertEquals("1", data.getString("clientVersion"));
        assertEquals("Android", data.getString("platform"));
        assertEquals(3, data.length());
    }

    @Test
    public void loadDataWithoutKeysAnswersTheDefaultSet() throws Exception {
        // Empty and unreadable params both fall back to the default set, which has env but no
        // userBinding.
        for (String params : new String[] {"{}", "not json"}) {
            JSONObject data = new JSONObject(invoke("LOAD_DATA_SERVICE", params));
            assertEquals(Config.serverIp, data.getString("host"));
            assertEquals("android", data.getString("env"));
            assertEquals("Android", data.getString("platform"));
            assertFalse(data.has("userBinding"));
        }
    }
}
