/*
 * Stand-in for cocos2d-x's native libcocos2dlua (the engine and its Lua screens are not served).
 * The two calls that the Java side makes into cocos print one line, "cocos <- ORDER PARAMS",
 * through the JVM's System.out, so a run shows what reached cocos in order with its other output.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jstring reach_cocos(JNIEnv *env, jstring order, jstring params) {
    const char *o = order ? (*env)->GetStringUTFChars(env, order, NULL) : NULL;
    const char *p = params ? (*env)->GetStringUTFChars(env, params, NULL) : NULL;
    size_t size = (o ? strlen(o) : 4) + (p ? strlen(p) : 4) + 16;
    char *line = malloc(size);
    snprintf(line, size, "cocos <- %s %s", o ? o : "null", p ? p : "null");
    if (o) (*env)->ReleaseStringUTFChars(env, order, o);
    if (p) (*env)->ReleaseStringUTFChars(env, params, p);

    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, system,
            (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
    free(line);
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_quaberio_neckpets_provider_NativeServiceInvokUtil_doInvorkNative(
        JNIEnv *env, jclass cls, jstring order, jstring params) {
    return reach_cocos(env, order, params);
}

JNIEXPORT jstring JNICALL Java_com_quaberio_neckpets_provider_NativeServiceInvokUtil_postNotification(
        JNIEnv *env, jclass cls, jstring order, jstring params) {
    return reach_cocos(env, order, params);
}
