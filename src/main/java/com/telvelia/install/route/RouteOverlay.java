/*
 * Converts a BusPath from the AMap route search into 2D map polylines and markers, drawn through
 * helpers inherited from RouteOverlayController such as addPolyline, addStationMarker and the
 * color, width and icon getters. drawRoute walks the items in order, first drawing connectors
 * toward the next item and then the item's own walk, bus line, railway and taxi parts. Walks and
 * gap lines are dotted in the walk color, bus lines and taxi rides are solid in the bus color, and
 * railways are solid in the railway color. drawWalk leaves lastWalkPoint set, and drawRoute reads
 * it later for items with none of those parts.
 */
package com.telvelia.install.route;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.TaxiItem;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one route onto the map through the RouteOverlayController helpers. Each item of route.getSteps()
 * gets its own polylines and markers, and connector lines join consecutive items whose ends do not
 * coincide. drawRoute is the entry point.
 */
public class RouteOverlay extends RouteOverlayController {
    private LatLng lastWalkPoint;
    private BusPath route;


    /**
     * Stores the path and converts start and end to AMap LatLng in fields inherited from the
     * controller. endPoint is the target of the closing dotted lines in drawRoute, and nothing is
     * drawn until drawRoute is called.
     */
    public RouteOverlay(Context context, AMap amap, BusPath route, LatLonPoint start, LatLonPoint end) {
        super(context);
        this.route = route;
        this.startPoint = MapNavigator.toAmapLatLng(start);
        this.endPoint = MapNavigator.toAmapLatLng(end);
        this.map = amap;
    }

    /**
     * Requires routeSegment.getWalk().getSteps() to be non-empty and each element's getPolyline() list to be non-empty;
     * otherwise get(0) or get(size - 1) throws IndexOutOfBoundsException.
     */
    private void drawWalk(BusStep routeSegment) {
        List<WalkStep> walks = routeSegment.getWalk().getSteps();
        for (int i = 0; i < walks.size(); i++) {
            WalkStep walk = walks.get(i);

            //起点
            if (i == 0) {
                // The marker text sums getDistance() over every element of the list, not just the first.
                addWalkMarker(MapNavigator.toAmapLatLng(walk.getPolyline().get(0)), walk.getRoad(), describeWalkDistance(walks));
            }

            //所有点
            List<LatLng> walkPoints = MapNavigator.convertLatLngList(walk.getPolyline());
            // Kept in a field so a later item with no walk, bus line, railway or taxi can draw from here to
            // endPoint. It holds the value from the most recent drawWalk call and stays null
            // if none has run.
            lastWalkPoint = walkPoints.get(walkPoints.size() - 1);
            // Each walk step becomes its own dotted polyline, and gaps between steps are bridged
            // just below.
            drawWalkPolyline(walkPoints);

            // Bridges to the next step only when this step's last point and the next step's first
            // point differ by LatLng.equals, so touching steps get no extra segment; the last step
            // has no next step and is skipped.
            if (i < walks.size() - 1) {
                LatLng lastPoint = walkPoints.get(walkPoints.size() - 1);
                LatLng nextFirstPoint = MapNavigator.toAmapLatLng(walks.get(i + 1).getPolyline().get(0));
                if (!lastPoint.equals(nextFirstPoint)) {
                    drawLine(lastPoint, nextFirstPoint);
                }
            }
        }
    }

    /**
     * Draws a dotted walk-colored line between two points; callers compare the points first so no
     * zero-length line is added.
     */
    private void connectStations(LatLonPoint stationEnd, LatLonPoint nextStationStart) {
        LatLng point1 = MapNavigator.toAmapLatLng(stationEnd);
        LatLng point2 = MapNavigator.toAmapLatLng(nextStationStart);
        drawLine(point1, point2);
    }

    /**
     * Joins a bus line's last polyline point to the next item's railway departure stop, comparing
     * the raw LatLonPoint values before conversion.
     */
    private void connectBusToRailway(BusStep currentSegment, BusStep nextSegment) {
        LatLonPoint currentEnd = endStop(currentSegment);
        LatLonPoint nextStart = nextSegment.getRailway().getDeparturestop().getLocation();
        if (!currentEnd.equals(nextStart)) {
            connectStations(currentEnd, nextStart);
        }
    }

    private void connectBusToWalk(BusStep currentSegment, BusStep nextSegment) {
        LatLonPoint currentEnd = endStop(currentSegment);
        LatLonPoint nextStart = walkStart(nextSegment);

        if (!currentEnd.equals(nextStart)) {
            connectStations(currentEnd, nextStart);
        }
    }

    /**
     * Returns the first point of the first walk step. Callers guard with getSteps().size() > 0,
     * and that step's polyline must also be non-empty.
     */
    private LatLonPoint walkStart(BusStep routeSegment) {
        return routeSegment.getWalk().getSteps().get(0).getPolyline().get(0);
    }

    /**
     * Precondition: routeSegment.getBusLine() is non-null and its getPolyline() list is non-empty.
     */
    private LatLonPoint endStop(BusStep routeSegment) {
        List<LatLonPoint> stops = routeSegment.getBusLine().getPolyline();
        return stops.get(stops.size() - 1);
    }

    private LatLonPoint startStop(BusStep routeSegment) {
        return routeSegment.getBusLine().getPolyline().get(0);
    }

    /**
     * Unlike the other connectors this looks at one item only, joining its walk's last point to
     * its own bus line's first point.
     */
    private void connectWalkToBus(
            BusStep routeSegment) {
        LatLonPoint end = walkEnd(routeSegment);
        LatLonPoint start = startStop(routeSegment);

        if (!end.equals(start)) {
            connectStations(end, start);
        }
    }

    /**
     * Mirrors walkStart by returning the last point of the last walk step; an empty step list or
     * polyline throws IndexOutOfBoundsException.
     */
    private LatLonPoint walkEnd(BusStep seg) {
        List<WalkStep> segs = seg.getWalk().getSteps();
        List<LatLonPoint> last = segs.get(segs.size() - 1).getPolyline();
        return last.get(last.size() - 1);
    }

    /**
     * Returns early on an empty list so no empty polyline is added; otherwise draws solid in the
     * bus color.
     */
    private void drawPolyline(List<LatLonPoint> points) {
        if (points.size() < 1) {
            return;
        }

        PolylineOptions options = new PolylineOptions();
        options.width(getRouteWidth());
        options.color(getBusColor());
        options.addAll(MapNavigator.convertLatLngList(points));
        addPolyline(options);
    }

    /**
     * Draws a solid bus-colored join from one bus line's end to the next bus line's start when the
     * two points differ exactly.
     */
    private void connectEndpoints(
            BusStep last, BusStep first) {
        LatLng point1 = MapNavigator.toAmapLatLng(endStop(last));
        LatLng point2 = MapNavigator.toAmapLatLng(startStop(first));
        if (!point1.equals(point2)) {
            drawThickLine(point1, point2);
        }
    }


    public void drawThickLine(LatLng point1, LatLng point2) {
        PolylineOptions lineOptions = new PolylineOptions();
        lineOptions.add(point1, point2);
        lineOptions.width(3f);
        lineOptions.color(getBusColor());
        // Replaces the 3f set above, so the final width matches the other route lines at
        // getRouteWidth().
        lineOptions.width(getRouteWidth());
        addPolyline(lineOptions);
    }

    private void drawRailway(RouteRailwayItem ride) {
        List<LatLng> points = new ArrayList<>();
        // Points run the departure stop, then every via stop, then the arrival stop, so the polyline passes through them
        // in that order.
        List<RailwayStationItem> stations = new ArrayList<>();
        stations.add(ride.getDeparturestop());
        stations.addAll(ride.getViastops());
        stations.add(ride.getArrivalstop());

        for (int i = 0; i < stations.size(); i++) {
            RailwayStationItem rideStation = stations.get(i);
            points.add(MapNavigator.toAmapLatLng(rideStation.getLocation()));
        }
        drawRailwayPolyline(points);
    }

    /**
     * Draws a solid line in the railway color through the points in the order given.
     */
    private void drawRailwayPolyline(List<LatLng> points) {
        PolylineOptions polyline = new PolylineOptions();
        polyline.addAll(points);
        polyline.color(getRailwayColor());
        polyline.width(getRouteWidth());
        addPolyline(polyline);
    }

    private void connectIfApart(BusStep currentSegment, BusStep nextSegment) {
        LatLng currentEnd = MapNavigator.toAmapLatLng(endStop(currentSegment));
        LatLng nextStart = MapNavigator.toAmapLatLng(startStop(nextSegment));
        // Connect only when the next start lies beyond the current end by more than a small tolerance
        if (((nextStart.latitude - currentEnd.latitude) > 0.0001) || ((nextStart.longitude - currentEnd.longitude) > 0.0001)) {
            // Differences are signed: moving from latitude 30.0000 to 30.0002 gives 0.0002 and
            // draws, while 30.0002 to 30.0000 gives -0.0002 and draws only if longitude rises by
            // more than 0.0001.
            drawThickLine(currentEnd, nextStart);
        }
    }

    /**
     * Joins one railway's arrival stop to the next railway's departure stop when they differ.
     */
    private void connectRailwayToRailway(BusStep prev, BusStep next) {
        LatLonPoint prevEnd = prev.getRailway().getArrivalstop().getLocation();
        LatLonPoint nextStart = next.getRailway().getDeparturestop().getLocation();
        if (!prevEnd.equals(nextStart)) {
            connectStations(prevEnd, nextStart);
        }
    }

    /**
     * Joins a railway's arrival stop to the next item's taxi origin when they differ.
     */
    private void connectRailwayToTaxi(BusStep current, BusStep next) {
        LatLonPoint prevEnd = current.getRailway().getArrivalstop().getLocation();
        LatLonPoint nextStart = next.getTaxi().getOrigin();
        if (!prevEnd.equals(nextStart)) {
            connectStations(prevEnd, nextStart);
        }
    }

    /**
     * Joins a railway's arrival stop to the first point of the next item's walk; drawRoute checks
     * that the walk has steps first.
     */
    private void connectRailwayToWalk(BusStep prevSegment, BusStep nextSegment) {
        LatLonPoint prevStop = prevSegment.getRailway().getArrivalstop().getLocation();
        LatLonPoint nextStart = walkStart(nextSegment);

        if (!prevStop.equals(nextStart)) {
            connectStations(prevStop, nextStart);
        }
    }

    /**
     * Adds two markers, at the departure and arrival stops, each titled with the station name plus
     * a fixed suffix and carrying the ride's name as its snippet. Both use the bus icon and the
     * shared markersVisible flag.
     */
    private void markBoardingPoints(RouteRailwayItem ride) {
        LatLng boardingPoint = MapNavigator.toAmapLatLng(ride.getDeparturestop().getLocation());
        String firstRideStation = ride.getDeparturestop().getName();
        String ridingVehicle = ride.getName();
        MarkerOptions boardingOptions = new MarkerOptions();
        boardingOptions.position(boardingPoint);
        boardingOptions.title(firstRideStation + "上车");
        boardingOptions.snippet(ridingVehicle);
        boardingOptions.anchor(0.5f, 0.5f);
        boardingOptions.visible(markersVisible);
        boardingOptions.icon(getBusIcon());
        addStationMarker(boardingOptions);

        LatLng destinationPoint = MapNavigator.toAmapLatLng(ride.getArrivalstop().getLocation());
        String endRideStation = ride.getArrivalstop().getName();
        String line = ride.getName();
        MarkerOptions destinationOptions = new MarkerOptions();
        destinationOptions.position(destinationPoint);
        destinationOptions.title(endRideStation + "下车");
        destinationOptions.snippet(line);
        destinationOptions.anchor(0.5f, 0.5f);
        destinationOptions.visible(markersVisible);
        destinationOptions.icon(getBusIcon());
        addStationMarker(destinationOptions);
    }

    /**
     * Adds a walk-icon marker; drawWalk adds one per walk, at the first step's first point.
     */
    private void addWalkMarker(LatLng station, String name, String line) {
        MarkerOptions options = new MarkerOptions();
        options.position(station);
        options.title(name);
        options.snippet(line);
        options.anchor(0.5f, 0.5f);
        options.visible(markersVisible);
        options.icon(getWalkIcon());
        addStationMarker(options);
    }

    /**
     * Draws a straight two-point line from origin to destination, not a traced road path.
     */
    private void drawTaxiLine(TaxiItem taxi) {
        PolylineOptions polyline = new PolylineOptions();
        polyline.width(getRouteWidth());
        polyline.color(getBusColor());
        polyline.add(MapNavigator.toAmapLatLng(taxi.getOrigin()));
        polyline.add(MapNavigator.toAmapLatLng(taxi.getDestination()));
        addPolyline(polyline);
    }

    /**
     * Adds a taxi-icon marker at the origin, titled with getmSname() plus a fixed suffix and given
     * a fixed snippet.
     */
    private void markTaxiStart(TaxiItem taxi) {
        LatLng position = MapNavigator.toAmapLatLng(taxi.getOrigin());
        String name = taxi.getmSname();
        String description = "到终点";
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(position);
        markerOption.title(name + "打车");
        markerOption.snippet(description);
        markerOption.anchor(0.5f, 0.5f);
        markerOption.visible(markersVisible);
        markerOption.icon(getTaxiIcon());
        addStationMarker(markerOption);
    }

    /**
     * Dotted so walking parts stand apart from the solid bus, taxi and railway lines.
     */
    private void drawWalkPolyline(List<LatLng> walkPoints) {
        PolylineOptions polyline = new PolylineOptions();
        polyline.addAll(walkPoints);
        polyline.color(getWalkColor());
        polyline.width(getRouteWidth());
        polyline.setDottedLine(true);
        addPolyline(polyline);
    }

    /**
     * Uses the same dotted walk style for two-point gap lines; connectStations, the walk-step
     * bridges and the closing lines to endPoint all draw through here.
     */
    private void drawLine(LatLng begin, LatLng next) {
        PolylineOptions options = new PolylineOptions();
        options.add(begin, next);
        options.width(getRouteWidth());
        options.color(getWalkColor());
        options.setDottedLine(true);
        addPolyline(options);
    }


    private String describeLeg(RouteBusLineItem leg) {
        // The count shown is getPassStationNum() + 1; for example, 3 passed stations gives "经过4站".
        return "(" + leg.getDepartureBusStation().getBusStationName() + "-->" + leg.getArrivalBusStation().getBusStationName() + ") " + "经过" + (leg.getPassStationNum() + 1) + "站";
    }

    /**
     * Sums as float and concatenates, so the number always prints with a decimal: steps of 120 and
     * 180 give 300.0 and the text 步行300.0米.
     */
    private String describeWalkDistance(List<WalkStep> walkLegs) {
        float total = 0f;
        for (WalkStep walkLeg : walkLegs) {
            total += walkLeg.getDistance();
        }
        return "步行" + total + "米";
    }

    private void drawLegPath(RouteBusLineItem leg) {
        drawPolyline(leg.getPolyline());
    }

    /**
     * Adds a bus-icon marker at the bus line's departure station, titled with the line name and
     * described by describeLeg.
     */
    private void markLegLabel(RouteBusLineItem leg) {
        LatLng station = MapNavigator.toAmapLatLng(leg.getDepartureBusStation().getLatLonPoint());
        String name = leg.getBusLineName();
        String description = describeLeg(leg);

        MarkerOptions options = new MarkerOptions();
        options.position(station);
        options.title(name);
        options.snippet(description);
        options.anchor(0.5f, 0.5f);
        options.visible(markersVisible);
        options.icon(getBusIcon());
        addStationMarker(options);
    }

    /**
     * onRouteDrawn sits inside the try, so it runs only when every item draws without throwing;
     * any Throwable is printed and swallowed, and drawRoute returns normally.
     */
    public void drawRoute() {
        try {
            List<BusStep> segments = route.getSteps();
            for (int i = 0; i < segments.size(); i++) {
                BusStep segment = segments.get(i);
                // Connector checks need a next item, so the last item gets none. Several may fire
                // for the same pair, each guarded by which of the walk, bus line, railway and taxi are non-null.
                if (i < segments.size() - 1) {
                    BusStep nextSegment = segments.get(i + 1);
                    // Guarded by the same item's walk and bus line, not by the next item's.
                    if (segment.getWalk() != null && segment.getBusLine() != null) {
                        connectWalkToBus(segment);
                    }
                    // The size() > 0 check protects the get(0) in walkStart.
                    if (segment.getBusLine() != null && nextSegment.getWalk() != null && nextSegment.getWalk().getSteps().size() > 0) {
                        connectBusToWalk(segment, nextSegment);
                    }
                    if (segment.getBusLine() != null && nextSegment.getWalk() == null && nextSegment.getBusLine() != null) {
                        connectEndpoints(segment, nextSegment);
                    }
                    // Same condition as the check above, so when the ends differ both
                    // connectEndpoints and connectIfApart may add a line over the same gap.
                    if (segment.getBusLine() != null && nextSegment.getWalk() == null && nextSegment.getBusLine() != null) {
                        connectIfApart(segment, nextSegment);
                    }
                    if (segment.getBusLine() != null && nextSegment.getRailway() != null) {
                        connectBusToRailway(segment, nextSegment);
                    }
                    if (nextSegment.getWalk() != null && nextSegment.getWalk().getSteps().size() > 0 && segment.getRailway() != null) {
                        connectRailwayToWalk(segment, nextSegment);
                    }
                    if (nextSegment.getRailway() != null && segment.getRailway() != null) {
                        connectRailwayToRailway(segment, nextSegment);
                    }
                    if (segment.getRailway() != null && nextSegment.getTaxi() != null) {
                        connectRailwayToTaxi(segment, nextSegment);
                    }
                }

                // A walk with an empty step list falls to the else branch, which draws from
                // lastWalkPoint only when the item also has no bus line, railway or taxi.
                if (segment.getWalk() != null && segment.getWalk().getSteps().size() > 0) {
                    drawWalk(segment);
                } else if (segment.getBusLine() == null && segment.getRailway() == null && segment.getTaxi() == null) {
                    // lastWalkPoint must already be set by an earlier drawWalk call for this line
                    // to have a start.
                    drawLine(lastWalkPoint, endPoint);
                }

                if (segment.getBusLine() != null) {
                    RouteBusLineItem leg = segment.getBusLine();
                    drawLegPath(leg);
                    markLegLabel(leg);
                    // For the last item, a dotted line closes the gap from the bus line's final
                    // point to endPoint.
                    if (i == segments.size() - 1) {
                        drawLine(MapNavigator.toAmapLatLng(endStop(segment)), endPoint);
                    }
                }
                if (segment.getRailway() != null) {
                    drawRailway(segment.getRailway());
                    markBoardingPoints(segment.getRailway());
                    // For a railway as the last item, the closing dotted line starts at its
                    // arrival stop.
                    if (i == segments.size() - 1) {
                        drawLine(MapNavigator.toAmapLatLng(segment.getRailway().getArrivalstop().getLocation()), endPoint);
                    }
                }
                // No closing line to endPoint is drawn for a taxi, even when it is the last item.
                if (segment.getTaxi() != null) {
                    drawTaxiLine(segment.getTaxi());
                    markTaxiStart(segment.getTaxi());
                }
            }
            onRouteDrawn();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
