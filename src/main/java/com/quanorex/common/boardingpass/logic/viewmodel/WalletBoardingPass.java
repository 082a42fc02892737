/*
 * Flattens one passenger's boarding pass into a single object. Flight-level data comes from a
 * BoardingPass, passenger-level data from one BoardingPassPassenger, and the locator is passed in
 * separately. Values are read once in the constructor and exposed through getters; the class has
 * no setters. Equality and hashing use only the locator, the flight number's string form and the
 * ticket number, so objects built from separate reads of the same pass compare equal.
 */
package com.quanorex.common.boardingpass.logic.viewmodel;

import com.quanorex.android.domain.common.entities.common.PassengerType;
import com.quanorex.checkin.models.CabinClass;
import com.quanorex.checkin.models.CheckinSegmentEvent;
import com.quanorex.checkin.models.FrequentFlyer;
import com.quanorex.checkin.models.Seat;
import com.quanorex.checkin.models.boardingPasses.BagTags;
import com.quanorex.checkin.models.boardingPasses.BoardingBaggage;
import com.quanorex.checkin.models.boardingPasses.BoardingInformation;
import com.quanorex.checkin.models.boardingPasses.BoardingPass;
import com.quanorex.checkin.models.boardingPasses.BoardingPassFlightNumber;
import com.quanorex.checkin.models.boardingPasses.BoardingPassPassenger;
import com.quanorex.checkin.models.boardingPasses.WeatherForecast;
import com.quanorex.common.ancillaries.old.MaxBaggageWeight;

import java.util.List;
import java.util.Objects;

public class WalletBoardingPass {
    /**
     * Supplied by the caller rather than read from the boarding pass, and one of the three
     * equality keys.
     */
    private String locator;

    private String companyType;

    private CheckinSegmentEvent departure;

    private CheckinSegmentEvent arrival;

    private BoardingInformation boarding;

    /**
     * Kept as an object but compared and hashed through its toString.
     */
    private BoardingPassFlightNumber flightNumber;

    private String estimatedFlightTime;

    private WeatherForecast weatherForecast;

    private String typeOfTransport;

    private MaxBaggageWeight maxWeightBaggage;

    private String type;

    private String name;

    private String surname;

    private FrequentFlyer frequentFlyer;

    private List<String> observations;

    private String group;

    private String barcode;

    private String barcodeContent;

    private String boardingNumber;

    /**
     * Third equality key, alongside the locator and the flight number.
     */
    private String ticketNumber;

    private Seat seat;

    private CabinClass cabinClass;

    private Seat extraSeat;

    private BoardingBaggage boardingBaggage;

    private boolean fastTrack;

    private boolean vip;

    private boolean standby;

    private BagTags bagTags;

    /**
     * Both boardingPass and boardingPassPassenger must be non-null, because each field after the
     * locator is read from one of them with no null check. Values are read once here, so this
     * object does not follow later reassignments on either source.
     */
    public WalletBoardingPass(String locator, BoardingPass boardingPass, BoardingPassPassenger boardingPassPassenger) {
        this.locator = locator;
        this.companyType = boardingPass.getCompanyType();
        this.departure = boardingPass.getDeparture();
        this.arrival = boardingPass.getArrival();
        this.boarding = boardingPass.getBoarding();
        this.flightNumber = boardingPass.getFlightNumber();
        this.estimatedFlightTime = boardingPass.getEstimatedFlightTime();
        this.weatherForecast = boardingPass.getWeatherForecast();
        this.typeOfTransport = boardingPass.getTypeOfTransport();
        this.maxWeightBaggage = boardingPass.getMaxWeightBaggage();
        this.type = boardingPassPassenger.getType();
        this.name = boardingPassPassenger.getName();
        this.surname = boardingPassPassenger.getSurname();
        this.frequentFlyer = boardingPassPassenger.getFrequentFlyer();
        this.observations = boardingPassPassenger.getObservations();
        this.group = boardingPassPassenger.getGroup();
        this.barcode = boardingPassPassenger.getBarcode();
        this.barcodeContent = boardingPassPassenger.getBarcodeContent();
        this.boardingNumber = boardingPassPassenger.getBoardingNumber();
        this.ticketNumber = boardingPassPassenger.getTicketNumber();
        this.seat = boardingPassPassenger.getSeat();
        this.cabinClass = boardingPassPassenger.getCabinClass();
        this.extraSeat = boardingPassPassenger.getExtraSeat();
        this.boardingBaggage = boardingPassPassenger.getBoardingBaggage();
        this.fastTrack = boardingPassPassenger.getFastTrack();
        this.vip = boardingPassPassenger.isVip();
        this.standby = boardingPassPassenger.getStandby();
        this.bagTags = boardingPassPassenger.getBagTags();
    }

    public String getLocator() {
        return locator;
    }

    public String getCompanyType() {
        return companyType;
    }

    public CheckinSegmentEvent getDeparture() {
        return departure;
    }

    public CheckinSegmentEvent getArrival() {
        return arrival;
    }

    public BoardingInformation getBoarding() {
        return boarding;
    }

    public BoardingPassFlightNumber getFlightNumber() {
        return flightNumber;
    }

    public String getEstimatedFlightTime() {
        return estimatedFlightTime;
    }

    public WeatherForecast getWeatherForecast() {
        return weatherForecast;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public FrequentFlyer getFrequentFlyer() {
        return frequentFlyer;
    }

    public List<String> getObservations() {
        return observations;
    }

    public String getGroup() {
        return group;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBoardingNumber() {
        return boardingNumber;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public Seat getSeat() {
        return seat;
    }

    public CabinClass getCabinClass() {
        return cabinClass;
    }

    public Seat getExtraSeat() {
        return extraSeat;
    }

    public BoardingBaggage getBoardingBaggage() {
        return boardingBaggage;
    }

    public boolean isFastTrack() {
        return fastTrack;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isStandby() {
        return standby;
    }

    public BagTags getBagTags() {
        return bagTags;
    }

    @Override
    public boolean equals(Object o) {
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // WalletBoardingPass.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WalletBoardingPass that = (WalletBoardingPass) o;
        // Objects.equals treats two null locators as equal, and the same holds for ticket numbers
        // below. For flight numbers, both null counts as equal while only one null does not.
        if (!Objects.equals(locator, that.locator)) return false;
        // Flight numbers are compared by their string form
        if (flightNumber != null ? that.flightNumber == null || !flightNumber.toString().equals(that.flightNumber.toString()) : that.flightNumber != null) return false;
        return Objects.equals(ticketNumber, that.ticketNumber);
    }

    @Override
    public int hashCode() {
        // Hashes the same three keys as equals, using the flight number's string, so equal objects
        // get equal hashes. For example, two passes with the same locator and ticket whose flight
        // number objects differ but print alike hash the same.
        return Objects.hash(locator, flightNumber != null ? flightNumber.toString() : null, ticketNumber);
    }

    public boolean isInfant() {
        // True only for a non-null type equal to PassengerType.INFANT; a null type gives false
        // rather than throwing.
        return type != null && type.equals(PassengerType.INFANT);
    }

}
