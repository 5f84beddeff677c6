/*
 * Exercises the HTTP layer against a MockWebServer: requests built from the service interfaces and
 * HttpRxObservable, failures turned into labelled exceptions, calls ended with a page's lifecycle,
 * tag-based cancelling, and the feedback dialog's round trip. Responses are served in the order
 * they are enqueued. Results are delivered on the main looper, so the helpers drive it through
 * waitFor instead of blocking.
 */
package com.quaberio.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.gson.Gson;
import com.quaberio.http.Api.ApiUtils;
import com.quaberio.http.Api.DollCaptureHttpService;
import com.quaberio.http.Api.UserApi;
import com.quaberio.http.Api.UserScoreApi;
import com.quaberio.http.exception.ExceptionEngine;
import com.quaberio.http.observer.HttpRxObservable;
import com.quaberio.http.retrofit.HttpResponse;
import com.quaberio.http.retrofit.RxActionManagerImpl;
import com.quaberio.model.ScoreDetailModel;
import com.quaberio.model.UserBindingModel;
import com.quaberio.neckpets.AppTestBase;
import com.quaberio.neckpets.util.Config;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HttpLayerTest extends AppTestBase {
    /**
     * JUnit makes a new instance per test, so each test has its own server and request queue.
     */
    private final MockWebServer server = new MockWebServer();
    private Retrofit retrofit;

    @Before
    public void startServer() throws Exception {
        server.start();
        // Uses the same converter and call adapter as the app, so the interfaces return
        // Observables of parsed responses.
        retrofit = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** What reached the subscriber on the main thread: the response or the error. */
    private static Object await(Observable<?> observable) {
        // Value and error go to the same slot, so whichever arrives first is returned; a stream
        // that completes empty leaves it null and times out.
        AtomicReference<Object> reached = new AtomicReference<>();
        observable.subscribe(reached::set, reached::set);
        waitFor(() -> reached.get() != null);
        return reached.get();
    }

    private static String failure(Observable<HttpResponse> call) {
        // The cast assumes the call failed; a successful response would throw ClassCastException
        // here.
        return ((Throwable) await(HttpRxObservable.getObservable(call))).getMessage();
    }

    @Test
    public void servicesAnswerThroughTheObservable() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"resultCode\":\"0\",\"data\":{\"userId\":12,\"userToken\":\"t12\"}}"));
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":{\"scoreDetails\":[{}],\"userDollActions\":[{},{}]}}"));
        // A map argument becomes query parameters, as the recorded path shows.
        HttpResponse login = (HttpResponse) await(HttpRxObservable.getObservable(
                retrofit.create(UserApi.class).login(Collections.<String, Object>singletonMap("userName", "amy"))));
        assertEquals("/user/login?userName=amy", server.takeRequest().getPath());
        assertTrue(login.isSuccess());
        // data stays a raw JsonElement until it is parsed into the model the caller picks.
        assertEquals(12, new Gson().fromJson(login.getData(), UserBindingModel.class).getUserId());

        HashMap<String, String> params = new HashMap<>();
        params.put("machineId", "3");
        HttpResponse game = (HttpResponse) await(HttpRxObservable.getObservable(
                retrofit.create(DollCaptureHttpService.class).startGame(ApiUtils.getRequestBody(params))));
        RecordedRequest request = server.takeRequest();
        assertEquals("/startGame.json", request.getPath());
        assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"));
        assertEquals("requestData={\"machineId\":\"3\"}", request.getBody().readUtf8());
        assertEquals(2, new Gson().fromJson(game.getData(), ScoreDetailModel.class).getUserDollActions().size());
    }

    @Test
    public void failuresArriveAsOneExceptionSayingWhatWentWrong() throws Exception {
        UserScoreApi api = retrofit.create(UserScoreApi.class);
        // Each enqueued response answers one call: a 500 status gives HTTP error 500, and a body
        // that cannot be parsed gives unreadable response.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertTrue(failure(api.queryUserScore("t")).startsWith("HTTP error 500"));
        server.enqueue(new MockResponse().setBody("not json"));
        assertTrue(failure(api.queryUserScore("t")).startsWith("unreadable response"));
        // With the server gone the connection is refused, which maps to no connection.
        server.shutdown();
        assertTrue(failure(api.queryUserScore("t")).startsWith("no connection"));
        // Any other throwable falls to unknown error.
        assertTrue(ExceptionEngine.handleException(new IllegalStateException("x")).getMessage().startsWith("unknown error"));
    }

    @Test
    public void aCallBoundToAPageEndsWithIt() throws Exception {
        // The half-second delay keeps the call pending when DESTROY arrives.
        server.enqueue(new MockResponse().setBody("{\"success\":true}").setBodyDelay(500, TimeUnit.MILLISECONDS));
        // BehaviorSubject replays the latest event to each subscriber, starting at RESUME.
        BehaviorSubject<ActivityEvent> events = BehaviorSubject.createDefault(ActivityEvent.RESUME);
        // A minimal page whose lifecycle is the subject, binding to DESTROY by default.
        LifecycleProvider<ActivityEvent> page = new LifecycleProvider<ActivityEvent>() {
            public Observable<ActivityEvent> lifecycle() {
                return events;
            }

            public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
                return RxLifecycle.bindUntilEvent(events, event);
            }

            public <T> LifecycleTransformer<T> bindToLifecycle() {
                return bindUntilEvent(ActivityEvent.DESTROY);
            }
        };
        TestObserver<Object> observer = new TestObserver<>();
        HttpRxObservable.getObservable(retrofit.create(UserScoreApi.class).queryUserScore("t"), page, ActivityEvent.DESTROY)
                .subscribe(observer);
        // DESTROY ends the bound stream before the response lands, so it completes without a value
        // instead of erroring.
        events.onNext(ActivityEvent.DESTROY);
        waitFor(observer::isTerminated);
        observer.assertNoValues().assertComplete();
    }

    @Test
    public void requestsAreCancelledByTag() {
        RxActionManagerImpl manager = RxActionManagerImpl.getInstance();
        // never() emits nothing, so only cancel can dispose this subscription.
        Disposable request = Observable.never().subscribe();
        manager.add("login", request);
        assertFalse(manager.isDisposed("login"));
        // Cancelling by tag disposes the stored subscription, and isDisposed then reports it for
        // that tag.
        manager.cancel("login");
        assertTrue(request.isDisposed());
        assertTrue(manager.isDisposed("login"));
    }

    @Test
    public void problemReportGoesToTheServerAndThePlayerHearsHowItWent() throws Exception {
        // Aims the feedback request at the mock server; sendFeedback reads this at send time.
        Config.serverIp = server.url("/").toString();
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"resultDesc\":\"too many reports\"}"));
        // The first round is answered with success, the second with a failure whose resultDesc is
        // appended to the toast.
        for (String told : new String[] {"反馈已发送", "反馈发送失败：too many reports"}) {
            // REPORT_QUESTION opens the feedback dialog, as the latest alert dialog shows.
            command("REPORT_QUESTION", new JSONObject());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText("claw is stuck");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The toast appears only once the response is handled on the main looper.
            waitFor(() -> told.equals(ShadowToast.getTextOfLatestToast()));
        }
        // takeRequest returns requests in arrival order, so this is the first report.
        RecordedRequest report = server.takeRequest();
        assertEquals("/addAccusation.json", report.getPath());
        assertTrue(report.getBody().readUtf8().contains("\"content\":\"claw is stuck\""));
    }
}
