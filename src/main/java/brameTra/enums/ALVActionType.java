/*
 * List action passed to paged loading: a refresh, or a load of more rows.
 */
package brameTra.enums;

public enum ALVActionType {
	
	onRefresh, onload;
}
