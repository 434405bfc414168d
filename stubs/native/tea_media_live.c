/*
 * Stand-in for the capture-and-record part of the native engine libtea_codecs (teamedialive: the
 * camera, microphone, encoders and muxer; a device, not rebuilt), built into the same library.
 * While started, the camera gives a still picture (a light square on grey, I420) and the
 * microphone silence (16-bit stereo), at the set frame rate; the "encoder" hands them on as they
 * are to the live info's DataCallBack. A recording (live_record .. live_save) and the muxer
 * (mux_init .. live_stop) write each sample as: type ('V' or 'A'), pts (8 bytes, big-endian, ms),
 * size (4 bytes, big-endian), data.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define SAMPLE_RATE 44100

static JavaVM *media_vm;
static jobject callback;
static jmethodID on_video, on_audio;
static int width, height, fps;
static volatile int capturing;
static pthread_t capturer;
static pthread_mutex_t files = PTHREAD_MUTEX_INITIALIZER;
static FILE *record_file, *mux_file;

static void write_sample(FILE **f, char type, const void *data, int size, long long pts) {
    unsigned char head[13];
    head[0] = (unsigned char) type;
    for (int i = 0; i < 8; i++) head[1 + i] = (unsigned char) (pts >> (56 - 8 * i));
    for (int i = 0; i < 4; i++) head[9 + i] = (unsigned char) (size >> (24 - 8 * i));
    pthread_mutex_lock(&files);
    if (*f) {
        fwrite(head, 1, sizeof head, *f);
        fwrite(data, 1, size, *f);
    }
    pthread_mutex_unlock(&files);
}

static void close_file(FILE **f) {
    pthread_mutex_lock(&files);
    if (*f) fclose(*f);
    *f = NULL;
    pthread_mutex_unlock(&files);
}

static void deliver(JNIEnv *env, jmethodID method, const void *data, int size, long long pts) {
    jbyteArray array = (*env)->NewByteArray(env, size);
    (*env)->SetByteArrayRegion(env, array, 0, size, data);
    (*env)->CallVoidMethod(env, callback, method, array, (jlong) size, (jlong) pts);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    (*env)->DeleteLocalRef(env, array);
}

static void *capture(void *unused) {
    JNIEnv *env;
    (*media_vm)->AttachCurrentThread(media_vm, (void **) &env, NULL);
    int luma = width * height, frame = luma * 3 / 2, pcm = SAMPLE_RATE / fps * 4;
    unsigned char *picture = malloc(frame), *silence = calloc(pcm, 1);
    for (int y = 0; y < height; y++)
        for (int x = 0; x < width; x++)
            picture[y * width + x] = (x > width / 4 && x < width * 3 / 4 && y > height / 4 && y < height * 3 / 4) ? 235 : 96;
    memset(picture + luma, 128, frame - luma);
    for (long long pts = 0; capturing; pts += 1000 / fps) {
        deliver(env, on_video, picture, frame, pts);
        write_sample(&record_file, 'V', picture, frame, pts);
        deliver(env, on_audio, silence, pcm, pts);
        write_sample(&record_file, 'A', silence, pcm, pts);
        usleep(1000000 / fps);
    }
    free(picture);
    free(silence);
    (*media_vm)->DetachCurrentThread(media_vm);
    return NULL;
}

#define LIVE(ret, name) JNIEXPORT ret JNICALL Java_com_baijiayun_teamedialive_TeaMediaLive_##name

LIVE(jlong, live_1init)(JNIEnv *env, jobject thiz, jobject info) {
    jclass type = (*env)->GetObjectClass(env, info);
    width = (*env)->GetIntField(env, info, (*env)->GetFieldID(env, type, "videoWidth", "I"));
    height = (*env)->GetIntField(env, info, (*env)->GetFieldID(env, type, "videoHeight", "I"));
    fps = (*env)->GetIntField(env, info, (*env)->GetFieldID(env, type, "frameRate", "I"));
    jobject cb = (*env)->CallObjectMethod(env, info, (*env)->GetMethodID(env, type,
            "getCallback", "()Lcom/baijiayun/teamedialive/TeaMediaLiveInfo$DataCallBack;"));
    if (width <= 0 || height <= 0 || fps <= 0 || cb == NULL) return -1;
    (*env)->GetJavaVM(env, &media_vm);
    callback = (*env)->NewGlobalRef(env, cb);
    jclass cbType = (*env)->GetObjectClass(env, cb);
    on_video = (*env)->GetMethodID(env, cbType, "EncodedVideoDataCallBack", "([BJJ)V");
    on_audio = (*env)->GetMethodID(env, cbType, "EncodedAudioDataCallBack", "([BJJ)V");
    return 0;
}

LIVE(jlong, live_1start)(JNIEnv *env, jobject thiz) {
    if (callback == NULL || capturing) return -1;
    capturing = 1;
    return pthread_create(&capturer, NULL, capture, NULL) == 0 ? 0 : -1;
}

LIVE(void, live_1stop)(JNIEnv *env, jobject thiz) {
    if (capturing) {
        capturing = 0;
        pthread_join(capturer, NULL);
    }
    close_file(&mux_file);
}

LIVE(void, live_1uninit)(JNIEnv *env, jobject thiz) {
    if (callback) (*env)->DeleteGlobalRef(env, callback);
    callback = NULL;
}

LIVE(jint, live_1record)(JNIEnv *env, jobject thiz, jstring path) {
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    close_file(&record_file);
    pthread_mutex_lock(&files);
    record_file = fopen(name, "wb");
    pthread_mutex_unlock(&files);
    (*env)->ReleaseStringUTFChars(env, path, name);
    return record_file ? 0 : -1;
}

LIVE(jint, live_1save)(JNIEnv *env, jobject thiz) {
    if (record_file == NULL) return -1;
    close_file(&record_file);
    return 0;
}

LIVE(void, live_1detach_1publish_1thread)(JNIEnv *env, jobject thiz) {}

#define MUXER(ret, name) JNIEXPORT ret JNICALL Java_com_baijiayun_teamedialive_TeaMediaMuxer_##name

MUXER(jint, mux_1init)(JNIEnv *env, jclass c, jstring path, jlong ref, jlong context, jlong rate, jlong channels, jlong profile) {
    if (path == NULL) return -1;
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    close_file(&mux_file);
    pthread_mutex_lock(&files);
    mux_file = fopen(name, "wb");
    pthread_mutex_unlock(&files);
    (*env)->ReleaseStringUTFChars(env, path, name);
    return mux_file ? 0 : -1;
}

static void mux(JNIEnv *env, char type, jbyteArray data, jlong size, jlong pts) {
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    write_sample(&mux_file, type, bytes, (int) size, pts);
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
}

MUXER(void, mux_1add_1acc_1audio)(JNIEnv *env, jclass c, jbyteArray data, jlong size) {
    mux(env, 'A', data, size, 0);
}

MUXER(void, mux_1add_1h264_1video)(JNIEnv *env, jclass c, jbyteArray data, jlong size, jlong pts) {
    mux(env, 'V', data, size, pts);
}

MUXER(void, mux_1close)(JNIEnv *env, jclass c) {
    close_file(&mux_file);
}
