// Stand-in for the ZXing barcode scanner screen. There is no camera here: the code the scanner
// would read is typed into its one field, and "确定" hands that text back to the caller through
// BaseApp.notifyActivityResult (the app's way of returning a result), then closes.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import brameTra.base.BaseApp;

public class CaptureActivity extends Activity implements View.OnClickListener {
    EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        codeInput = new EditText(this);
        codeInput.setId(android.R.id.edit);
        codeInput.setHint("条码内容");
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("确定");
        done.setOnClickListener(this);
        root.addView(codeInput);
        root.addView(done);
        setContentView(root);
    }

    @Override
    public void onClick(View v) {
        BaseApp.notifyActivityResult(codeInput.getText().toString());
        finish();
    }
}
