/*
 * Concrete BaseActivity whose initViews and initEvents do nothing, so it can be used or extended
 * without implementing them.
 */
package brameTra.base;

import android.os.Bundle;

public class BaseReActivity extends brameTra.base.BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {

    }
}
