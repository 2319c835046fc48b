// Stand-in for the EaseMob chat SDK 2.x callback com.easemob.EMCallBack (members the app calls).
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
