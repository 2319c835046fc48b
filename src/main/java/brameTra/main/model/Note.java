/*
 * Data holder for one note's text and its creation time.
 */
package brameTra.main.model;

public class Note {
	public String noteMessage;
	public String createTime;
}
