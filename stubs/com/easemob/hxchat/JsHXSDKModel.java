// Stand-in for the EaseMob demo UI library's com.easemob.hxchat.JsHXSDKModel: this app's chat
// model (see HXSDKModel).
package com.easemob.hxchat;

import android.content.Context;

import com.easemob.applib.model.HXSDKModel;

public class JsHXSDKModel extends HXSDKModel {
    public JsHXSDKModel(Context context) {
        super(context);
    }
}
