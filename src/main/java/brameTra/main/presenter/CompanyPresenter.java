/*
 * Drives the company screen. It saves a company as an add or an update, loads the company details,
 * and loads or updates the parking place. Every request except loadParking shows a loading message
 * that its callback hides. After either outcome of an update, ParkingUpdateCallback calls
 * loadParking again.
 */
package brameTra.main.presenter;

import brameTra.api.ApiRequests;
import brameTra.api.ApiRequest;
import brameTra.base.BaseDataLoader;
import brameTra.main.model.Company;
import brameTra.main.view.CompanyView;

public final class CompanyPresenter extends BaseDataLoader<Company> {
  CompanyView view;

  public CompanyPresenter(CompanyView view) {
    this.view = view;
  }

  public final void save() {
    // An id of 0 takes the add path. Any other id, e.g. 7, goes with the company data to
    // updateCompany.
    if (view.getCompanyId() == 0) {
      ApiRequest request = ApiRequests.addCompany(view.getCompany());
      view.showLoading("正在新增...");
      loadRaw(request, new CompanyAddCallback(this));
    } else {
      ApiRequest request = ApiRequests.updateCompany(view.getCompanyId(), view.getCompany());
      view.showLoading("正在更新...");
      loadRaw(request, new CompanyUpdateCallback(this));
    }
  }

  public final void loadParking() {
    // No loading message is shown for this request, and ParkingLoadCallback's onError is empty, so
    // a failed load changes nothing in the view.
    loadObject(ApiRequests.getCompanyInfo(), new ParkingLoadCallback(this));
  }

  public final void updateParking(double lat, double lng, int range) {
    ApiRequest request = ApiRequests.updateParkingAddress(lat, lng, range);
    view.showLoading("正在更新停车场地址...");
    loadRaw(request, new ParkingUpdateCallback(this));
  }

  public final void loadCompany() {
    ApiRequest request = ApiRequests.getCompanyDetail(view.getCompanyId());
    view.showLoading("正在查询...");
    loadObject(request, new CompanyLoadCallback(this));
  }
}
