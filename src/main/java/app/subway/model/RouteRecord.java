/*
 * Carries one station-to-station leg as four text fields filled by setters, with only distance
 * readable through a getter; toString joins line, start, "---", end and distance with no other
 * separators.
 */
package app.subway.model;

import java.io.Serializable;

public class RouteRecord implements Serializable{
private String startName;
private String endName;
private String distance;
private String line;
public String getDistance() {
	return distance;
}
public void setDistance(String distance) {
	this.distance = distance;
}
public void setEndName(String endName) {
	this.endName = endName;
}
public void setLine(String line) {
	this.line = line;
}
public void setStartName(String startName) {
	this.startName = startName;
}
@Override
public String toString() {
	return line+startName+"---"+endName+distance;
}
}
