// Stand-in for the EaseMob chat SDK 2.x com.easemob.EMError: the error codes this stand-in reports
// and the ones the app compares with.
package com.easemob;

public final class EMError {
    public static final int UNABLE_CONNECT_TO_SERVER = -1001;
    public static final int INVALID_PASSWORD_USERNAME = -1005;
    public static final int INVALID_FILE = -1011;
    public static final int CONNECTION_CONFLICT = -1014;
    public static final int USER_REMOVED = -1023;
    public static final int NOT_LOGGED_IN = -1025;
}
