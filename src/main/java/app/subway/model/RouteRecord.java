package app.subway.model;

import java.io.Serializable;

/**
 * Serializable value object for one row of the distance table; toString joins line, start, "---",
 * end and distance with no other separators.
 */
public class RouteRecord implements Serializable{
private String startTime;
private String endTime;
private String distance;
private String line;
public String getDistance() {
	return distance;
}
public void setDistance(String distance) {
	this.distance = distance;
}
public void setEndName(String endTime) {
	this.endTime = endTime;
}
public void setLine(String line) {
	this.line = line;
}
public void setStartName(String startTime) {
	this.startTime = startTime;
}
@Override
public String toString() {
	return line+startTime+"---"+endTime+distance;
}
}
