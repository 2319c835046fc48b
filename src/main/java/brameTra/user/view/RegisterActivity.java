/*
 * First registration step: it takes a mobile number and, if it is not blank after trimming, opens
 * RegisterSubmitActivity with it under the "mobile" key.
 */
package brameTra.user.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import brameTra.base.BaseActivity;

import net.kszhy.ztx.R;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private Button nextButton;
    private EditText mobileEdit;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
        initEvents();
	}

	@Override
	protected void initViews() {
		mobileEdit = (EditText) findViewById(R.id.et_mobile);
		nextButton = (Button) findViewById(R.id.btn_next);
	}

	@Override
	protected void initEvents() {
		nextButton.setOnClickListener(this);
	}

    /**
     * 关闭当前视图
     * 
     * @param view
     */
	@Override
    public void back(View view) {
        finish();
    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_next:
	        String mobile = mobileEdit.getText().toString().trim();
	        if (TextUtils.isEmpty(mobile)) {
	            showShortToast("手机号码不能为空！");
	            mobileEdit.requestFocus();
	            break;
	        }
	        Bundle bundle = new Bundle();
	        bundle.putString("mobile", mobile);
	        // RegisterSubmitActivity reads the number from its Intent under the same "mobile" key
	        // and sends the SMS code as soon as it opens; the result is handed to the
	        // RegisterResultCallback given here.
	        startActForResult(RegisterSubmitActivity.class, bundle, new RegisterResultCallback(this));
			break;
		default:
			break;
		}
		
	}
}
