/* Stand-in for the game's native library libcocos2dcpp: no engine or game runs; each callback
   that the Java layer calls only writes its own name to android.util.Log. */
#include <jni.h>

static void logName(JNIEnv *env, const char *name) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"),
			(*env)->NewStringUTF(env, name));
}

JNIEXPORT void JNICALL Java_com_CCDialog_nativeOnOK(JNIEnv *env, jclass cls) {
	logName(env, "nativeOnOK");
}

JNIEXPORT void JNICALL Java_com_CCDialog_nativeOnCancel(JNIEnv *env, jclass cls) {
	logName(env, "nativeOnCancel");
}

JNIEXPORT void JNICALL Java_com_velvitec_sj_newSJ_eixtGameOK(JNIEnv *env, jclass cls) {
	logName(env, "eixtGameOK");
}

JNIEXPORT void JNICALL Java_com_velvitec_sj_newSJ_payComplate(JNIEnv *env, jclass cls) {
	logName(env, "payComplate");
}
