/*
 * Stand-in for the native MPC client libraries mpcv6 (com.cyderia.mpc.MpClnt) and mpcv6lite
 * (com.cyderia.mpc.MpClntLite, built from this file with -DMPCV6LITE), which are not served.
 * Like the real client it is a thin client of an MPC server: Connect(server) opens a TCP
 * connection to the server the app names ("host" or "host:port"; empty means mpc.example:6601),
 * and each call sends one line, a JSON array of the function name and its arguments, and returns
 * the server's one-line reply (a JSON result, a name, or a number for the int functions). Host
 * names are looked up through java.net.InetAddress, so the JVM's name settings apply. mpcv6lite
 * holds only the location and site lookups and connects to the default server on first use.
 * The server stand-in is server.MpcStandIn.
 */
#include <jni.h>
#include <netdb.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <unistd.h>

#define DEFAULT_HOST "mpc.example"
#define DEFAULT_PORT "6601"

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int sock = -1;
/* why the last call got no reply: MpClnt.ecNeedConnect or MpClnt.ecCommFail */
static int failure;

typedef struct {
    char *p;
    size_t len, cap;
} buf_t;

static void put(buf_t *b, const char *s, size_t n) {
    if (b->len + n + 1 > b->cap) {
        b->cap = (b->len + n + 1) * 2;
        b->p = realloc(b->p, b->cap);
    }
    memcpy(b->p + b->len, s, n);
    b->len += n;
    b->p[b->len] = 0;
}

static void putf(buf_t *b, const char *fmt, ...) {
    char tmp[64];
    va_list ap;
    va_start(ap, fmt);
    int n = vsnprintf(tmp, sizeof tmp, fmt, ap);
    va_end(ap);
    put(b, tmp, n);
}

/* A Java string as a JSON string with every non-ASCII char as \uXXXX, so the line is ASCII. */
static void put_string(JNIEnv *env, buf_t *b, jstring s) {
    if (s == NULL) {
        put(b, "null", 4);
        return;
    }
    jsize n = (*env)->GetStringLength(env, s);
    const jchar *c = (*env)->GetStringChars(env, s, NULL);
    put(b, "\"", 1);
    for (jsize i = 0; i < n; i++) {
        char ch = (char) c[i];
        if (c[i] == '"' || c[i] == '\\') {
            put(b, "\\", 1);
            put(b, &ch, 1);
        } else if (c[i] >= 0x20 && c[i] < 0x7f) {
            put(b, &ch, 1);
        } else {
            putf(b, "\\u%04x", c[i]);
        }
    }
    put(b, "\"", 1);
    (*env)->ReleaseStringChars(env, s, c);
}

static void put_ints(JNIEnv *env, buf_t *b, jintArray a) {
    if (a == NULL) {
        put(b, "null", 4);
        return;
    }
    jsize n = (*env)->GetArrayLength(env, a);
    jint *v = (*env)->GetIntArrayElements(env, a, NULL);
    put(b, "[", 1);
    for (jsize i = 0; i < n; i++) {
        putf(b, i ? ",%d" : "%d", v[i]);
    }
    put(b, "]", 1);
    (*env)->ReleaseIntArrayElements(env, a, v, JNI_ABORT);
}

/* Opens a connection to "host[:port]", or -1. */
static int open_server(JNIEnv *env, const char *address) {
    char host[256], ip[64];
    const char *port = DEFAULT_PORT;
    snprintf(host, sizeof host, "%s", *address ? address : DEFAULT_HOST);
    char *colon = strchr(host, ':');
    if (colon != NULL && strchr(colon + 1, ':') == NULL) {
        *colon = 0;
        port = colon + 1;
    }
    jclass cls = (*env)->FindClass(env, "java/net/InetAddress");
    jmethodID byName = (*env)->GetStaticMethodID(env, cls, "getByName", "(Ljava/lang/String;)Ljava/net/InetAddress;");
    jobject inet = (*env)->CallStaticObjectMethod(env, cls, byName, (*env)->NewStringUTF(env, host));
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return -1;
    }
    jmethodID hostAddress = (*env)->GetMethodID(env, cls, "getHostAddress", "()Ljava/lang/String;");
    jstring text = (*env)->CallObjectMethod(env, inet, hostAddress);
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    snprintf(ip, sizeof ip, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, text, chars);

    struct addrinfo hints = {0}, *ai;
    hints.ai_socktype = SOCK_STREAM;
    hints.ai_flags = AI_NUMERICHOST | AI_NUMERICSERV;
    if (getaddrinfo(ip, port, &hints, &ai) != 0) {
        return -1;
    }
    int fd = socket(ai->ai_family, SOCK_STREAM, 0);
    struct timeval timeout = {15, 0};
    if (fd >= 0) {
        setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &timeout, sizeof timeout);
        setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &timeout, sizeof timeout);
        if (connect(fd, ai->ai_addr, ai->ai_addrlen) != 0) {
            close(fd);
            fd = -1;
        }
    }
    freeaddrinfo(ai);
    return fd;
}

/* Sends the line and returns the reply line (malloc'd), or NULL after closing the connection. */
static char *exchange(buf_t *line) {
    buf_t reply = {0};
    char chunk[4096];
    size_t sent = 0;
    while (sent < line->len) {
        ssize_t n = send(sock, line->p + sent, line->len - sent, MSG_NOSIGNAL);
        if (n <= 0) goto fail;
        sent += n;
    }
    while (reply.len == 0 || reply.p[reply.len - 1] != '\n') {
        ssize_t n = recv(sock, chunk, sizeof chunk, 0);
        if (n <= 0) goto fail;
        put(&reply, chunk, n);
    }
    reply.p[reply.len - 1] = 0;
    return reply.p;
fail:
    free(reply.p);
    close(sock);
    sock = -1;
    failure = -14;
    return NULL;
}

/*
 * Sends [name, args...] and returns the reply (malloc'd) or NULL. Argument types in fmt:
 * s String, i int, l long, d double or float, a int[].
 */
static char *call(JNIEnv *env, const char *name, const char *fmt, ...) {
    buf_t line = {0};
    putf(&line, "[\"%s\"", name);
    va_list ap;
    va_start(ap, fmt);
    for (const char *f = fmt; *f; f++) {
        put(&line, ",", 1);
        switch (*f) {
            case 's': put_string(env, &line, va_arg(ap, jstring)); break;
            case 'i': putf(&line, "%d", va_arg(ap, jint)); break;
            case 'l': putf(&line, "%lld", (long long) va_arg(ap, jlong)); break;
            case 'd': putf(&line, "%.17g", va_arg(ap, double)); break;
            case 'a': put_ints(env, &line, va_arg(ap, jintArray)); break;
        }
    }
    va_end(ap);
    put(&line, "]\n", 2);

    pthread_mutex_lock(&lock);
#ifdef MPCV6LITE
    if (sock < 0) sock = open_server(env, "");
#endif
    char *reply = NULL;
    if (sock < 0) {
        failure = -11;
    } else {
        reply = exchange(&line);
    }
    pthread_mutex_unlock(&lock);
    free(line.p);
    return reply;
}

/* The reply as a Java string (decoded as UTF-8), or fallback when there is none. */
static jstring text(JNIEnv *env, char *reply, const char *fallback) {
    if (reply == NULL) return (*env)->NewStringUTF(env, fallback);
    jsize n = (jsize) strlen(reply);
    jbyteArray bytes = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, bytes, 0, n, (jbyte *) reply);
    free(reply);
    jclass cls = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "([BLjava/lang/String;)V");
    return (*env)->NewObject(env, cls, init, bytes, (*env)->NewStringUTF(env, "UTF-8"));
}

static jstring error(JNIEnv *env, int code) {
    char json[128];
    snprintf(json, sizeof json, "{\"success\":0,\"errcode\":%d,\"errmsg\":\"%s\"}", code,
             code == -13 ? "创建连接时出错" : code == -11 ? "需要创建连接" : "通讯时出错");
    return (*env)->NewStringUTF(env, json);
}

/* The reply, or the error result that says why there is none. */
static jstring result(JNIEnv *env, char *reply) {
    return reply == NULL ? error(env, failure) : text(env, reply, "");
}

#ifdef MPCV6LITE

static jint number(char *reply) {
    jint n = reply == NULL ? 0 : atoi(reply);
    free(reply);
    return n;
}

JNIEXPORT jint JNICALL Java_com_cyderia_mpc_MpClntLite_LocNameToId(JNIEnv *env, jclass c, jstring name) {
    return number(call(env, "LocNameToId", "s", name));
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClntLite_LocIdToName2(JNIEnv *env, jclass c, jint loc, jint format) {
    return text(env, call(env, "LocIdToName2", "ii", loc, format), "");
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClntLite_GetLoc(JNIEnv *env, jclass c, jint loc) {
    return result(env, call(env, "GetLoc", "i", loc));
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClntLite_GetNear(JNIEnv *env, jclass c, jint loc, jint dist) {
    return text(env, call(env, "GetNear", "ii", loc, dist), "[]");
}

JNIEXPORT jint JNICALL Java_com_cyderia_mpc_MpClntLite_SiteNameToId(JNIEnv *env, jclass c, jstring name) {
    return number(call(env, "SiteNameToId", "s", name));
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClntLite_SiteIdToName(JNIEnv *env, jclass c, jint site) {
    return text(env, call(env, "SiteIdToName", "i", site), "");
}

#else

/* the server last named by Connect */
static char server[256];

/* (Re)opens the connection to the server last named by Connect. */
static jstring connect_server(JNIEnv *env) {
    pthread_mutex_lock(&lock);
    if (sock >= 0) close(sock);
    sock = open_server(env, server);
    int ok = sock >= 0;
    pthread_mutex_unlock(&lock);
    return ok ? (*env)->NewStringUTF(env, "{\"success\":1}") : error(env, -13);
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClnt_Init2(JNIEnv *env, jclass c, jobject context, jstring did, jint home) {
    return (*env)->NewStringUTF(env, "{\"success\":1}");
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClnt_Connect(JNIEnv *env, jclass c, jstring code) {
    const char *chars = (*env)->GetStringUTFChars(env, code, NULL);
    pthread_mutex_lock(&lock);
    snprintf(server, sizeof server, "%s", chars);
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, code, chars);
    return connect_server(env);
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClnt_ConnectPart(JNIEnv *env, jclass c) {
    return connect_server(env);
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClnt_UsrDevLogin(JNIEnv *env, jclass c, jstring sKey, jstring sReg,
        jint tout, jdouble lati, jdouble longi, jint mcn, jint mnc) {
    return result(env, call(env, "UsrDevLogin", "ssiddii", sKey, sReg, tout, lati, longi, mcn, mnc));
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClnt_Tick(JNIEnv *env, jclass c) {
    return result(env, call(env, "Tick", ""));
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClnt_UsrSetPos(JNIEnv *env, jclass c, jint meth, jint mcn, jint mnc,
        jdouble longi, jdouble lati, jint lac, jint cid) {
    return result(env, call(env, "UsrSetPos", "iiiddii", meth, mcn, mnc, longi, lati, lac, cid));
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClnt_GetUsrInfo(JNIEnv *env, jclass c, jstring usr) {
    return result(env, call(env, "GetUsrInfo", "s", usr));
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClnt_JniUsrMsgNew(JNIEnv *env, jclass c, jint lev, jint msgid, jint kind,
        jstring msg, jstring to, jint alarm, jint flag) {
    return result(env, call(env, "JniUsrMsgNew", "iiissii", lev, msgid, kind, msg, to, alarm, flag));
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClnt_JniUsrMsgChg(JNIEnv *env, jclass c, jlong ids, jint msgid, jint mixKind) {
    return result(env, call(env, "JniUsrMsgChg", "lii", ids, msgid, mixKind));
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClnt_MsgGetExInfo(JNIEnv *env, jclass c, jlong ids, jstring network) {
    return result(env, call(env, "MsgGetExInfo", "ls", ids, network));
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClnt_MsgGetView(JNIEnv *env, jclass c, jstring network, jlong ids) {
    return result(env, call(env, "MsgGetView", "sl", network, ids));
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClnt_MsgCrossFilte(JNIEnv *env, jclass c, jstring network, jint type,
        jint mcn, jintArray kinds, jintArray cats, jstring linkman) {
    return result(env, call(env, "MsgCrossFilte", "siiaas", network, type, mcn, kinds, cats, linkman));
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClnt_JniIdStSeek(JNIEnv *env, jclass c, jstring network, jint sKind,
        jint mcn, jint mnc, jdouble longi, jdouble lati, jint len, jstring search, jfloat size, jfloat w,
        jint orderBy, jint orderKind) {
    return result(env, call(env, "JniIdStSeek", "siiiddisddii", network, sKind, mcn, mnc, longi, lati, len, search,
                            (double) size, (double) w, orderBy, orderKind));
}

JNIEXPORT jstring JNICALL Java_com_cyderia_mpc_MpClnt_JniIdStGet(JNIEnv *env, jclass c, jstring key, jint isFree) {
    return result(env, call(env, "JniIdStGet", "si", key, isFree));
}

#endif
