/*
 * Builds a title-less confirmation dialog from the switch_dialog layout, with caller-given message
 * and button texts, sized to 87% of the screen width. Both buttons share one click routine that
 * picks onConfirm or onCancel by view id and forwards it to the DialogButtonListener. setListener
 * must be called before a button is clicked, because the click routine calls the listener without
 * a check.
 */
package brameTra.enclosure.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.kszhy.ztx.R;

public final class ConfirmDialog extends Dialog {

	private Context context;

	private String content;

	private String confirmText;

	private String cancelText;

	private DialogButtonListener listener;

	public ConfirmDialog(Context context, String content, String confirmText,
			String cancelText) {
		super(context);
		this.context = context;
		this.content = content;
		this.confirmText = confirmText;
		this.cancelText = cancelText;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.switch_dialog, null);
		setContentView(view);

		TextView confirm = (TextView) view.findViewById(R.id.confirm);
		TextView cancel = (TextView) view.findViewById(R.id.cancel);
		TextView tvContent = (TextView) view.findViewById(R.id.content);
		tvContent.setText(content);
		confirm.setText(confirmText);
		cancel.setText(cancelText);
		confirm.setOnClickListener(new ButtonClickListener());
		cancel.setOnClickListener(new ButtonClickListener());

		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸,密度等信息
		// For example, a 1080-pixel-wide screen gives 1080 * 0.87 = 939.6, which is truncated to
		// 939.
		lp.width = (int) (d.widthPixels * 0.87); // 设置宽度
		window.setAttributes(lp);
	}

	public void setListener(DialogButtonListener l) {
		listener = l;
	}

	private final class ButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Ids other than confirm and cancel fall through and do nothing.
			switch (v.getId()) {
			case R.id.confirm:
				listener.onConfirm();
				break;
			case R.id.cancel:
				listener.onCancel();
				break;
			}
		}
	}

	public interface DialogButtonListener {

		public void onConfirm();

		public void onCancel();
	}
}
