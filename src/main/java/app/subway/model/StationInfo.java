/*
 * Mutable holder for one row of the station-details table, filled setter by setter in
 * findStationInfo and read back through getters. Every value is text, including line, which holds
 * the decimal form of the table's integer column. The name, line and all half fields have setters
 * but no getters, so outside code sees them only through toString.
 */
package app.subway.model;

public class StationInfo {
/**
 * Holds the full nameline key of the row, as findStationInfo sets it, not a bare name.
 */
private String name;
private String line;
private String chongzhiAddress;
private String tuikaAddress;
private String fangxiang1;
private String fangxiang2;
private String firstTime1;// 首末车信息
private String lastTime1;
private String firstTime2;
private String lastTime2;
/**
 * The half groups are uneven: three halfFangxiang and three halfLastTime fields but only two
 * halfFirstTime fields, matching the table's columns.
 */
private String halfFangxiang1;// 大小交路信息
private String halfFangxiang2;
private String halfFangxiang3;
private String halfFirstTime1;
private String halfLastTime1;
private String halfFirstTime2;
private String halfLastTime2;
private String halfLastTime3;
private String busInfo;// 公交信息
private String buildingInfo;// 大型建筑信息

public void setLastTime2(String lastTime2) {
	this.lastTime2 = lastTime2;
}

public void setLine(String line) {
	this.line = line;
}

public void setName(String name) {
	this.name = name;
}

public void setTuikaAddress(String tuikaAddress) {
	this.tuikaAddress = tuikaAddress;
}
    public String getBuildingInfo() {
		return buildingInfo;
	}

	public String getBusInfo() {
		return busInfo;
	}

	public String getChongzhiAddress() {
		return chongzhiAddress;
	}

	public String getFangxiang1() {
		return fangxiang1;
	}

	public String getFangxiang2() {
		return fangxiang2;
	}

	public String getFirstTime1() {
		return firstTime1;
	}

	public String getFirstTime2() {
		return firstTime2;
	}

	public String getLastTime1() {
		return lastTime1;
	}

	public String getLastTime2() {
		return lastTime2;
	}

	public String getTuikaAddress() {
		return tuikaAddress;
	}

	public void setBuildingInfo(String string) {
		buildingInfo = string;
	}

	public void setBusInfo(String string) {
		busInfo = string;
	}

	public void setChongzhiAddress(String chongzhiAddress) {
		this.chongzhiAddress = chongzhiAddress;
	}

	public void setFangxiang1(String fangxiang1) {
		this.fangxiang1 = fangxiang1;
	}

	public void setFangxiang2(String fangxiang2) {
		this.fangxiang2 = fangxiang2;
	}

	public void setFirstTime1(String firstTime1) {
		this.firstTime1 = firstTime1;
	}

	public void setFirstTime2(String firstTime2) {
		this.firstTime2 = firstTime2;
	}

	public void setHalfFangxiang1(String halfFangxiang1) {
		this.halfFangxiang1 = halfFangxiang1;
	}

	public void setHalfFangxiang2(String halfFangxiang2) {
		this.halfFangxiang2 = halfFangxiang2;
	}

	public void setHalfFangxiang3(String halfFangxiang3) {
		this.halfFangxiang3 = halfFangxiang3;
	}


	/**
	 * findStationInfo fills these half time fields from columns spelled halffirstTime and
	 * halflastTime, with a lower-case f and l, unlike the field names.
	 */
	public void setHalfFirstTime1(String string) {
		halfFirstTime1 = string;
	}

	public void setHalfFirstTime2(String string) {
		halfFirstTime2 = string;
	}

	public void setHalfLastTime1(String string) {
		halfLastTime1 = string;
	}

	public void setHalfLastTime2(String string) {
		halfLastTime2 = string;
	}

	public void setHalfLastTime3(String string) {
		halfLastTime3 = string;
	}

	public void setLastTime1(String lastTime1) {
		this.lastTime1 = lastTime1;
	}

	@Override
	public String toString() {
		// The labels follow the table's naming rather than the fields: chongzhi_address and
		// tuika_address for the two address fields, and lower-case halffirstTime and halflastTime,
		// all under the prefix BjStationInfo.
		return "BjStationInfo [name=" + name + ", line=" + line + ", chongzhi_address=" + chongzhiAddress + ", tuika_address=" + tuikaAddress + ", fangxiang1="
				+ fangxiang1 + ", fangxiang2=" + fangxiang2 + ", firstTime1=" + firstTime1 + ", lastTime1=" + lastTime1 + ", firstTime2=" + firstTime2
				+ ", lastTime2=" + lastTime2 + ", halfFangxiang1=" + halfFangxiang1 + ", halfFangxiang2=" + halfFangxiang2 + ", halfFangxiang3=" + halfFangxiang3
				+ ", halffirstTime1=" + halfFirstTime1 + ", halflastTime1=" + halfLastTime1 + ", halffirstTime2=" + halfFirstTime2 + ", halflastTime2="
				+ halfLastTime2 + ", halflastTime3=" + halfLastTime3 + ", busInfo=" + busInfo + ", buildingInfo=" + buildingInfo + "]";
	}
}
