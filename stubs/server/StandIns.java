package server;

/**
 * Stands for the app's servers as a whole: start() starts every stand-in on this machine and
 * points the app at them; stop() stops them and takes the settings back.
 * <p>
 * HTTP: the JVM's standard proxy settings http.proxyHost/http.proxyPort name ApiServer, so every
 * request the app's OkHttp clients make to the hosts and the IP address the code names arrives
 * there (App.isEnabled() is true once http.proxyHost is set, and the clients then use the JVM's
 * proxy instead of forcing a direct connection). Call start() before the Application is created
 * (a test's @BeforeClass), since App.onCreate builds the clients.
 * <p>
 * The other servers (MpcStandIn behind the native MPC client, AuthCenterStandIn for the identity
 * uploads, WebSocketStandIns) listen on 127.0.0.1 at the ports the code names; their host names
 * reach them through the JVM options -Djdk.net.hosts.file=stubs/server/hosts (read at the first
 * name lookup, so it can't be set here) and, for wss, -Djavax.net.ssl.trustStore=stubs/server/standin.p12
 * -Djavax.net.ssl.trustStorePassword=standin -Drobolectric.conscryptMode=OFF (Robolectric's Conscrypt
 * provider breaks the JDK's TLS). They read their files relative to the project root.
 */
public class StandIns {

    public static synchronized void start() {
        ApiServer.start();
        MpcStandIn.start();
        AuthCenterStandIn.start();
        WebSocketStandIns.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(ApiServer.port()));
    }

    public static synchronized void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        ApiServer.stop();
        MpcStandIn.stop();
        AuthCenterStandIn.stop();
        WebSocketStandIns.stop();
    }
}
