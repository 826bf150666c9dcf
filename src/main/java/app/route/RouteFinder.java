/*
 * Finds a subway route between two named stations with a fixed number of line changes, picking the
 * candidate with the fewest stops. Station data comes in through setStationData as per-line
 * station orders and per-line transfer-station lists, and stop counts are differences of positions
 * along one line. searchRouteOneTransfer is the base case. Each higher search walks every transfer
 * station on the start lines, runs the next-lower search from there, and appends that first hop's
 * stop count, station and line to the returned string record. The Avoiding variants run the same
 * walk but skip stations left in the avoid-list fields by an earlier call of the next-lower plain
 * search, so their results depend on the order of calls on one instance.
 */
package app.route;

import app.subway.model.StationData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Both arrays start null, so setStationData must run before any method that reads them; the
 * searches also write the avoid-list fields without synchronization, so two searches running at
 * once on one instance would overwrite each other's lists.
 */
public class RouteFinder {
    
    /**
     * Row i holds line i's stations in travel order; the row index is the line number passed
     * around as an int and stored in route records, and stationGap reads positions in these rows.
     */
    private String[][] lines;  //모든 호선
    /**
     * Row i lists the transfer stations of line i, indexed like lines; the search loops and
     * commonStations read only these rows, so a station missing here is never tried as a change
     * point.
     */
    private String[][] interStations;   //정거장 정보
    
    //경로 회피할 정거장
    private List<String> firstAvoided = new ArrayList<>();
    /**
     * Written by searchRouteTwoTransfers and read by searchRouteThreeTransfersAvoiding, so that
     * method's result depends on which search ran before it on this instance.
     */
    private List<String> secondAvoided = new ArrayList<>();
    /**
     * Written by searchRouteThreeTransfers and read by searchRouteFourTransfersAvoiding, so the
     * same call-order dependency applies.
     */
    private List<String> thirdAvoided = new ArrayList<>();


    /**
     * Arrays.asList gives a fixed-size list backed by the row itself, so indexOf searches the
     * array without copying it.
     */
    private List<String> getLineStations(int lineIdx) {
        return Arrays.asList(lines[lineIdx]);
    }

    public int stationGap(String fName, String tName, int lineIdx) {
        List<String> fnames = getLineStations(lineIdx);
        // Signed position difference: on a line [A, B, C, D], stationGap("D", "B", i) is 1 - 3 =
        // -2, which callers wrap in Math.abs. A station not on the line counts as position -1, so
        // the result is still a number rather than an error.
        return fnames.indexOf(tName) - fnames.indexOf(fName);
    }

    public List<Integer> findLinesOf(String name) {
        // Collects the index of every line containing the name, in ascending order and once per
        // occurrence; an unknown name gives an empty list, and a search handed an empty fromLines
        // finds nothing and returns null.
        List<Integer> ret = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            for (int j = 0; j < lines[i].length; j++) {
                if (lines[i][j].equals(name))
                    ret.add(i);
            }
        }
        return ret;
    }
    
    // 환승 경로 중 총 정거장 수가 가장 적은 것 찾기
    public List<String> searchRouteFiveTransfers(String fromName, String toName, List<Integer> fromLines, List<Integer> toLines) {
        // ret concatenates one 16-field record per transfer station that leads on: the 13-field
        // searchRouteFourTransfers record for the rest of the trip comes first, then this hop's
        // stop count, station and line, so the first hop sits at the tail.
        List<String> ret = new ArrayList<>();
        boolean exists = false;
 
        for (int i = 0; i < fromLines.size(); i++) {
            // Only the transfer stations of each start line are tried as the next change point,
            // and each one starts a full lower-level search, so the work multiplies at every
            // level.
            String[] interStation = interStations[fromLines.get(i)];
            for (int j = 0; j < interStation.length; j++) {
                List<Integer> newToLines = findLinesOf(interStation[j]);
                List<String> routes = searchRouteFourTransfers(interStation[j], toName, newToLines, toLines); // 두번 째 역으로 갔을 때
                if (routes != null) {    
                    List<Integer> tmp = findCommonLines(fromName, interStation[j]);      
                    // Despite its name, gap holds a line index: the line shared by fromName and
                    // the transfer station on which they are fewest stops apart, chosen over all
                    // their common lines rather than only fromLines.
                    int gap = nearestLine(fromName, interStation[j], tmp);  // 첫 번째 역으로 갔을 때    
                    int gapFirstStation = Math.abs(stationGap(fromName, interStation[j], gap));  // 첫 번째 역으로 갔을 때
                    ret.addAll(routes);
                    ret.add(String.valueOf(gapFirstStation));    
                    ret.add(interStation[j]);
                    ret.add(String.valueOf(gap));
                    exists = true;
                }
            }
        }
        //총 가는 거리가 가장 적은걸 찾기
        if (exists) {//전체 지나는 총 정거장 수, 그게 최소인거
            // Seeds the minimum with record 0's total; the stop counts sit at offsets 2, 4, 7, 10
            // and 13, while the other offsets hold line numbers and station names.
            int shortNum = Integer.parseInt(ret.get(13)) +
                           Integer.parseInt(ret.get(10)) +
                           Integer.parseInt(ret.get(7)) +
                           Integer.parseInt(ret.get(4)) +
                           Integer.parseInt(ret.get(2));
            int shortIdx = 0;
 
            // ret.size() / 16 is the record count. Example: totals 9, 7 and 7 for records 0, 1 and
            // 2 select record 1, because the strict > leaves the earlier record in place on a tie.
            for (int i = 0; i < ret.size() / 16; i++) {
                int pathNum = Integer.parseInt(ret.get(16 * i + 13)) +
                              Integer.parseInt(ret.get(16 * i + 10)) +
                              Integer.parseInt(ret.get(16 * i + 7)) +
                              Integer.parseInt(ret.get(16 * i + 4)) +
                              Integer.parseInt(ret.get(16 * i + 2));
                if (shortNum > pathNum) {
                    shortNum = pathNum;
                    shortIdx = i;
                }
            }
            // subList returns a view over ret for the winning record, from 16 * shortIdx up to 16
            // * shortIdx + 16.
            return ret.subList(16 * shortIdx, 16 * shortIdx + 16);
        }
        return null;
    }
    
    /**
     * Adds one transfer triple to a searchRouteThreeTransfers record, so each candidate has 13
     * fields with stop counts at 2, 4, 7 and 10. Returns null when no transfer station on fromLines
     * leads to toName.
     */
    public List<String> searchRouteFourTransfers(String fromName, String toName, List<Integer> fromLines, List<Integer> toLines) {
        List<String> ret = new ArrayList<>();
        boolean exists = false;

        for (int i = 0; i < fromLines.size(); i++) {
            String[] interStation = interStations[fromLines.get(i)];
            for (int j = 0; j < interStation.length; j++) {
                List<Integer> newToLines = findLinesOf(interStation[j]);
                // The 10-field record from searchRouteThreeTransfers describes the trip from this
                // transfer station onward; the nested searches may also replace thirdAvoided,
                // secondAvoided and firstAvoided along the way.
                List<String> routes = searchRouteThreeTransfers(interStation[j], toName, newToLines, toLines);
                if (routes != null) {
                    List<Integer> tmp = findCommonLines(fromName, interStation[j]);
                    int gap = nearestLine(fromName, interStation[j], tmp);
                    int gapFirstStation = Math.abs(stationGap(fromName, interStation[j], gap));
                    ret.addAll(routes);
                    ret.add(String.valueOf(gapFirstStation));
                    ret.add(interStation[j]);
                    ret.add(String.valueOf(gap));
                    exists = true;
                }
            }
        }
        if (exists) {
            // Totals record 0 as the starting minimum. Example: stop counts 2, 3, 1 and 4 at
            // offsets 2, 4, 7 and 10 give 10.
            int shortNum = Integer.parseInt(ret.get(10)) +
                           Integer.parseInt(ret.get(7)) +
                           Integer.parseInt(ret.get(4)) +
                           Integer.parseInt(ret.get(2));
            int shortIdx = 0;

            for (int i = 0; i < ret.size() / 13; i++) {
                int pathNum = Integer.parseInt(ret.get(13 * i + 10)) +
                              Integer.parseInt(ret.get(13 * i + 7)) +
                              Integer.parseInt(ret.get(13 * i + 4)) +
                              Integer.parseInt(ret.get(13 * i + 2));
                if (shortNum > pathNum) {
                    shortNum = pathNum;
                    shortIdx = i;
                }
            }
            return ret.subList(13 * shortIdx, 13 * shortIdx + 13);
        }
        // null tells the caller that this station leads nowhere within four changes, so the caller
        // adds no record for it.
        return null;
    }
    
    /**
     * Adds one triple to a searchRouteFiveTransfers record, giving 19 fields with stop counts at 2,
     * 4, 7, 10, 13 and 16.
     */
    public List<String> searchRouteSixTransfers(String fromName, String toName, List<Integer> fromLines, List<Integer> toLines) {
        List<String> ret = new ArrayList<>();
        boolean exists = false;

        for (int i = 0; i < fromLines.size(); i++) {
            String[] interStation = interStations[fromLines.get(i)];
            for (int j = 0; j < interStation.length; j++) {
                List<Integer> newToLines = findLinesOf(interStation[j]);
                // The 16-field searchRouteFiveTransfers record covers the trip from this transfer
                // station; every level below repeats the same walk, which makes this the deepest
                // and costliest search here.
                List<String> routes = searchRouteFiveTransfers(interStation[j], toName, newToLines, toLines); 
                if (routes != null) {
                    List<Integer> tmp = findCommonLines(fromName, interStation[j]);
                    int gap = nearestLine(fromName, interStation[j], tmp);
                    int gapFirstStation = Math.abs(stationGap(fromName, interStation[j], gap));
                    ret.addAll(routes);
                    ret.add(String.valueOf(gapFirstStation));
                    ret.add(interStation[j]);
                    ret.add(String.valueOf(gap));
                    exists = true;
                }
            }
        }
        if (exists) {
            // Offset 2 holds both legs of the base transfer, and offsets 4, 7, 10, 13 and 16 hold
            // one hop each, so the sum covers all seven legs.
            int shortNum = Integer.parseInt(ret.get(16)) +
                           Integer.parseInt(ret.get(13)) +
                           Integer.parseInt(ret.get(10)) +
                           Integer.parseInt(ret.get(7)) +
                           Integer.parseInt(ret.get(4)) +
                           Integer.parseInt(ret.get(2));
            int shortIdx = 0;
 
            for (int i = 0; i < ret.size() / 19; i++) {
                int pathNum = Integer.parseInt(ret.get(19 * i + 16)) +
                              Integer.parseInt(ret.get(19 * i + 13)) +
                              Integer.parseInt(ret.get(19 * i + 10)) +
                              Integer.parseInt(ret.get(19 * i + 7)) +
                              Integer.parseInt(ret.get(19 * i + 4)) +
                              Integer.parseInt(ret.get(19 * i + 2));
                if (shortNum > pathNum) {
                    shortNum = pathNum;
                    shortIdx = i;
                }
            }
            // Returns a 19-field view of the cheapest record; ties go to the earliest transfer
            // station found.
            return ret.subList(19 * shortIdx, 19 * shortIdx + 19);
        }
        return null;
    }
    
    /**
     * Adds one triple to a searchRouteOneTransfer record: 7 fields, with the direct transfer's
     * stop count at 2 and the first hop's at 4.
     */
    public List<String> searchRouteTwoTransfers(String fromName, String toName, List<Integer> fromLines, List<Integer> toLines) {
        List<String> ret = new ArrayList<>();
        boolean exists = false;

        for (int i = 0; i < fromLines.size(); i++) {
            String[] interStation = interStations[fromLines.get(i)];
            for (int j = 0; j < interStation.length; j++) {
                List<Integer> newToLines = findLinesOf(interStation[j]);
                // searchRouteOneTransfer looks for a single change from the transfer station to
                // toName and returns [fromLine, toLine, stops, station] or null.
                List<String> routes = searchRouteOneTransfer(interStation[j], toName, newToLines, toLines);
                if (routes != null) {
                    // removeAll on the list itself empties it, which leaves secondAvoided holding
                    // only the last transfer station that produced a route.
                    secondAvoided.removeAll(secondAvoided);//기존꺼는 다 날리고
                    secondAvoided.add(interStation[j]);//새로운애 추가
                    List<Integer> tmp = findCommonLines(fromName, interStation[j]);
                    // gap is the line index for the first hop: the common line of fromName and the
                    // station with the smallest absolute stop distance.
                    int gap = nearestLine(fromName, interStation[j], tmp);
                    int gapFirstStation = Math.abs(stationGap(fromName, interStation[j], gap));
                    ret.addAll(routes);
                    ret.add(String.valueOf(gapFirstStation));
                    ret.add(interStation[j]);
                    ret.add(String.valueOf(gap));
                    exists = true;
                }
            }
        }
        if (exists) {
            // Example: a record with 5 stops at offset 2 and 2 at offset 4 totals 7; one with 3
            // and 3 totals 6 and wins, returning subList(7, 14) when it is record 1.
            int shortNum = Integer.parseInt(ret.get(4)) +
                           Integer.parseInt(ret.get(2));
            int shortIdx = 0;
        
            for (int i = 0; i < ret.size() / 7; i++) {
                int pathNum = Integer.parseInt(ret.get(7 * i + 4)) +
                              Integer.parseInt(ret.get(7 * i + 2));
                if (shortNum > pathNum) {
                    shortNum = pathNum;
                    shortIdx = i;
                }
            }
            return ret.subList(7 * shortIdx, 7 * shortIdx + 7);
        }
        return null;
    }
    
    // 회피할 정거장을 제외한 환승 경로 중 총 정거장 수가 가장 적은 것 찾기
    public List<String> searchRouteFourTransfersAvoiding(String fromName, String toName, List<Integer> fromLines, List<Integer> toLines) {
        List<String> ret = new ArrayList<>();
        boolean exists = false;
        // A copy, since the nested search below rewrites thirdAvoided.
        List<String> avoided = new ArrayList<>(thirdAvoided);

        for (int i = 0; i < fromLines.size(); i++) {
            String[] interStation = interStations[fromLines.get(i)];
            for (int j = 0; j < interStation.length; j++) {
                // Stations left in thirdAvoided by an earlier searchRouteThreeTransfers call are
                // not tried as the first change; an empty copy skips nothing, and the result then
                // equals searchRouteFourTransfers.
                if (!avoided.contains(interStation[j])) { // 회피할 정거장이 아니면 가능
                    List<Integer> newToLines = findLinesOf(interStation[j]);
                    List<String> routes = searchRouteThreeTransfers(interStation[j], toName, newToLines, toLines); // 두번 째 역으로 갔을 때
                    if (routes != null) {               
                        List<Integer> tmp = findCommonLines(fromName, interStation[j]);  
                        int gap = nearestLine(fromName, interStation[j], tmp); // 첫 번째 역으로 갔을 때 
                        int gapFirstStation = Math.abs(stationGap(fromName, interStation[j], gap)); // 첫 번째 역으로 갔을 때 가중치
                        ret.addAll(routes);
                        ret.add(String.valueOf(gapFirstStation));
                        ret.add(interStation[j]);
                        ret.add(String.valueOf(gap));
                        exists = true;
                    }
                }
            }
        }
        if (exists) {
            // Same 13-field layout and tie rule as searchRouteFourTransfers, so callers can read
            // either result the same way.
            int shortNum = Integer.parseInt(ret.get(10)) +
                           Integer.parseInt(ret.get(7)) +
                           Integer.parseInt(ret.get(4)) +
                           Integer.parseInt(ret.get(2));
            int shortIdx = 0;

            for (int i = 0; i < ret.size() / 13; i++) {
                int pathNum = Integer.parseInt(ret.get(13 * i + 10)) +
                              Integer.parseInt(ret.get(13 * i + 7)) +
                              Integer.parseInt(ret.get(13 * i + 4)) +
                              Integer.parseInt(ret.get(13 * i + 2));
                if (shortNum > pathNum) {
                    shortNum = pathNum;
                    shortIdx = i;
                }
            }
            return ret.subList(13 * shortIdx, 13 * shortIdx + 13);
        }
        return null;
    }
    
    // 회피할 정거장을 제외한 환승 경로 중 총 정거장 수가 가장 적은 것 찾기
    public List<String> searchRouteTwoTransfersAvoiding(String fromName, String toName, List<Integer> fromLines, List<Integer> toLines) {
        List<String> ret = new ArrayList<>();
        boolean exists = false;
        // A copy, since the nested search below rewrites firstAvoided.
        List<String> avoided = new ArrayList<>(firstAvoided);

        for (int i = 0; i < fromLines.size(); i++) {
            String[] interStation = interStations[fromLines.get(i)];
            for (int j = 0; j < interStation.length; j++) {
                // firstAvoided holds the shared transfer stations of the last line pair matched by
                // an earlier searchRouteOneTransfer call; those stations are skipped here, and an
                // empty list skips none.
                if (!avoided.contains(interStation[j])) { // 회피할 정거장이 아니면 가능
                    List<Integer> newToLines = findLinesOf(interStation[j]);
                    List<String> routes = searchRouteOneTransfer(interStation[j], toName, newToLines, toLines); // 두번 째 역으로 갔을 때
                    if (routes != null) {                 
                        List<Integer> tmp = findCommonLines(fromName, interStation[j]);     
                        int gap = nearestLine(fromName, interStation[j], tmp);  // 첫 번째 역으로 갔을 때
                        int gapFirstStation = Math.abs(stationGap(fromName, interStation[j], gap));  // 첫 번째 역으로 갔을 때
                        ret.addAll(routes);
                        ret.add(String.valueOf(gapFirstStation));
                        ret.add(interStation[j]);
                        ret.add(String.valueOf(gap));
                        exists = true;
                    }
                }
            }
        }
        if (exists) {
            // Ranks records by the stops at offsets 2 and 4, as searchRouteTwoTransfers does, and
            // returns a 7-field view.
            int shortNum = Integer.parseInt(ret.get(4)) +
                           Integer.parseInt(ret.get(2));
            int shortIdx = 0;

            for (int i = 0; i < ret.size() / 7; i++) {
                int pathNum = Integer.parseInt(ret.get(7 * i + 4)) +
                              Integer.parseInt(ret.get(7 * i + 2));
                if (shortNum > pathNum) {
                    shortNum = pathNum;
                    shortIdx = i;
                }
            }
            return ret.subList(7 * shortIdx, 7 * shortIdx + 7);
        }
        return null;
    }
    
    /**
     * Adds one triple to a searchRouteTwoTransfers record: 10 fields with stop counts at 2, 4
     * and 7.
     */
    public List<String> searchRouteThreeTransfers(String fromName, String toName, List<Integer> fromLines, List<Integer> toLines) {
        List<String> ret = new ArrayList<>();
        boolean exists = false;

        for (int i = 0; i < fromLines.size(); i++) {
            String[] interStation = interStations[fromLines.get(i)];
            for (int j = 0; j < interStation.length; j++) {
                List<Integer> newToLines = findLinesOf(interStation[j]);
                // searchRouteTwoTransfers returns a 7-field record for the trip from this station
                // and, on success, has already reset secondAvoided to its own last station.
                List<String> routes = searchRouteTwoTransfers(interStation[j], toName, newToLines, toLines);
                if (routes != null) {
                    // Keeps only the last matched transfer station for
                    // searchRouteFourTransfersAvoiding.
                    thirdAvoided.removeAll(thirdAvoided);//기존꺼는 다 날리고
                    thirdAvoided.add(interStation[j]);//새로운애 추가
                    List<Integer> tmp = findCommonLines(fromName, interStation[j]);
                    int gap = nearestLine(fromName, interStation[j], tmp);
                    int gapFirstStation = Math.abs(stationGap(fromName, interStation[j], gap));
                    ret.addAll(routes);
                    ret.add(String.valueOf(gapFirstStation));
                    ret.add(interStation[j]);
                    ret.add(String.valueOf(gap));
                    exists = true;
                }
            }
        }
        if (exists) {
            // Example: stop counts 4, 1 and 2 at offsets 2, 4 and 7 total 7 for record 0; a later
            // record replaces it only with a strictly smaller total.
            int shortNum = Integer.parseInt(ret.get(7)) +
                           Integer.parseInt(ret.get(4)) +
                           Integer.parseInt(ret.get(2));
            int shortIdx = 0;

            for (int i = 0; i < ret.size() / 10; i++) {
                int pathNum = Integer.parseInt(ret.get(10 * i + 7)) +
                              Integer.parseInt(ret.get(10 * i + 4)) +
                              Integer.parseInt(ret.get(10 * i + 2));
                if (shortNum > pathNum) {
                    shortNum = pathNum;
                    shortIdx = i;
                }
            }
            // Hands back the cheapest 10-field record as a view over ret.
            return ret.subList(10 * shortIdx, 10 * shortIdx + 10);
        }
        return null;
    }
    
    // 회피할 정거장을 제외한 환승 경로 중 총 정거장 수가 가장 적은 것 찾기
    public List<String> searchRouteThreeTransfersAvoiding(String fromName, String toName, List<Integer> fromLines, List<Integer> toLines) {
        List<String> ret = new ArrayList<>();
        boolean exists = false;
        // A copy, since the nested search below rewrites secondAvoided.
        List<String> avoided = new ArrayList<>(secondAvoided);

        for (int i = 0; i < fromLines.size(); i++) {
            String[] interStation = interStations[fromLines.get(i)];
            for (int j = 0; j < interStation.length; j++) {
                // Skips what the last successful searchRouteTwoTransfers step left in
                // secondAvoided; that search keeps one station, so at most one distinct transfer
                // station is left out here.
                if (!avoided.contains(interStation[j])) { // 회피할 정거장이 아니면 가능
                    List<Integer> newToLines = findLinesOf(interStation[j]);
                    List<String> routes = searchRouteTwoTransfers(interStation[j], toName, newToLines, toLines); // 두번 째 역으로 갔을 때
                    if (routes != null) {                 
                        List<Integer> tmp = findCommonLines(fromName, interStation[j]);     
                        int gap = nearestLine(fromName, interStation[j], tmp);  // 첫 번째 역으로 갔을 때
                        int gapFirstStation = Math.abs(stationGap(fromName, interStation[j], gap));  // 첫 번째 역으로 갔을 때
                        ret.addAll(routes);
                        ret.add(String.valueOf(gapFirstStation));
                        ret.add(interStation[j]);
                        ret.add(String.valueOf(gap));
                        exists = true;
                    }
                }
            }
        }
        if (exists) {
            // The 10-field layout and scoring match searchRouteThreeTransfers.
            int shortNum = Integer.parseInt(ret.get(7)) +
                           Integer.parseInt(ret.get(4)) +
                           Integer.parseInt(ret.get(2));
            int shortIdx = 0;

            for (int i = 0; i < ret.size() / 10; i++) {
                int pathNum = Integer.parseInt(ret.get(10 * i + 7)) +
                              Integer.parseInt(ret.get(10 * i + 4)) +
                              Integer.parseInt(ret.get(10 * i + 2));
                if (shortNum > pathNum) {
                    shortNum = pathNum;
                    shortIdx = i;
                }
            }
            return ret.subList(10 * shortIdx, 10 * shortIdx + 10);
        }
        return null;
    }
    
    public List<String> searchRouteOneTransfer(String fromName, String toName, List<Integer> fromLines, List<Integer> toLines) {
        // fLines, tLines, interStation and interGaps are parallel lists: entry n describes the
        // n-th line pair that shares a transfer station.
        List<Integer> fLines = new ArrayList<>();
        List<Integer> tLines = new ArrayList<>();
        List<String> interStation = new ArrayList<>();
        List<Integer> interGaps = new ArrayList<>();
        List<String> ret = new ArrayList<>();
        boolean exists = false;


        for (int i = 0; i < fromLines.size(); i++) {
            for (int j = 0; j < toLines.size(); j++) {
                // Each start-line and end-line pair is tested through their transfer-station
                // lists; when both indices name the same line, every transfer station on it
                // matches itself.
                List<String> commons = commonStations(fromLines.get(i), toLines.get(j));
                if (commons.size() != 0) {
                    firstAvoided.removeAll(firstAvoided); // 기존에 뭐 있을 수도 있으니까 날리고
                    // firstAvoided becomes the shared-station list of the last line pair that had
                    // any, so searchRouteTwoTransfersAvoiding skips those stations.
                    firstAvoided = commons; // 다 추가하기 전에 교환역 다 넣기
                    fLines.add(fromLines.get(i));
                    tLines.add(toLines.get(j));
                    // Score for a change station: stops from fromName to it on the start line plus
                    // stops from it to toName on the end line. Example: fromName at 2 and the
                    // station at 5 on the start line, the station at 1 and toName at 4 on the end
                    // line give |3| + |-3| = 6.
                    int gap = Math.abs(stationGap(fromName, commons.get(0), fromLines.get(i))) +
                              Math.abs(stationGap(toName, commons.get(0), toLines.get(j)));
                    String commonStation = commons.get(0);
                    // The loop starts again at k = 0, so the first station is compared with
                    // itself; the strict > keeps the earliest station on a tie.
                    for (int k = 0; k < commons.size(); k++) {
                        int newGap = Math.abs(stationGap(fromName, commons.get(k), fromLines.get(i))) +
                                     Math.abs(stationGap(toName, commons.get(k), toLines.get(j)));
                        if (gap > newGap) {// 그 추가한 교환여 중에 더 작은 경로 있으면
                            gap = newGap;
                            commonStation = commons.get(k);
                        }
                    }
                    interGaps.add(gap);
                    interStation.add(commonStation);

                    exists = true;
                }
            }
        }
        
        // shortNum stays -1 only when nothing matched, and then the method returns null without
        // reading it.
        int shortNum = -1;
        int shortIdx = 0;
        if (exists == true) {
            shortNum = interGaps.get(0);
            // Picks the line pair with the fewest stops, the earliest one on a tie.
            for (int i = 0; i < interStation.size(); i++) {
                if (shortNum > interGaps.get(i)) {
                    shortNum = interGaps.get(i);
                    shortIdx = i;
                }
            }
        }

        if (exists == true) {
            // Base record, all strings: start line, end line, total stops, change station. Outer
            // searches append three fields per hop after these four.
            ret.add(String.valueOf(fLines.get(shortIdx)));
            ret.add(String.valueOf(tLines.get(shortIdx)));
            ret.add(String.valueOf(shortNum));
            ret.add(interStation.get(shortIdx));
            return ret;
        }
        // null when no start line and end line share a transfer station, which includes the case
        // where either list is empty.
        return null;
    }
    
    /**
     * Returns the field's own array, so changes made through it alter what later searches see.
     */
    public String[][] getLines() {
        return this.lines;
    }
    
    /*
        fromName과 toName이 공통으로 포함하고 있는 호선을 리턴한다.
        각 (string)역 이름은 리스트들로 표현되어 있으니까 겹치는 (int)호선번호을 찾아야돼 
     */
    public List<Integer> findCommonLines(String fromName, String toName) {
        // Both lists are ascending line indices, so the result follows fromName's line order; a
        // line listed twice for either name appears more than once.
        List<Integer> tmp1 = findLinesOf(fromName); 
        List<Integer> tmp2 = findLinesOf(toName);
        return intersectLines(tmp1, tmp2);
    }

    
    /**
     * Returns the line of both lists on which the two stations lie fewest stops apart, or -1 when
     * the two lists share no line.
     */
    public int nearestCommonLine(String fromName, String toName, List<Integer> fromLines, List<Integer> toLines) {
        // Intersects the given lists rather than looking lines up by name, then lets nearestLine
        // choose among them; the size check means nearestLine's own -1 for empty input is never
        // reached from here.
        List<Integer> tmp = intersectLines(fromLines, toLines);
        if (tmp.size() != 0) {
            return nearestLine(fromName, toName, tmp);//가장 가까운 선로
        } 
        else 
            return -1;
    }

    //두 호선의 교환역 찾기
    public List<String> commonStations(int lineL, int lineR) {
        List<String> ret = new ArrayList<>();
        // Only transfer stations are compared, so two lines that share only a station missing from
        // interStations produce an empty list here.
        String[] stationsL = interStations[lineL];
        String[] stationsR = interStations[lineR];
         
        // Every pair of entries is compared with equals, so the result follows lineL's order and a
        // station listed twice on either side is added more than once.
        for (int i = 0; i < stationsL.length; i++) {
            for (int j = 0; j < stationsR.length; j++) {
                if (stationsL[i].equals(stationsR[j])) {
                    ret.add(stationsL[i]);
                }
            }
        }
        return ret;
    }
    
    //역 데이터 설정
    public void setStationData(StationData station) {
        // Stores whatever arrays the StationData getters return; the two must use the same line
        // numbering, because interStations rows are chosen by indices that come from lines.
        this.lines = station.getSubwayFindStations();
        this.interStations = station.getInterStations();
    }
    
    // 두 역 사이 거리가 가장 짧은 호선
    public int nearestLine(String front, String end, List<Integer> lines) {
        int shortestLine;
        if (lines.size() != 0) {
            shortestLine = lines.get(0);
            int shortestGap = Math.abs(stationGap(front, end, lines.get(0)));
            for (int i = 0; i < lines.size(); i++) {
                if (shortestGap > Math.abs(stationGap(front, end, lines.get(i)))) {
                    shortestGap = Math.abs(stationGap(front, end, lines.get(i)));
                    shortestLine = lines.get(i);
                }
            }
        } else {
            // -1 means the list held no line.
            return -1;
        }
        return shortestLine;
    }

    /*
        두 리스트에서 서로 겹치는 호선을 리턴한다.

        A = {1, 3, 5, 7} , B = {1, 5, 2} 이면
        {1, 5}를 리턴해야 할 것이다.

        순서는 중요하지 않음.
     */
    public List<Integer> intersectLines(List<Integer> a, List<Integer> b) {
        List<Integer> ret = new ArrayList<>();
        // Each matching pair adds one entry, so duplicates multiply: a = {1, 1} and b = {1} give
        // {1, 1}.
        for (Integer x : a) {
            for (Integer y : b) {
                if (x == y)
                    ret.add(y);
            }
        }

        return ret;
    }
}
