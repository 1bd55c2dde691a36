/* Stand-in for libcocos2dcpp, the cocos2d-x engine with the game's C++ (not rebuilt here):
 * each native method of PayService writes what the game was told to Android's log, tag "cocos2dcpp". */
#include <jni.h>
#include <stdio.h>

static void logGame(JNIEnv *env, const char *what, jint value) {
	char line[64];
	snprintf(line, sizeof line, "%s %d", what, (int) value);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_elvario_taijiman_service_PayService_nativePaySuccess(JNIEnv *env, jclass cls, jint payID) {
	logGame(env, "paySuccess", payID);
}

JNIEXPORT void JNICALL Java_com_elvario_taijiman_service_PayService_nativePayFail(JNIEnv *env, jclass cls, jint payID) {
	logGame(env, "payFail", payID);
}

JNIEXPORT void JNICALL Java_com_elvario_taijiman_service_PayService_nativeMusicAbout(JNIEnv *env, jclass cls, jint on) {
	logGame(env, "music", on);
}
