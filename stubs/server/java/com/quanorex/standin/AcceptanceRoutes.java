/*
 * Part of the stand-in for the airline's servers (runs and tests only): accepting passengers at online
 * check-in and the boarding documents of those accepted.
 *  - PassengerAcceptanceService, key "pac-pacc-rs" (api/pac-pacc/rs/pacc/v2/): POST {checkinId}/accept
 *    with PostPassengerAcceptanceRequest {dangerousItemsInfoAccepted, segments: [{id, passengers}]}
 *    -> PostPassengerAcceptanceResponse {locator, acceptedSegments: [{id, passengers: [{id, seat, status}], cabinClass},
 *    upgrading (the cabin upgrade offered to those accepted, see UpgradeRoutes; absent when none is)}
 *  - BoardingPassService, key "pac-bpm-rs" (api/pac-bpm/rs/bpm/v2/): GET {checkinId}/boarding-document
 *    -> GetBoardingPassesMethodsResponse {channels, documents: [{type: BOARDING_CARD, segments}]}
 *  - same service: POST {checkinId}/boarding-document/print with PostBoardingPassesRequest, a list of
 *    {format, sharings: [{channel, segments: [{id, passengers}]}]}
 *    -> PostBoardingPassResponse {locator, boardingCards (format NATIVE), printed: [{format, documents: [{fileName, base64Bytes}]}]}
 * A check-in is CheckinRoutes' checkinId (CKI-{locator}). Each segment must be a flight of that booking
 * whose check-in is open (CheckinRoutes' rule) and each passenger one of the booking's; the passenger is
 * then CHECKED with the seat of bookings.json. The dangerous goods declaration must be accepted. Boarding
 * documents list the flights and passengers accepted so far in this run, offered as the app's own cards
 * (NATIVE), as QR images and as PDF. Printing downloads them for accepted passengers only: a card per flight,
 * a PNG of each passenger's QR code, which carries the boarding pass data (zxing draws it), and a PDF per
 * flight with a page listing its passengers' passes; sent by e-mail (channel EMAIL, an address needed), the
 * same files go to that address and nothing is downloaded. Anything else is refused.
 */
package com.quanorex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class AcceptanceRoutes {

    private final DataSet data;
    /** Per check-in: the passengers accepted on each flight, in the order accepted. */
    private final Map<String, Map<String, Set<String>>> accepted = new ConcurrentHashMap<>();

    private final UpgradeRoutes upgrades;

    AcceptanceRoutes(DataSet data) {
        this.data = data;
        this.upgrades = new UpgradeRoutes(data, this);
    }

    void register(StandInServer server) {
        server.route("POST", "/api/pac-pacc/rs/pacc/v2/{checkinId}/accept", this::accept);
        server.route("GET", "/api/pac-bpm/rs/bpm/v2/{checkinId}/boarding-document", this::boardingDocument);
        server.route("POST", "/api/pac-bpm/rs/bpm/v2/{checkinId}/boarding-document/print", this::print);
        upgrades.register(server);
    }

    /** The passengers accepted so far on each flight of the check-in (lock it to read). */
    Map<String, Set<String>> accepted(String checkinId) {
        return accepted.computeIfAbsent(checkinId, id -> new LinkedHashMap<>());
    }

    /** How many passengers have been accepted on the flight so far, over all check-ins. */
    int acceptedOn(String flightId) {
        int count = 0;
        for (Map<String, Set<String>> mine : accepted.values()) {
            synchronized (mine) {
                count += mine.getOrDefault(flightId, Set.of()).size();
            }
        }
        return count;
    }

    JsonObject bookingOf(String checkinId, String service) {
        JsonObject booking = checkinId.startsWith("CKI-") ? data.booking(checkinId.substring(4)) : null;
        if (booking == null) throw Reply.fail(404, service + "_0001", "no check-in " + checkinId);
        return booking;
    }

    private Reply accept(Request request) throws IOException {
        String checkinId = request.var("checkinId");
        JsonObject booking = bookingOf(checkinId, "PAC_PACC");
        JsonObject body = request.json();
        if (!body.has("dangerousItemsInfoAccepted") || !body.get("dangerousItemsInfoAccepted").getAsBoolean()) {
            throw Reply.fail(409, "PAC_PACC_0002", "the dangerous goods declaration is not accepted");
        }
        Map<String, Set<String>> mine = accepted(checkinId);
        Map<String, Set<String>> now = new LinkedHashMap<>();
        JsonArray segments = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("segments")) {
            JsonObject wanted = element.getAsJsonObject();
            String flightId = DataSet.str(wanted, "id");
            JsonObject flight = flightOf(booking, flightId);
            long hours = Duration.between(LocalDateTime.now(), DataSet.departure(flight)).toHours();
            if (hours < 1 || hours >= data.config.get("checkinOpensHours").getAsLong()) {
                throw Reply.fail(409, "PAC_PACC_0004", "check-in of flight " + flightId + " is not open");
            }
            JsonArray passengers = new JsonArray();
            for (JsonElement id : wanted.getAsJsonArray("passengers")) {
                JsonObject p = DataSet.find(booking.getAsJsonArray("passengers"), "id", id.getAsString());
                if (p == null) throw Reply.fail(404, "PAC_PACC_0005", "no passenger " + id.getAsString() + " in " + checkinId);
                JsonObject out = new JsonObject();
                out.addProperty("id", DataSet.str(p, "id"));
                String seat = DataSet.str(p.getAsJsonObject("seats"), flightId);
                if (seat != null) out.add("seat", DataSet.seatDto(seat));
                out.addProperty("status", "CHECKED");
                passengers.add(out);
                now.computeIfAbsent(flightId, f -> new LinkedHashSet<>()).add(DataSet.str(p, "id"));
                synchronized (mine) {
                    mine.computeIfAbsent(flightId, f -> new LinkedHashSet<>()).add(DataSet.str(p, "id"));
                }
            }
            JsonObject segment = new JsonObject();
            segment.addProperty("id", flightId);
            segment.add("passengers", passengers);
            segment.add("cabinClass", cabinClass(flight));
            segments.add(segment);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("locator", DataSet.str(booking, "locator"));
        answer.add("acceptedSegments", segments);
        JsonObject upgrading = upgrades.offer(checkinId, booking, now);
        if (upgrading != null) answer.add("upgrading", upgrading);
        return Reply.ok(answer);
    }

    private JsonObject flightOf(JsonObject booking, String flightId) {
        for (JsonObject flight : OrderRoutes.flightsOf(data, booking)) {
            if (DataSet.str(flight, "id").equals(flightId)) return flight;
        }
        throw Reply.fail(404, "PAC_PACC_0003", "no flight " + flightId + " in booking " + DataSet.str(booking, "locator"));
    }

    /** The boarding card document of the flights and passengers accepted so far; none accepted is refused. */
    private Reply boardingDocument(Request request) {
        String checkinId = request.var("checkinId");
        JsonObject booking = bookingOf(checkinId, "PAC_BPM");
        Map<String, Set<String>> mine = accepted.getOrDefault(checkinId, Map.of());
        JsonArray segments = new JsonArray();
        synchronized (mine) {
            for (Map.Entry<String, Set<String>> entry : mine.entrySet()) {
                JsonObject flight = data.flight(entry.getKey());
                JsonArray passengers = new JsonArray();
                for (String id : entry.getValue()) {
                    passengers.add(passenger(DataSet.find(booking.getAsJsonArray("passengers"), "id", id)));
                }
                JsonArray formats = new JsonArray();
                formats.add("NATIVE");
                formats.add("QR");
                formats.add("PDF");
                JsonObject segment = new JsonObject();
                segment.addProperty("id", entry.getKey());
                segment.add("departure", event(DataSet.str(flight, "origin"), DataSet.departure(flight)));
                segment.add("arrival", event(DataSet.str(flight, "destination"), DataSet.arrival(flight)));
                segment.add("marketingFlightNumber", flightNumber(flight));
                segment.add("operatingFlightNumber", flightNumber(flight));
                segment.add("passengers", passengers);
                segment.add("formats", formats);
                segment.addProperty("biometricBoardingStatus", "NOT_AVAILABLE");
                segments.add(segment);
            }
        }
        if (segments.isEmpty()) throw Reply.fail(409, "PAC_BPM_0002", "no passenger of " + checkinId + " is accepted");
        JsonObject document = new JsonObject();
        document.addProperty("type", "BOARDING_CARD");
        document.add("segments", segments);
        document.addProperty("contactDataRequired", false);
        JsonArray documents = new JsonArray();
        documents.add(document);
        JsonArray channels = new JsonArray();
        channels.add("DOWNLOAD");
        channels.add("EMAIL");
        JsonObject answer = new JsonObject();
        answer.add("channels", channels);
        answer.add("documents", documents);
        return Reply.ok(answer);
    }

    /** Downloads the boarding passes asked for; each passenger must have been accepted on that flight. */
    private Reply print(Request request) throws IOException {
        String checkinId = request.var("checkinId");
        JsonObject booking = bookingOf(checkinId, "PAC_BPM");
        JsonElement body = JsonParser.parseString(request.body());
        if (!body.isJsonArray()) throw Reply.fail(400, "PAC_BPM_0003", "body is not a list of print requests");
        Map<String, Set<String>> mine = accepted.getOrDefault(checkinId, Map.of());
        JsonArray cards = new JsonArray();
        JsonArray printed = new JsonArray();
        for (JsonElement element : body.getAsJsonArray()) {
            String format = DataSet.str(element.getAsJsonObject(), "format");
            if (!"NATIVE".equals(format) && !"QR".equals(format) && !"PDF".equals(format)) {
                throw Reply.fail(400, "PAC_BPM_0004", "format " + format + " is not offered");
            }
            JsonArray documents = new JsonArray();
            for (JsonElement sharing : element.getAsJsonObject().getAsJsonArray("sharings")) {
                String channel = DataSet.str(sharing.getAsJsonObject(), "channel");
                String email = DataSet.str(sharing.getAsJsonObject(), "email");
                if ("EMAIL".equals(channel) && (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
                    throw Reply.fail(400, "PAC_BPM_0006", "no e-mail address to send the boarding passes to");
                }
                if (!"DOWNLOAD".equals(channel) && !"EMAIL".equals(channel)) {
                    throw Reply.fail(400, "PAC_BPM_0005", "only downloads and e-mails are printed");
                }
                JsonArray target = "EMAIL".equals(channel) ? new JsonArray() : documents;
                for (JsonElement wanted : sharing.getAsJsonObject().getAsJsonArray("segments")) {
                    String flightId = DataSet.str(wanted.getAsJsonObject(), "id");
                    JsonObject flight = data.flight(flightId);
                    JsonArray passengers = new JsonArray();
                    StringBuilder lines = new StringBuilder();
                    for (JsonElement id : wanted.getAsJsonObject().getAsJsonArray("passengers")) {
                        int number = boardingNumber(mine, flightId, id.getAsString());
                        if (number == 0) {
                            throw Reply.fail(409, "PAC_BPM_0002", "passenger " + id.getAsString() + " is not accepted on flight " + flightId);
                        }
                        JsonObject p = DataSet.find(booking.getAsJsonArray("passengers"), "id", id.getAsString());
                        String content = barcodeContent(booking, flight, p, number);
                        if ("QR".equals(format)) {
                            JsonObject document = new JsonObject();
                            document.addProperty("fileName", "BP_" + DataSet.str(booking, "locator") + "_" + DataSet.str(flight, "carrier")
                                    + DataSet.str(flight, "number") + "_" + DataSet.str(p, "surname") + ".png");
                            document.addProperty("base64Bytes", qrPng(content));
                            target.add(document);
                        } else if ("PDF".equals(format)) {
                            lines.append(content).append('\n');
                        } else {
                            JsonObject passenger = cardPassenger(flight, p, number, content);
                            JsonObject upgraded = UpgradeRoutes.cabin(checkinId, flightId, id.getAsString());
                            if (upgraded != null) passenger.add("cabinClass", upgraded);
                            passengers.add(passenger);
                        }
                    }
                    if ("NATIVE".equals(format) && "DOWNLOAD".equals(channel)) cards.add(card(flight, passengers));
                    if ("PDF".equals(format)) {
                        JsonObject document = new JsonObject();
                        document.addProperty("fileName", "BP_" + DataSet.str(booking, "locator") + "_" + DataSet.str(flight, "carrier")
                                + DataSet.str(flight, "number") + ".pdf");
                        document.addProperty("base64Bytes", pdf(lines.toString().split("\n")));
                        target.add(document);
                    }
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("format", format);
            entry.add("documents", documents);
            printed.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("locator", DataSet.str(booking, "locator"));
        answer.add("printed", printed);
        answer.add("boardingCards", cards);
        return Reply.ok(answer);
    }

    /** The passenger's place in the order accepted on the flight (1 on), or 0 when not accepted. */
    private static int boardingNumber(Map<String, Set<String>> mine, String flightId, String passengerId) {
        synchronized (mine) {
            int number = 0;
            for (String id : mine.getOrDefault(flightId, Set.of())) {
                number++;
                if (id.equals(passengerId)) return number;
            }
            return 0;
        }
    }

    /** The boarding pass data in the bar-coded pass layout: name, locator, route, flight, day of the year, seat, number. */
    private static String barcodeContent(JsonObject booking, JsonObject flight, JsonObject p, int number) {
        String seat = DataSet.str(p.getAsJsonObject("seats"), DataSet.str(flight, "id"));
        String row = seat == null ? "" : seat.replaceAll("[^0-9]", "");
        return String.format("M1%-20.20sE%-7s%s%s%-3s%-5s%03d%s%3s%s%05d1",
                (DataSet.str(p, "surname") + "/" + DataSet.str(p, "name")).toUpperCase(), DataSet.str(booking, "locator"),
                DataSet.str(flight, "origin"), DataSet.str(flight, "destination"), DataSet.str(flight, "carrier"),
                DataSet.str(flight, "number"), DataSet.departure(flight).getDayOfYear(),
                DataSet.str(flight.getAsJsonArray("fares").get(0).getAsJsonObject(), "cabin").substring(0, 1),
                row.isEmpty() ? "" : String.format("%03d", Integer.parseInt(row)), seat == null ? "   " : seat.replaceAll("[0-9]", ""), number);
    }

    /** Base64 of a one-page PDF showing [lines] in Helvetica. */
    private static String pdf(String[] lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 40 800 Td 16 TL");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return Base64.getEncoder().encodeToString(pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    /** Base64 of a PNG of the QR code of [content]. */
    private static String qrPng(String content) throws IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** A passenger of a boarding card (BoardingPassPassenger): seat, cabin, QR code and boarding number. */
    private static JsonObject cardPassenger(JsonObject flight, JsonObject p, int number, String content) throws IOException {
        JsonObject out = passenger(p);
        String seat = DataSet.str(p.getAsJsonObject("seats"), DataSet.str(flight, "id"));
        if (seat != null) out.add("seat", DataSet.seatDto(seat));
        out.add("cabinClass", cabinClass(flight));
        out.addProperty("barcode", qrPng(content));
        out.addProperty("barcodeContent", content);
        out.addProperty("boardingNumber", String.format("%03d", number));
        return out;
    }

    /** A boarding card (BoardingPass) of a flight: route, times, boarding 40 and gate closing 15 minutes before departure. */
    private JsonObject card(JsonObject flight, JsonArray passengers) {
        LocalDateTime departure = DataSet.departure(flight);
        JsonObject boarding = new JsonObject();
        boarding.addProperty("date", departure.minusMinutes(40).toString());
        boarding.addProperty("limitDate", departure.minusMinutes(15).toString());
        JsonObject card = new JsonObject();
        card.addProperty("segmentId", DataSet.str(flight, "id"));
        card.add("departure", event(DataSet.str(flight, "origin"), departure));
        card.add("arrival", event(DataSet.str(flight, "destination"), DataSet.arrival(flight)));
        card.add("boarding", boarding);
        card.add("flightNumber", flightNumber(flight));
        card.add("passengers", passengers);
        long minutes = flight.get("durationMinutes").getAsLong();
        card.addProperty("estimatedFlightTime", String.format("%dh %02dmin", minutes / 60, minutes % 60));
        return card;
    }

    /** A passenger of a boarding document: id, type and name. */
    private static JsonObject passenger(JsonObject p) {
        JsonObject out = new JsonObject();
        out.addProperty("id", DataSet.str(p, "id"));
        out.addProperty("type", DataSet.str(p, "type"));
        out.addProperty("name", DataSet.str(p, "name"));
        out.addProperty("surname", DataSet.str(p, "surname"));
        return out;
    }

    /** CabinClass of the cabin a flight is booked in (its first fare's). */
    private static JsonObject cabinClass(JsonObject flight) {
        String cabin = DataSet.str(flight.getAsJsonArray("fares").get(0).getAsJsonObject(), "cabin");
        JsonObject cabinClass = new JsonObject();
        cabinClass.addProperty("code", cabin);
        cabinClass.addProperty("type", cabin);
        cabinClass.addProperty("description", cabin);
        return cabinClass;
    }

    /** A flight's number with its carrier ({company: {code}, number}). */
    private static JsonObject flightNumber(JsonObject flight) {
        JsonObject company = new JsonObject();
        company.addProperty("code", DataSet.str(flight, "carrier"));
        JsonObject number = new JsonObject();
        number.add("company", company);
        number.addProperty("number", DataSet.str(flight, "number"));
        return number;
    }

    /** BoardingPassSegmentEvent at the airport, local time. */
    private JsonObject event(String code, LocalDateTime local) {
        JsonObject a = data.airport(code);
        JsonObject airport = new JsonObject();
        airport.addProperty("code", code);
        airport.addProperty("description", DataSet.str(a, "name"));
        airport.addProperty("country", DataSet.str(a, "countryCode"));
        JsonObject e = new JsonObject();
        e.addProperty("date", local.toString());
        e.addProperty("terminal", DataSet.str(a, "terminal"));
        e.add("airport", airport);
        return e;
    }
}
