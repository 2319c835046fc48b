/*
 * Screen that shows one help entry, taking the title and the HTML body from the TITLE and CONTENT
 * intent extras. The title goes into a TextView and the body is rendered in a WebView. initViews
 * must run before initEvents, because initEvents uses both views.
 */
package brameTra.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import brameTra.base.BaseActivity;

import net.kszhy.ztx.R;

public class HelpDetialActivity extends BaseActivity {

	private TextView titleView;
	private WebView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_detial_activity);
		initViews();
		initEvents();

	}

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.tv_help_title);
		contentView = (WebView) findViewById(R.id.web_help_content);


	}

	@Override
	protected void initEvents() {
		WebSettings webSettings = contentView.getSettings();
		// JavaScript is turned on before any content loads, so scripts in the help HTML can run.
		webSettings.setJavaScriptEnabled(true);

		Intent intent = getIntent();

		String title = intent.getStringExtra("TITLE");
		String content = intent.getStringExtra("CONTENT");

		titleView.setText(title);
		// The body is loaded as UTF-8 HTML with no base URL and no history URL.
		contentView.loadDataWithBaseURL(null, content, "text/html", "utf-8",
				null);

	}

}
