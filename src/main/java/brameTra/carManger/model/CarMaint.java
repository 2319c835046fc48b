/*
 * One car's maintenance record. CarMaintActivity fills its form from it and writes the edited
 * mileage and date fields back into it.
 */
package brameTra.carManger.model;

/**
 * 车辆保养 model
 */

public class CarMaint {
    public int id;
    public int carId;
    public String carNum;
    public int orgMil;
    public int cycleInitMil;
    public int cycleMil;
    public String initDate;
    public String cycleStartDate;
    public int mil;
    public int qty;
}
