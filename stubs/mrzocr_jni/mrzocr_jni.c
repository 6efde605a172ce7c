/*
 * Stand-in for the MRZ OCR engine's native library (mrzocr_jni), a device engine that cannot be
 * had. It backs the natives of net.wellenix.components.mrzocr.DocumentReader: an instance is a
 * plain handle, no licence key is ever accepted (nativeSetupKey throws DocumentReaderException
 * for every key), and no image is read without one. The build compiles it with the machine's C
 * compiler into target/native/libmrzocr_jni.so.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

static void refuse(JNIEnv *env, const char *message) {
    jclass type = (*env)->FindClass(env, "net/wellenix/components/mrzocr/DocumentReaderException");
    if (type != NULL) {
        (*env)->ThrowNew(env, type, message);
    }
}

JNIEXPORT jlong JNICALL Java_net_wellenix_components_mrzocr_DocumentReader_createNativeInstance(
        JNIEnv *env, jobject self, jstring modelName) {
    int *instance = malloc(sizeof(int));
    if (instance == NULL) {
        refuse(env, "Out of memory.");
        return 0;
    }
    *instance = 0; /* no licence */
    return (jlong) (intptr_t) instance;
}

JNIEXPORT void JNICALL Java_net_wellenix_components_mrzocr_DocumentReader_destroyNativeInstance(
        JNIEnv *env, jobject self, jlong handle) {
    free((void *) (intptr_t) handle);
}

JNIEXPORT void JNICALL Java_net_wellenix_components_mrzocr_DocumentReader_nativeSetupKey(
        JNIEnv *env, jobject self, jlong handle, jbyteArray key) {
    refuse(env, "Invalid license key.");
}

JNIEXPORT jobject JNICALL Java_net_wellenix_components_mrzocr_DocumentReader_nativeProcessImage(
        JNIEnv *env, jobject self, jlong handle, jbyteArray image, jint imageLength, jint width,
        jint height, jobject format, jfloat left, jfloat top, jfloat right, jfloat bottom) {
    refuse(env, "No valid license key.");
    return NULL;
}

JNIEXPORT jint JNICALL Java_net_wellenix_components_mrzocr_DocumentReader_nativeGetMajorVersion(JNIEnv *env, jclass type) {
    return 0;
}

JNIEXPORT jint JNICALL Java_net_wellenix_components_mrzocr_DocumentReader_nativeGetMinorVersion(JNIEnv *env, jclass type) {
    return 0;
}

JNIEXPORT jint JNICALL Java_net_wellenix_components_mrzocr_DocumentReader_nativeGetBuildVersion(JNIEnv *env, jclass type) {
    return 0;
}
