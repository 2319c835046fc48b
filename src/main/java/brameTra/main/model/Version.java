/*
 * Data holder for one app version entry: version, download url, update flag and content.
 */
package brameTra.main.model;

public class Version {

	public int id;
	public String version;
	public String url;
	public int isUpdate;
	public String content;
	public String createTime;

}
