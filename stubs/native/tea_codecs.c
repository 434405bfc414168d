/*
 * Stand-in for the BJY player engine's native library libtea_codecs (an engine and a device, not
 * rebuilt), built for this machine so the JVM can load it. It decodes and draws nothing: a player
 * opens a local file or an http url, takes the duration and picture size from the MP4 header
 * (mvhd, tkhd), and then runs its position on the clock at the set rate, reporting to the Java
 * player through RecvMessage the messages it handles (player type, open success or failure,
 * ready to play, position, end). The transcoder copies the input to the output in steps,
 * reporting progress, completion, failure or cancel.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>
#include <netdb.h>
#include <sys/socket.h>

#define SLOTS 8
#define HEAD 65536

enum { MSG_BUF_PERCENT = 3, MSG_OPEN_SUCCESS = 4, MSG_OPEN_ERR = 5, MSG_CURRENT_POS = 6,
       MSG_WILL_PLAY = 7, MSG_PLAY_END = 13, MSG_CURRENT_PLAYER_TYPE = 15,
       MSG_OPEN_LOCAL_FAILED = 18, SOFTWARE_PLAYER = 8 };

typedef struct {
    jobject player;
    jmethodID recv;
    int duration, width, height;
    int playing;
    long base;            /* position (ms) when the clock was last set */
    long since;           /* clock time (ms) of that moment */
    float rate;
    int ticking;
    pthread_t ticker;
} Slot;

static JavaVM *vm;
static Slot slots[SLOTS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static volatile int cancelTranscode;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *javaVm, void *reserved) {
    vm = javaVm;
    return JNI_VERSION_1_6;
}

static long now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec * 1000L + ts.tv_nsec / 1000000L;
}

static long position(Slot *s) {
    long pos = s->base;
    if (s->playing) pos += (long) ((now_ms() - s->since) * s->rate);
    return pos < s->duration ? pos : s->duration;
}

static void post(JNIEnv *env, Slot *s, int type, int arg) {
    if (s->player) (*env)->CallVoidMethod(env, s->player, s->recv, type, arg, NULL);
}

static Slot *slot(int handle) {
    return handle >= 0 && handle < SLOTS ? &slots[handle] : &slots[0];
}

/* Big-endian integer of size bytes at p. */
static long be(const unsigned char *p, int size) {
    long v = 0;
    for (int i = 0; i < size; i++) v = (v << 8) | p[i];
    return v;
}

/* Reads duration and picture size from the boxes in data; 0 when there is no mvhd. */
static int parse_mp4(const unsigned char *d, long n, int *duration, int *width, int *height) {
    int found = 0;
    *width = *height = 0;
    for (long i = 4; i + 8 <= n; i++) {
        int v1 = d[i + 4] == 1;
        if (!found && !memcmp(d + i, "mvhd", 4)) {
            long at = i + 8 + (v1 ? 16 : 8);
            if (at + (v1 ? 12 : 8) > n) break;
            long scale = be(d + at, 4), dur = be(d + at + 4, v1 ? 8 : 4);
            if (scale > 0) { *duration = (int) (dur * 1000 / scale); found = 1; }
        } else if (*width == 0 && !memcmp(d + i, "tkhd", 4)) {
            long at = i + 8 + (v1 ? 32 : 20) + 16 + 36;
            if (at + 8 <= n) { *width = (int) (be(d + at, 4) >> 16); *height = (int) (be(d + at + 4, 4) >> 16); }
        }
    }
    return found;
}

/* Reads the start of a local file, or of an http url's body. -1: missing file, -2: network. */
static long read_head(const char *path, unsigned char *buf) {
    if (strncmp(path, "http://", 7) != 0) {
        FILE *f = fopen(strncmp(path, "file://", 7) ? path : path + 7, "rb");
        if (!f) return -1;
        long n = fread(buf, 1, HEAD, f);
        fclose(f);
        return n;
    }
    char host[256], port[8] = "80";
    const char *rest = path + 7, *slash = strchr(rest, '/');
    size_t hl = slash ? (size_t) (slash - rest) : strlen(rest);
    if (hl >= sizeof host) return -2;
    memcpy(host, rest, hl);
    host[hl] = 0;
    char *colon = strchr(host, ':');
    if (colon) { *colon = 0; snprintf(port, sizeof port, "%s", colon + 1); }
    struct addrinfo hints = {0}, *ai;
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(host, port, &hints, &ai)) return -2;
    int fd = socket(ai->ai_family, SOCK_STREAM, 0);
    if (fd < 0 || connect(fd, ai->ai_addr, ai->ai_addrlen)) { freeaddrinfo(ai); if (fd >= 0) close(fd); return -2; }
    freeaddrinfo(ai);
    char req[2048];
    int len = snprintf(req, sizeof req, "GET %s HTTP/1.0\r\nHost: %s\r\n\r\n", slash ? slash : "/", host);
    if (write(fd, req, len) != len) { close(fd); return -2; }
    long n = 0, r;
    while (n < HEAD && (r = read(fd, buf + n, HEAD - n)) > 0) n += r;
    close(fd);
    if (n < 12 || strncmp((char *) buf + 9, "200", 3)) return -2;
    unsigned char *body = (unsigned char *) strstr((char *) buf, "\r\n\r\n");
    if (!body) return -2;
    body += 4;
    n -= body - buf;
    memmove(buf, body, n);
    return n;
}

static void *tick(void *arg) {
    Slot *s = arg;
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    for (;;) {
        usleep(250 * 1000);
        pthread_mutex_lock(&lock);
        if (!s->ticking) { pthread_mutex_unlock(&lock); break; }
        int end = 0;
        if (s->playing) {
            long pos = position(s);
            post(env, s, MSG_CURRENT_POS, (int) pos);
            if (pos >= s->duration) {
                s->base = s->duration;
                s->playing = 0;
                end = 1;
            }
        }
        if (end) post(env, s, MSG_PLAY_END, 0);
        pthread_mutex_unlock(&lock);
    }
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

static void stop_ticker(Slot *s) {
    pthread_mutex_lock(&lock);
    int running = s->ticking;
    s->ticking = 0;
    s->playing = 0;
    pthread_mutex_unlock(&lock);
    if (running) pthread_join(s->ticker, NULL);
}

static void set_clock(Slot *s, long pos, int playing) {
    s->base = pos;
    s->since = now_ms();
    s->playing = playing;
}

#define PLAYER(ret, name) JNIEXPORT ret JNICALL Java_com_baijiayun_player_BJYInternalMediaPlayer_##name

PLAYER(void, setContext)(JNIEnv *env, jclass c, jobject context) {}
PLAYER(jstring, getSOBuildVersion)(JNIEnv *env, jclass c) { return (*env)->NewStringUTF(env, "stand-in"); }
PLAYER(jstring, getPlayerVersionInfo)(JNIEnv *env, jclass c, jint h) { return (*env)->NewStringUTF(env, "stand-in"); }
PLAYER(void, enableShowLog)(JNIEnv *env, jclass c, jint v) {}
PLAYER(void, setAppLibPath)(JNIEnv *env, jclass c, jint h, jstring p) {}
PLAYER(void, setAppFilePath)(JNIEnv *env, jclass c, jint h, jstring p) {}
PLAYER(void, SetxxKey)(JNIEnv *env, jclass c, jint h, jstring k) {}
PLAYER(jint, setCacheSpace)(JNIEnv *env, jclass c, jint h, jint size, jint time, jstring dir) { return 0; }
PLAYER(jint, setP2PFlag)(JNIEnv *env, jclass c, jint h, jint type) { return 0; }
PLAYER(void, SelectPlayerType)(JNIEnv *env, jclass c, jint h, jint type) {}
PLAYER(jint, SetHttpKeyValue)(JNIEnv *env, jclass c, jint h, jint n, jstring key1, jstring key2, jstring key3) { return 0; }
PLAYER(jint, SetHttpUserAgent)(JNIEnv *env, jclass c, jint h, jstring ua) { return 0; }
PLAYER(void, SetSurfaceView)(JNIEnv *env, jclass c, jint h, jobject surface, jint gl, jobject render) {}
PLAYER(void, SurfaceViewReady)(JNIEnv *env, jclass c, jint h) {}
PLAYER(void, SurfaceCreated)(JNIEnv *env, jclass c, jint h) {}
PLAYER(void, SurfaceDestoryed)(JNIEnv *env, jclass c, jint h) {}
PLAYER(void, SurfaceChangeEnd)(JNIEnv *env, jclass c, jint h) {}
PLAYER(void, WillExitClient)(JNIEnv *env, jclass c) {}
PLAYER(void, setVolume)(JNIEnv *env, jclass c, jint h, jint volume) {}
PLAYER(jint, GetDownloadSpeed)(JNIEnv *env, jclass c, jint h) { return 0; }

PLAYER(jboolean, MoviePlayerCreate)(JNIEnv *env, jclass c, jint h, jobject player, jint api, jstring model, jint screenWidth, jint screenHeight) {
    Slot *s = slot(h);
    stop_ticker(s);
    if (s->player) (*env)->DeleteGlobalRef(env, s->player);
    memset(s, 0, sizeof *s);
    s->player = (*env)->NewGlobalRef(env, player);
    s->recv = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, player), "RecvMessage", "(IILjava/lang/Object;)V");
    s->rate = 1;
    return JNI_TRUE;
}

PLAYER(jboolean, MoviePlayerRelease)(JNIEnv *env, jclass c, jint h) {
    Slot *s = slot(h);
    stop_ticker(s);
    if (s->player) (*env)->DeleteGlobalRef(env, s->player);
    s->player = NULL;
    return JNI_TRUE;
}

/* Opens item.path from item.startPos; the result arrives as messages. */
PLAYER(jboolean, OpenMovie)(JNIEnv *env, jclass c, jint h, jobject item) {
    Slot *s = slot(h);
    jclass type = (*env)->GetObjectClass(env, item);
    jstring jpath = (*env)->GetObjectField(env, item, (*env)->GetFieldID(env, type, "path", "Ljava/lang/String;"));
    jint start = (*env)->GetIntField(env, item, (*env)->GetFieldID(env, type, "startPos", "I"));
    const char *path = (*env)->GetStringUTFChars(env, jpath, NULL);
    unsigned char *buf = malloc(HEAD + 1);
    long n = read_head(path, buf);
    buf[n > 0 ? n : 0] = 0;
    (*env)->ReleaseStringUTFChars(env, jpath, path);
    int ok = n > 0 && parse_mp4(buf, n, &s->duration, &s->width, &s->height);
    free(buf);
    if (!ok) {
        post(env, s, n == -2 ? MSG_OPEN_ERR : MSG_OPEN_LOCAL_FAILED, 0);
        return JNI_FALSE;
    }
    set_clock(s, start, 0);
    post(env, s, MSG_CURRENT_PLAYER_TYPE, SOFTWARE_PLAYER);
    post(env, s, MSG_BUF_PERCENT, 100);
    post(env, s, MSG_OPEN_SUCCESS, 0);
    return JNI_TRUE;
}

PLAYER(jboolean, StartMovie)(JNIEnv *env, jclass c, jint h) {
    post(env, slot(h), MSG_WILL_PLAY, 0);
    return JNI_TRUE;
}

PLAYER(jboolean, PlayMovie)(JNIEnv *env, jclass c, jint h) {
    Slot *s = slot(h);
    pthread_mutex_lock(&lock);
    set_clock(s, s->base, 1);
    int start = !s->ticking;
    s->ticking = 1;
    if (start) pthread_create(&s->ticker, NULL, tick, s);
    pthread_mutex_unlock(&lock);
    return JNI_TRUE;
}

PLAYER(jboolean, PauseMovie)(JNIEnv *env, jclass c, jint h) {
    Slot *s = slot(h);
    pthread_mutex_lock(&lock);
    set_clock(s, position(s), 0);
    pthread_mutex_unlock(&lock);
    return JNI_TRUE;
}

/* Moves to msec and is ready to play from there again. */
PLAYER(jint, SeekMovie)(JNIEnv *env, jclass c, jint h, jint msec) {
    Slot *s = slot(h);
    pthread_mutex_lock(&lock);
    set_clock(s, msec, 0);
    pthread_mutex_unlock(&lock);
    post(env, s, MSG_WILL_PLAY, 0);
    return 0;
}

PLAYER(jboolean, StopMovie)(JNIEnv *env, jclass c, jint h) {
    stop_ticker(slot(h));
    return JNI_TRUE;
}

PLAYER(jboolean, ReleaseMovie)(JNIEnv *env, jclass c, jint h) {
    Slot *s = slot(h);
    stop_ticker(s);
    s->duration = s->width = s->height = 0;
    set_clock(s, 0, 0);
    return JNI_TRUE;
}

PLAYER(jint, SetPlaybackRate)(JNIEnv *env, jclass c, jint h, jfloat rate) {
    Slot *s = slot(h);
    pthread_mutex_lock(&lock);
    set_clock(s, position(s), s->playing);
    s->rate = rate;
    pthread_mutex_unlock(&lock);
    return 0;
}

PLAYER(jint, GetMovieDuration)(JNIEnv *env, jclass c, jint h) { return slot(h)->duration; }
PLAYER(jint, GetMovieWidth)(JNIEnv *env, jclass c, jint h) { return slot(h)->width; }
PLAYER(jint, GetMovieHeight)(JNIEnv *env, jclass c, jint h) { return slot(h)->height; }

#define TRANSCODER(ret, name) JNIEXPORT ret JNICALL Java_com_baijiayun_transcoder_BJYMediaSoftTranscoder_##name

TRANSCODER(void, native_1setBitRateTranscode)(JNIEnv *env, jclass c, jlong rate) {}
TRANSCODER(void, native_1setCropTranscode)(JNIEnv *env, jclass c, jlong w, jlong h) {}
TRANSCODER(void, native_1setScaleTranscode)(JNIEnv *env, jclass c, jlong w, jlong h) {}
TRANSCODER(void, native_1cancelTranscode)(JNIEnv *env, jclass c) { cancelTranscode = 1; }

/* Copies in to out in tenths, calling back on this thread. */
TRANSCODER(void, native_1startTranscode)(JNIEnv *env, jclass c, jstring jin, jstring jout) {
    const char *in = (*env)->GetStringUTFChars(env, jin, NULL);
    const char *out = (*env)->GetStringUTFChars(env, jout, NULL);
    FILE *src = fopen(in, "rb");
    FILE *dst = src ? fopen(out, "wb") : NULL;
    (*env)->ReleaseStringUTFChars(env, jin, in);
    (*env)->ReleaseStringUTFChars(env, jout, out);
    cancelTranscode = 0;
    if (!dst) {
        if (src) fclose(src);
        (*env)->CallStaticVoidMethod(env, c, (*env)->GetStaticMethodID(env, c, "onTranscodeFailed", "(I)V"), -1);
        return;
    }
    fseek(src, 0, SEEK_END);
    long size = ftell(src), done = 0;
    fseek(src, 0, SEEK_SET);
    long step = size / 10 + 1;
    char *buf = malloc(step);
    jmethodID progress = (*env)->GetStaticMethodID(env, c, "onTranscodeProgress", "(D)V");
    size_t n;
    while (!cancelTranscode && (n = fread(buf, 1, step, src)) > 0) {
        fwrite(buf, 1, n, dst);
        done += n;
        (*env)->CallStaticVoidMethod(env, c, progress, (double) done / size);
    }
    free(buf);
    fclose(src);
    fclose(dst);
    (*env)->CallStaticVoidMethod(env, c, (*env)->GetStaticMethodID(env, c,
            cancelTranscode ? "onTranscodeCanceled" : "onTranscodeCompleted", "()V"));
}
