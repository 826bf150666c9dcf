package app.subway.model;

import java.io.Serializable;

/**
 * Serializable pair of station name and line number, with public fields and a no-argument
 * constructor.
 */
public class StationResult implements Serializable{
      public String stationName;//站名
      public int line;//线路号
      
      public StationResult(){}
      public StationResult(String stationName,int line){
    	  this.stationName=stationName;
    	  this.line=line;
      }

	@Override
	public String toString() {
		return "ResultBean{" +
				"stationName='" + stationName + '\'' +
				", line=" + line +
				'}';
	}
}
