/*
 * Maps a failed request's throwable to a new Exception whose message starts with one of four
 * labels, keeping the original as its cause.
 */
package com.quaberio.http.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Turns a failed request into one exception whose message says what went wrong.
 */
public class ExceptionEngine {

    public static Exception handleException(Throwable e) {
        String what;
        if (e instanceof HttpException) {
            what = "HTTP error " + ((HttpException) e).code();
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException || e instanceof JSONException) {
            what = "unreadable response";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            what = "no connection";
        } else {
            what = "unknown error";
        }
        // Example: a 500 response gives "HTTP error 500: " plus the original message, which prints
        // as null when the throwable has none.
        return new Exception(what + ": " + e.getMessage(), e);
    }
}
