/*
 * Stand-in for the measuring board's native driver library ("native-lib"), which switches the
 * board's hardware (1 = measuring head, 3 = beeper) on and off. There is no such hardware here,
 * so each call is only written to stderr as one line, and reported as done.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jboolean JNICALL
Java_com_alvara_hcgjl_utils_Util_1Native_openHardDevJni(JNIEnv *env, jclass clazz, jint nType, jint nValue)
{
    (void) env;
    (void) clazz;
    fprintf(stderr, "native-lib stand-in: openHardDevJni(type=%d, value=%d)\n", (int) nType, (int) nValue);
    fflush(stderr);
    return JNI_TRUE;
}
