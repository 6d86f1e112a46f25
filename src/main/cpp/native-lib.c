/* native-lib: the keys, form field names and hashes the app's screens ask for. */
#include <jni.h>

static jstring text(JNIEnv *env, const char *value) {
    return (*env)->NewStringUTF(env, value);
}

/* BonusTask: the id key and hash sent with the task request */
JNIEXPORT jstring JNICALL Java_com_belvitec_hackng_activity_BonusTask_K(JNIEnv *env, jobject self) { return text(env, "bonus-key-7"); }
JNIEXPORT jstring JNICALL Java_com_belvitec_hackng_activity_BonusTask_hash(JNIEnv *env, jobject self) { return text(env, "3571"); }

/* LoginActivity: the login form's field names and the token hash */
JNIEXPORT jstring JNICALL Java_com_belvitec_hackng_activity_LoginActivity_hash(JNIEnv *env, jobject self) { return text(env, "4099"); }
JNIEXPORT jstring JNICALL Java_com_belvitec_hackng_activity_LoginActivity_SigninId(JNIEnv *env, jobject self) { return text(env, "mobile"); }
JNIEXPORT jstring JNICALL Java_com_belvitec_hackng_activity_LoginActivity_SigninPw(JNIEnv *env, jobject self) { return text(env, "password"); }
JNIEXPORT jstring JNICALL Java_com_belvitec_hackng_activity_LoginActivity_UsrImei(JNIEnv *env, jobject self) { return text(env, "imei"); }
JNIEXPORT jstring JNICALL Java_com_belvitec_hackng_activity_LoginActivity_Alter(JNIEnv *env, jobject self) { return text(env, "alter"); }

/* NewshackAct: the task submit form's field names and the precise hash */
JNIEXPORT jstring JNICALL Java_com_belvitec_hackng_activity_NewshackAct_hash(JNIEnv *env, jobject self) { return text(env, "2203"); }
JNIEXPORT jstring JNICALL Java_com_belvitec_hackng_activity_NewshackAct_Param1(JNIEnv *env, jobject self) { return text(env, "userkey"); }
JNIEXPORT jstring JNICALL Java_com_belvitec_hackng_activity_NewshackAct_Param3(JNIEnv *env, jobject self) { return text(env, "taskname"); }
JNIEXPORT jstring JNICALL Java_com_belvitec_hackng_activity_NewshackAct_Param4(JNIEnv *env, jobject self) { return text(env, "devicekey"); }
JNIEXPORT jstring JNICALL Java_com_belvitec_hackng_activity_NewshackAct_Param5(JNIEnv *env, jobject self) { return text(env, "package"); }
