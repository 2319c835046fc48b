/*
 * Plain data holder for a dashboard snapshot: device counts by online state, today's shipment,
 * expense, gas and car totals, loading states and alert counts.
 */
package brameTra.main.model;

public class Live {
	// 车辆信息
	public int deviceTotal;
	public int deviceOnline;
	public int deviceOffline;

	public int todayShipment;
	public int todayExpend;
	public double todayGas;
	public int todayCarNums;
	public double monthGasAvg;

	// 重车与空车
	public int carLoading;
	public int carUnloading;
	public int carPark;
	public int todayPowerOffMsgQty;
	public int maintRemind;
	public int fenceQty;
	public int attentionQty;
	public String jobDate;

}
