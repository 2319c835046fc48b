// Stand-in for the gviewer video client library: it only keeps the directory server it is given
// between Initialize and UnInitialize; VideoView reads it to name where its stream comes from.
package com.gviewer;

public final class NetClient {
    static String dirServer;
    static int dirPort;

    public static void Initialize() {
        dirServer = null;
    }

    public static void SetDirSvr(String host, String backupHost, int port, int flags) {
        dirServer = host;
        dirPort = port;
    }

    public static void UnInitialize() {
        dirServer = null;
    }
}
