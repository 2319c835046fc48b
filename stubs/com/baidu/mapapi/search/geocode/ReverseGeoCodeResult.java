// Stand-in for the Baidu map SDK's ReverseGeoCodeResult: the type the listener names (no reverse search is asked for).
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult extends GeoCodeResult {
}
