/*
 * Holds one car's record: plate, alias, mileage, due dates, owner, driver, gpsId, deviceId,
 * document image paths and last position. CarActivity copies only a few text fields from its form
 * into it and shows the *Full image paths. Being Serializable lets CarListActivity put a Car into
 * an Intent extra.
 */
package brameTra.carManger.model;

import java.io.Serializable;

/**
 * 车辆信息 model
 */
public class Car implements Serializable {

    public int id;
    public String carNum;
    public String carAlias;
    public int cycleMil;
    public int mil;
    public String inspectDueDate;
    public String insuranceDueDate;
    public String carOwner;
    public int qty;
    public String userName;
    public String status;

    public int gpsId;
    public int userId;

    public String deviceId;
    public String vehicleLicenseImage;
    public String vehicleLicenseImageBack;
    public String vehicleInsuranceImage;
    public String commInsuranceImage;
    public String vehicleLicenseViceImage;
    public String vehicleLicenseViceImageBack;
    public String oc_image;
    public String vehicleLicenseFullImage;
    public String vehicleLicenseImageBackFull;
    public String vehicleLicenseViceImageFull;
    public String vehicleLicenseViceImageBackFull;
    public String ocImageFull;
    public String commInsuranceImageFull;
    public String vehicleInsuranceImageFull;
    public double lat;//最后位置纬度
    public double lng;//   经度
}
