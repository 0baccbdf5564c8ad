package com.telvelia.install.route;

import android.content.Context;

import com.amap.api.maps2d.m.i;
import com.amap.api.maps2d.m.m;

import d.a.a.b.c.b;
import d.a.a.b.j.a;
import d.a.a.b.j.c_2;
import d.a.a.b.j.e0;
import d.a.a.b.j.m0;
import d.a.a.b.j.r;
import d.a.a.b.j.v;
import d.a.a.b.j.y;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one route onto the map through the RouteOverlayController helpers. Each item of route.F()
 * gets its own polylines and markers, and connector lines join consecutive items whose ends do not
 * coincide. drawRoute is the entry point.
 */
public class RouteOverlay extends RouteOverlayController {
    private com.amap.api.maps2d.m.f_2 segmentEnd;
    private a route;


    public RouteOverlay(Context context, com.amap.api.maps2d.a amap, a route, b start, b end) {
        super(context);
        this.route = route;
        // Start and end are converted once here. endPoint is the target of every closing line
        // drawn in drawRoute.
        this.startPoint = MapNavigator.toAmapLatLng(start);
        this.endPoint = MapNavigator.toAmapLatLng(end);
        this.map = amap;
    }

    /**
     * Requires routeSegment.C().F() to be non-empty and each element's g() list to be non-empty;
     * otherwise get(0) or get(size - 1) throws IndexOutOfBoundsException.
     */
    private void drawSegments(c_2 routeSegment) {
        List<m0> walks = routeSegment.C().F();
        for (int i = 0; i < walks.size(); i++) {
            m0 walk = walks.get(i);

            //起点
            if (i == 0) {
                // The marker text sums b() over every element of the list, not just the first.
                addMarker(MapNavigator.toAmapLatLng(walk.g().get(0)), walk.k(), describeWalkDistance(walks));
            }

            //所有点
            List<com.amap.api.maps2d.m.f_2> firstPoints = MapNavigator.convertLatLngList(walk.g());
            // Kept in a field so a later item with no C(), b(), k() or u() can draw from here to
            // endPoint. It holds the value from the most recent drawSegments call and stays null
            // if none has run.
            segmentEnd = firstPoints.get(firstPoints.size() - 1);
            drawSegmentPolyline(firstPoints);

            if (i < walks.size() - 1) {
                com.amap.api.maps2d.m.f_2 lastPoint = firstPoints.get(firstPoints.size() - 1);
                com.amap.api.maps2d.m.f_2 nextFirstPoint = MapNavigator.toAmapLatLng(walks.get(i + 1).g().get(0));
                // A gap line is drawn only when consecutive pieces don't already share a point, so
                // touching pieces get no zero-length line.
                if (!lastPoint.equals(nextFirstPoint)) {
                    drawLine(lastPoint, nextFirstPoint);
                }
            }
        }
    }

    private void connectStations(b stationEnd, b nextStationStart) {
        com.amap.api.maps2d.m.f_2 point1 = MapNavigator.toAmapLatLng(stationEnd);
        com.amap.api.maps2d.m.f_2 point2 = MapNavigator.toAmapLatLng(nextStationStart);
        drawLine(point1, point2);
    }

    private void connectLastToNext(c_2 currentSegment, c_2 nextSegment) {
        b currentEnd = endStop(currentSegment);
        b nextStart = nextSegment.k().C().b();
        if (!currentEnd.equals(nextStart)) {
            connectStations(currentEnd, nextStart);
        }
    }

    private void connectFirstToNext(c_2 currentSegment, c_2 nextSegment) {
        b currentEnd = endStop(currentSegment);
        b nextStart = firstSegmentStart(nextSegment);

        if (!currentEnd.equals(nextStart)) {
            connectStations(currentEnd, nextStart);
        }
    }

    private b firstSegmentStart(c_2 routeSegment) {
        return routeSegment.C().F().get(0).g().get(0);
    }

    /**
     * Precondition: routeSegment.b() is non-null and its L() list is non-empty.
     */
    private b endStop(c_2 routeSegment) {
        List<b> stops = routeSegment.b().L();
        return stops.get(stops.size() - 1);
    }

    private b startStop(c_2 routeSegment) {
        return routeSegment.b().L().get(0);
    }

    private void connectWithinSegment(
            c_2 routeSegment) {
        b end = lastSegmentEnd(routeSegment);
        b start = startStop(routeSegment);

        if (!end.equals(start)) {
            connectStations(end, start);
        }
    }

    private b lastSegmentEnd(c_2 seg) {
        List<m0> segs = seg.C().F();
        List<b> last = segs.get(segs.size() - 1).g();
        return last.get(last.size() - 1);
    }

    private void drawPolyline(List<b> points) {
        // Nothing is drawn for an empty list.
        if (points.size() < 1) {
            return;
        }

        m options = new m();
        options.O(getRouteWidth());
        options.u(getBusColor());
        options.k(MapNavigator.convertLatLngList(points));
        addPolyline(options);
    }

    private void connectEndpoints(
            c_2 last, c_2 first) {
        com.amap.api.maps2d.m.f_2 point1 = MapNavigator.toAmapLatLng(endStop(last));
        com.amap.api.maps2d.m.f_2 point2 = MapNavigator.toAmapLatLng(startStop(first));
        if (!point1.equals(point2)) {
            drawThickLine(point1, point2);
        }
    }


    public void drawThickLine(com.amap.api.maps2d.m.f_2 point1, com.amap.api.maps2d.m.f_2 point2) {
        m lineOptions = new m();
        lineOptions.g(point1, point2);
        lineOptions.O(3f);
        lineOptions.u(getBusColor());
        lineOptions.O(getRouteWidth());
        addPolyline(lineOptions);
    }

    private void drawRideSegment(y ride) {
        List<com.amap.api.maps2d.m.f_2> points = new ArrayList<>();
        // Points run C(), then every element of F(), then u(), so the polyline passes through them
        // in that order.
        List<r> rds = new ArrayList<>();
        rds.add(ride.C());
        rds.addAll(ride.F());
        rds.add(ride.u());

        for (int i = 0; i < rds.size(); i++) {
            r rideStation = rds.get(i);
            points.add(MapNavigator.toAmapLatLng(rideStation.b()));
        }
        drawPointPolyline(points);
    }

    private void drawPointPolyline(List<com.amap.api.maps2d.m.f_2> points) {
        m polypline = new m();
        polypline.k(points);
        polypline.u(getRailwayColor());
        polypline.O(getRouteWidth());
        addPolyline(polypline);
    }

    private void connectIfApart(c_2 currentSegment, c_2 nextSegment) {
        com.amap.api.maps2d.m.f_2 currentEnd = MapNavigator.toAmapLatLng(endStop(currentSegment));
        com.amap.api.maps2d.m.f_2 nextStart = MapNavigator.toAmapLatLng(startStop(nextSegment));
        // Connect only when the next start lies beyond the current end by more than a small tolerance
        if (((nextStart.e - currentEnd.e) > 0.0001) || ((nextStart.f - currentEnd.f) > 0.0001)) {
            drawThickLine(currentEnd, nextStart);
        }
    }

    private void connectSegmentBoundary(c_2 prev, c_2 next) {
        b prevEnd = prev.k().u().b();
        b nextStart = next.k().C().b();
        if (!prevEnd.equals(nextStart)) {
            connectStations(prevEnd, nextStart);
        }
    }

    private void connectWalkToNext(c_2 current, c_2 next) {
        b prevEnd = current.k().u().b();
        b nextStart = next.u().g();
        if (!prevEnd.equals(nextStart)) {
            connectStations(prevEnd, nextStart);
        }
    }

    private void connectStopsToNext(c_2 prevSegment, c_2 nextSegment) {
        b prevStop = prevSegment.k().u().b();
        b nextStart = firstSegmentStart(nextSegment);

        if (!prevStop.equals(nextStart)) {
            connectStations(prevStop, nextStart);
        }
    }

    private void markBoardingPoints(y ride) {
        com.amap.api.maps2d.m.f_2 boardingPoint = MapNavigator.toAmapLatLng(ride.C().b());
        String firstRideStation = ride.C().g();
        String riddingVehicle = ride.b();
        i boardingOptions = new i();
        boardingOptions.R(boardingPoint);
        boardingOptions.U(firstRideStation + "上车");
        boardingOptions.T(riddingVehicle);
        boardingOptions.g(0.5f, 0.5f);
        boardingOptions.V(markersVisible);
        boardingOptions.M(getBusIcon());
        addStationMarker(boardingOptions);

        com.amap.api.maps2d.m.f_2 destinationPoint = MapNavigator.toAmapLatLng(ride.u().b());
        String endRideStation = ride.u().g();
        String line = ride.b();
        i destinationOptions = new i();
        destinationOptions.R(destinationPoint);
        destinationOptions.U(endRideStation + "下车");
        destinationOptions.T(line);
        destinationOptions.g(0.5f, 0.5f);
        destinationOptions.V(markersVisible);
        destinationOptions.M(getBusIcon());
        addStationMarker(destinationOptions);
    }

    private void addMarker(com.amap.api.maps2d.m.f_2 station, String name, String line) {
        i options = new i();
        options.R(station);
        options.U(name);
        options.T(line);
        options.g(0.5f, 0.5f);
        options.V(markersVisible);
        options.M(getWalkIcon());
        addStationMarker(options);
    }

    private void drawStraightLine(e0 taxi) {
        m polyline = new m();
        polyline.O(getRouteWidth());
        polyline.u(getBusColor());
        polyline.b(MapNavigator.toAmapLatLng(taxi.g()));
        polyline.b(MapNavigator.toAmapLatLng(taxi.b()));
        addPolyline(polyline);
    }

    private void markDestination(e0 taxi) {
        com.amap.api.maps2d.m.f_2 position = MapNavigator.toAmapLatLng(taxi.g());
        String name = taxi.k();
        String description = "到终点";
        i markerOption = new i();
        markerOption.R(position);
        markerOption.U(name + "打车");
        markerOption.T(description);
        markerOption.g(0.5f, 0.5f);
        markerOption.V(markersVisible);
        markerOption.M(getTaxiIcon());
        addStationMarker(markerOption);
    }

    private void drawSegmentPolyline(List<com.amap.api.maps2d.m.f_2> railwaySegmentStations) {
        m polyline = new m();
        polyline.k(railwaySegmentStations);
        polyline.u(getWalkColor());
        polyline.O(getRouteWidth());
        polyline.M(true);
        addPolyline(polyline);
    }

    private void drawLine(com.amap.api.maps2d.m.f_2 begin, com.amap.api.maps2d.m.f_2 next) {
        m options = new m();
        options.g(begin, next);
        options.O(getRouteWidth());
        options.u(getWalkColor());
        options.M(true);
        addPolyline(options);
    }


    private String describeLeg(v leg) {
        // The count shown is K() + 1; for example, K() returning 3 gives "经过4站".
        return "(" + leg.J().g() + "-->" + leg.I().g() + ") " + "经过" + (leg.K() + 1) + "站";
    }

    private String describeWalkDistance(List<m0> walkLegs) {
        float total = 0f;
        for (m0 walkLeg : walkLegs) {
            total += walkLeg.b();
        }
        // Float concatenation keeps a decimal: 120 and 35.5 give "步行155.5米", and a whole 100
        // prints as "步行100.0米".
        return "步行" + total + "米";
    }

    private void drawLegPath(v leg) {
        drawPolyline(leg.L());
    }

    private void markLegLabel(v leg) {
        com.amap.api.maps2d.m.f_2 station = MapNavigator.toAmapLatLng(leg.J().k());
        String name = leg.b();
        String description = describeLeg(leg);

        i options = new i();
        options.R(station);
        options.U(name);
        options.T(description);
        options.g(0.5f, 0.5f);
        options.V(markersVisible);
        options.M(getBusIcon());
        addStationMarker(options);
    }

    /**
     * Needs route, start and end set by the constructor. Any exception while drawing is caught and
     * printed, which also skips onRouteDrawn.
     */
    public void drawRoute() {
        try {
            List<c_2> segments = route.F();
            for (int i = 0; i < segments.size(); i++) {
                c_2 segment = segments.get(i);
                // Connector checks need a next item, so the last item gets none. Several may fire
                // for the same pair, each guarded by which of C(), b(), k() and u() are non-null.
                if (i < segments.size() - 1) {
                    c_2 nextSegment = segments.get(i + 1);
                    if (segment.C() != null && segment.b() != null) {
                        connectWithinSegment(segment);
                    }
                    if (segment.b() != null && nextSegment.C() != null && nextSegment.C().F().size() > 0) {
                        connectFirstToNext(segment, nextSegment);
                    }
                    if (segment.b() != null && nextSegment.C() == null && nextSegment.b() != null) {
                        connectEndpoints(segment, nextSegment);
                    }
                    if (segment.b() != null && nextSegment.C() == null && nextSegment.b() != null) {
                        connectIfApart(segment, nextSegment);
                    }
                    if (segment.b() != null && nextSegment.k() != null) {
                        connectLastToNext(segment, nextSegment);
                    }
                    if (nextSegment.C() != null && nextSegment.C().F().size() > 0 && segment.k() != null) {
                        connectStopsToNext(segment, nextSegment);
                    }
                    if (nextSegment.k() != null && segment.k() != null) {
                        connectSegmentBoundary(segment, nextSegment);
                    }
                    if (segment.k() != null && nextSegment.u() != null) {
                        connectWalkToNext(segment, nextSegment);
                    }
                }

                if (segment.C() != null && segment.C().F().size() > 0) {
                    drawSegments(segment);
                } else if (segment.b() == null && segment.k() == null && segment.u() == null) {
                    // segmentEnd must already be set by an earlier drawSegments call for this line
                    // to have a start.
                    drawLine(segmentEnd, endPoint);
                }

                if (segment.b() != null) {
                    v leg = segment.b();
                    drawLegPath(leg);
                    markLegLabel(leg);
                    // Only the last item gets a closing line to endPoint.
                    if (i == segments.size() - 1) {
                        drawLine(MapNavigator.toAmapLatLng(endStop(segment)), endPoint);
                    }
                }
                if (segment.k() != null) {
                    drawRideSegment(segment.k());
                    markBoardingPoints(segment.k());
                    if (i == segments.size() - 1) {
                        drawLine(MapNavigator.toAmapLatLng(segment.k().u().b()), endPoint);
                    }
                }
                if (segment.u() != null) {
                    drawStraightLine(segment.u());
                    markDestination(segment.u());
                }
            }
            // Reached only when every item drew without throwing.
            onRouteDrawn();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
