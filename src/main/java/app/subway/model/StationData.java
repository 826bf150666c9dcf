/*
 * Declares three accessors, each returning a station table as a grid of strings.
 */
package app.subway.model;

public abstract class StationData {
	public abstract String[][] getInterStations(); //换乘站
	public abstract String[][] getSubwayFindStations();
	public abstract String[][] getSubwayStations();
}
