/*
 * Plain job record used by the list, edit and picker screens; id 0 marks a job that has not been
 * saved yet.
 */
package brameTra.jobManger.model;

public class Job {
	public int bsId;
	public String bsName;
	public String description;
	public int id;
	public double price;
	public int status;
	public String unloadingSite;
	public int unloadingSiteId;
}
