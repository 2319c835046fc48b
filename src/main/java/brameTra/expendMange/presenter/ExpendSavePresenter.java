/*
 * Validates an expense-log form and sends it to the server.
 */
package brameTra.expendMange.presenter;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.expendMange.view.ExpendRecordView;
import brameTra.rptManger.model.ExpendLog;

public final class ExpendSavePresenter extends BaseDataLoader<ExpendLog> {

	ExpendRecordView view;

	public ExpendSavePresenter(ExpendRecordView view) {
		this.view = view;
	}

	public final void save() {
		// The checks run in order and stop at the first failure, showing its prompt without
		// sending a request: no car, then a type of 0, then money of zero or less.
		if (view.getCarId() == 0) {
			view.showError("请选择车牌号");
		} else if (view.getExpendType() == 0) {
			view.showError("请选择类型");
		} else if (view.getMoney() <= 0) {
			view.showError("请输入金额");
		} else {
			ApiRequest req = ApiRequests.addExpendLog(view.getCarId(),
					view.getExpendType(), view.getMoney(), view.getDate(),
					view.getRemark());
			view.showMessage("正在保存...");
			loadRaw(req, new ExpendSaveCallback(this));
		}
	}
}
