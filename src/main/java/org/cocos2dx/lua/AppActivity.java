/*
 * Base of the launcher screen: on creation it publishes itself and its GL view in MyApplication
 * and registers the providers that NativeServiceInvokUtil dispatches cocos orders to. It also
 * offers a main-thread handler for failure toasts and a feedback dialog whose text is posted to
 * the addAccusation endpoint, with the server's answer or the failure shown as a toast.
 */
package org.cocos2dx.lua;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

import com.quaberio.http.Api.ApiUtils;
import com.quaberio.http.Api.DollCaptureHttpService;
import com.quaberio.http.observer.HttpRxObservable;
import com.quaberio.http.retrofit.HttpResponse;
import com.quaberio.neckpets.MyApplication;
import com.quaberio.neckpets.enums.NativeInvorkServiceEnum;
import com.quaberio.neckpets.provider.DataLoaderServiceProvider;
import com.quaberio.neckpets.provider.NativeNotificationProvider;
import com.quaberio.neckpets.provider.NativeServiceInvokUtil;
import com.quaberio.neckpets.util.Config;
import com.quaberio.neckpets.util.ToastUtils;
import com.zhixizg.zzwwj.R;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

import org.cocos2dx.lib.Cocos2dxActivity;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The cocos screen: registers the providers that answer cocos, and shows what the native side
 * tells the player.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Bound to the main looper so a message sent from any thread shows its toast on the UI thread;
     * only what == 1 is handled, and other codes are dropped.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ToastUtils.showToast(AppActivity.this, getString(R.string.room_open_failed));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.cocosActivity = this;
        // Read after super.onCreate, which sets up the GL view, so native code can post to cocos
        // through MyApplication.cocosSurfaceView.
        MyApplication.cocosSurfaceView = getGLSurfaceView();
        // Each provider is registered under its enum so doInvork can route orders of that name to
        // it.
        NativeServiceInvokUtil.registProvider(NativeInvorkServiceEnum.NATIVE_NOTIFICATION, new NativeNotificationProvider());
        NativeServiceInvokUtil.registProvider(NativeInvorkServiceEnum.LOAD_DATA_SERVICE, new DataLoaderServiceProvider());
    }

    /**
     * Lets the player type a problem report and sends it to the server.
     */
    public void showFeedback() {
        // Callers need not be on the UI thread, but the dialog must be built there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final EditText input = new EditText(AppActivity.this);
                input.setHint(R.string.feedback_hint);
                new AlertDialog.Builder(AppActivity.this)
                        .setTitle(R.string.feedback_title)
                        .setView(input)
                        .setPositiveButton(R.string.feedback_send, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The text is sent as typed, an empty report included; cancel just
                                // closes the dialog.
                                sendFeedback(input.getText().toString());
                            }
                        })
                        .setNegativeButton(R.string.feedback_cancel, null)
                        .show();
            }
        });
    }

    private void sendFeedback(String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userToken", Config.userToken);
        params.put("userId", Config.getUserId());
        params.put("content", content);
        // A fresh Retrofit is built per report, so whatever Config.serverIp holds at send time is
        // used, which the test relies on when it points it at a mock server.
        DollCaptureHttpService service = new Retrofit.Builder()
                .baseUrl(Config.serverIp)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DollCaptureHttpService.class);
        // Success and failure both arrive on the main thread, where the toasts can be shown.
        HttpRxObservable.getObservable(service.addAccusation(ApiUtils.getRequestBody(params)))
                .subscribe(new Consumer<HttpResponse>() {
                    @Override
                    public void accept(HttpResponse response) {
                        // A false success flag puts the server's resultDesc into the failure text,
                        // e.g. too many reports.
                        ToastUtils.showToast(AppActivity.this, response.isSuccess()
                                ? getString(R.string.feedback_sent)
                                : getString(R.string.feedback_failed, response.getResultDesc()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Transport and parse errors show their message, such as one starting with
                        // no connection.
                        ToastUtils.showToast(AppActivity.this, getString(R.string.feedback_failed, e.getMessage()));
                    }
                });
    }
}
