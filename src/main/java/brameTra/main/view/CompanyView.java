package brameTra.main.view;

import brameTra.main.model.Company;
import brameTra.view.PopupCallback;

public interface CompanyView extends PopupCallback {

    void setCompany(Company company);
    Company getCompany();
    /**
     * Sets the parking address, coordinates and GPS range in one call.
     */
    void setCarParking(String address, double lat, double lng, int gpsRange);
    int getGpsRange();

}
