/*
 * Wraps Retrofit observables in one shared chain: log each response, optionally tie it to an
 * Activity or Fragment lifecycle, translate errors through ExceptionEngine, then request on the io
 * scheduler and deliver on the Android main thread. Each lifecycle overload falls back to the
 * plain chain when the provider is null.
 */
package com.quaberio.http.observer;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.quaberio.http.function.HttpResultFunction;
import com.quaberio.http.function.ServerResultFunction;
import com.quaberio.http.retrofit.HttpResponse;
import com.quaberio.neckpets.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HttpRxObservable {
	private static final String TAG= HttpRxObservable.class.getSimpleName();
	public static Observable getObservable(Observable<HttpResponse> observable) {
	    // subscribeOn sets where the upstream request is subscribed whatever its position, while
	    // observeOn moves only downstream emissions, so callbacks land on the main thread.
	    return observable
				.map(new ServerResultFunction())
				.onErrorResumeNext(new HttpResultFunction())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public static Observable getObservable(Observable<HttpResponse> observable, LifecycleProvider lifecycleProvider) {
		// bindToLifecycle completes the stream at the event paired with the one current at
		// subscription, for example a subscription made in onStart stops at onStop.
		return lifecycleProvider != null ?
				observable
						.map(new ServerResultFunction())
						.compose(lifecycleProvider.bindToLifecycle())
						.onErrorResumeNext(new HttpResultFunction())
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
				: getObservable(observable);
	}

	/**
	 * @param lifecycleEvent 当前页面的生命周期
	 */
	public static Observable getObservable(Observable<HttpResponse> observable, LifecycleProvider<ActivityEvent> lifecycleProvider,
										   ActivityEvent lifecycleEvent) {
		// Completes the stream at the given ActivityEvent, such as DESTROY, whatever event was
		// current when subscribing.
		return lifecycleProvider != null ?
				observable
						.map(new ServerResultFunction())
						.compose(lifecycleProvider.bindUntilEvent(lifecycleEvent))
						.onErrorResumeNext(new HttpResultFunction())
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
				: getObservable(observable);

	}

	/**
	 * @param lifecycleEvent 当前页面的生命周期
	 */
	public static Observable getObservable(Observable<HttpResponse> observable, LifecycleProvider<FragmentEvent> lifecycleProvider,
                                           FragmentEvent lifecycleEvent) {
		// Same as the Activity overload, keyed to a FragmentEvent.
		return lifecycleProvider != null ?
				observable
						.map(new ServerResultFunction())
						.compose(lifecycleProvider.bindUntilEvent(lifecycleEvent))
						.onErrorResumeNext(new HttpResultFunction())
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
				: getObservable(observable);
	}

	/**
	 * log http request data
	 */
	private static void showLog(Map<String,Object> map){
		// A null or empty map logs the bare prefix and then falls through, so the next line logs
		// again with "null" or "{}" appended.
		if(map == null || map.size() == 0){
			LogUtils.d(TAG, "[http request]:");
		}
		LogUtils.d(TAG,  "[http request]:"+new Gson().toJson(map));
	}
}
