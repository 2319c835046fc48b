// Stand-in for the EaseMob chat SDK 2.x callback com.easemob.EMValueCallBack.
package com.easemob;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String message);
}
