/*
 * Converts printed boarding-card models into checkin BoardingPass objects and keeps them as one
 * JSON list in a file under the app's private files directory. saveBoardingPasses maps each card
 * through getBoardingPass and its passenger and weather helpers. storeBoardingPasses then wraps
 * each passenger of each pass in a WalletBoardingPass, combines these with what the file already
 * holds, and rewrites the whole file. getStoredBoardingPasses reads the list back, and
 * updateBoardingPasses overwrites it with a caller's list. I/O and JSON failures are logged and
 * swallowed, so callers get an empty list or a silent no-op instead of an exception.
 */
package com.quanorex.core.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel;
import com.quanorex.checkin.models.CabinClass;
import com.quanorex.checkin.models.CheckinAirport;
import com.quanorex.checkin.models.CheckinSegmentEvent;
import com.quanorex.checkin.models.Company;
import com.quanorex.checkin.models.Seat;
import com.quanorex.checkin.models.boardingPasses.BagTags;
import com.quanorex.checkin.models.boardingPasses.BoardingInformation;
import com.quanorex.checkin.models.boardingPasses.BoardingPass;
import com.quanorex.checkin.models.boardingPasses.BoardingPassFlightNumber;
import com.quanorex.checkin.models.boardingPasses.BoardingPassPassenger;
import com.quanorex.checkin.models.boardingPasses.Plain;
import com.quanorex.checkin.models.boardingPasses.WeatherDay;
import com.quanorex.checkin.models.boardingPasses.WeatherForecast;
import com.quanorex.common.ancillaries.old.MaxBaggageWeight;
import com.quanorex.common.boardingpass.logic.viewmodel.WalletBoardingPass;
import com.quanorex.core.utils.Lists;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class FileStorageService implements com.quanorex.android.common.common.storage.StorageService {
    private final Context context;
    private static final String IBERIA_DIR = "Iberia";
    private static final String BOARDING_PASSES_FILE_NAME = "Passes.iberia";
    private Gson gson;

    /**
     * Parses every date string in the print model at minute precision and reads it as UTC whatever
     * the device zone, so the same string maps to the same instant on any device. A string in any
     * other shape makes parseDateTime throw IllegalArgumentException, which this class does not
     * catch.
     */
    private final DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
            .withZone(DateTimeZone.UTC);

    @Inject
    public FileStorageService(final Gson gson, final Context context) {
        this.gson = gson;
        this.context = context;
    }

    @Override
    public void saveBoardingPasses(final String locator, final List<BoardingPassPrintModel.BoardingCard> boardingCards) {
        // Public entry point: converts each card to a BoardingPass and stores the result under the
        // given booking locator.
        storeBoardingPasses(locator, Lists.map(boardingCards, this::getBoardingPass));
    }

    private BoardingPass getBoardingPass(final BoardingPassPrintModel.BoardingCard boardingCard) {
        // Departure stays null when the card has none; when it exists, its airport is read without
        // a null check, and the second constructor argument is always null.
        final CheckinSegmentEvent departure = boardingCard.getDeparture() == null ? null : new CheckinSegmentEvent(
                formatter.parseDateTime(boardingCard.getDeparture().getDate()),
                null,
                boardingCard.getDeparture().getTerminal(),
                new CheckinAirport(boardingCard.getDeparture().getAirport().getCode(),
                        boardingCard.getDeparture().getAirport().getDescription(),
                        boardingCard.getDeparture().getAirport().getCountry())
        );

        final CheckinSegmentEvent arrival = boardingCard.getArrival() == null ? null : new CheckinSegmentEvent(
                formatter.parseDateTime(boardingCard.getArrival().getDate()),
                null,
                boardingCard.getArrival().getTerminal(),
                new CheckinAirport(boardingCard.getArrival().getAirport().getCode(),
                        boardingCard.getArrival().getAirport().getDescription(),
                        boardingCard.getArrival().getAirport().getCountry())
        );

        final BoardingInformation boardingInformation = new BoardingInformation();
        // The boarding block is dereferenced directly, so every card needs one, with a date, gate
        // and limit date in the formatter's pattern.
        boardingInformation.setDate(formatter.parseDateTime(boardingCard.getBoarding().getDate()));
        boardingInformation.setGate(boardingCard.getBoarding().getGate());
        boardingInformation.setLimitDate(formatter.parseDateTime(boardingCard.getBoarding().getLimitDate()));

        // A missing flight number yields null; otherwise company code and description are rebuilt
        // into a Company and the remaining fields are copied across.
        final BoardingPassFlightNumber flightNumber = boardingCard.getFlightNumber() == null ? null : new BoardingPassFlightNumber();
        if (flightNumber != null) {
            flightNumber.setCompany(new Company(boardingCard.getFlightNumber().getCompany().getCode(), boardingCard.getFlightNumber().getCompany().getDescription()));
            flightNumber.setMarketing(boardingCard.getFlightNumber().getMarketing());
            flightNumber.setNumber(boardingCard.getFlightNumber().getNumber());
            flightNumber.setOperatedBy(boardingCard.getFlightNumber().getOperatedBy());
        }

        final List<BoardingPassPassenger> passengers = Lists.map(boardingCard.getPassengers(), this::getBoardingPassPassenger);

        final WeatherForecast weatherForecast;
        if (boardingCard.getWeatherForecast() == null) {
            weatherForecast = null;
        } else {
            weatherForecast = new WeatherForecast();
            weatherForecast.setLocation(boardingCard.getWeatherForecast().getLocation());
            weatherForecast.setDays(Lists.map(boardingCard.getWeatherForecast().getDays(), this::getWeatherDay));
        }

        final MaxBaggageWeight weight;
        if (boardingCard.getMaxWeightBaggage() == null) {
            weight = null;
        } else {
            weight = new MaxBaggageWeight();
            // Math.round rounds half up to a whole number, so 23.5 becomes 24 and 22.4 becomes 22.
            weight.setAmount(Math.round(boardingCard.getMaxWeightBaggage().getAmount()));
            weight.setMeasurementType(boardingCard.getMaxWeightBaggage().getMeasurementType());
        }

        final String content;
        // Falls back to an empty string when either the plain block or its barcode content is
        // missing, so Plain is never built with null.
        if (boardingCard.getPlain() == null || boardingCard.getPlain().getBarcodeContent() == null) {
            content = "";
        } else {
            content = boardingCard.getPlain().getBarcodeContent();
        }

        final Plain plain = new Plain(content);

        // Arguments are positional and must keep the BoardingPass constructor's order; estimated
        // flight time and transport type are copied as-is.
        return new BoardingPass(
                boardingCard.getId(),
                boardingCard.getCompanyType(),
                departure,
                arrival,
                boardingInformation,
                flightNumber,
                passengers,
                boardingCard.getEstimatedFlightTime(),
                plain,
                weatherForecast,
                boardingCard.getTypeOfTransport(),
                weight
        );
    }

    private BoardingPassPassenger getBoardingPassPassenger(final BoardingPassPrintModel.Passenger passenger) {
        final BoardingPassPassenger boardingPassPassenger;
        // Seat, extra seat and cabin class are read without null checks, so each passenger must
        // carry all three. Both seats get fresh empty lists, bag tags start as a new empty
        // BagTags, and two slots are always passed as null.
        boardingPassPassenger = new BoardingPassPassenger(
                passenger.getType(),
                passenger.getId(),
                passenger.getName(),
                passenger.getSurname(),
                null,
                passenger.getObservations(),
                passenger.getGroup(),
                passenger.getBarcode(),
                passenger.getBarcodeContent(),
                passenger.getBoardingNumber(),
                passenger.getTicketNumber(),
                new Seat(passenger.getSeat().getRow(), passenger.getSeat().getColumn(), new ArrayList<>()),
                new CabinClass(
                        passenger.getCabinClass().getCode(),
                        passenger.getCabinClass().getType(),
                        passenger.getCabinClass().getDescription()),

                new Seat(passenger.getExtraSeat().getRow(), passenger.getExtraSeat().getColumn(), new ArrayList<>()),
                null,
                passenger.getFastTrack(),
                passenger.getVip(),
                passenger.getStandby(),
                new BagTags()
        );
        return boardingPassPassenger;
    }

    private WeatherDay getWeatherDay(final BoardingPassPrintModel.WeatherDay weatherDay) {
        final LocalDate date;
        // Copies only year, month and day into a Joda LocalDate, dropping any time part; a missing
        // date stays null.
        if (weatherDay.getDate() == null) {
            date = null;
        } else {
            date = new LocalDate(
                    weatherDay.getDate().getYear(),
                    weatherDay.getDate().getMonthValue(),
                    weatherDay.getDate().getDayOfMonth()
            );
        }

        // A missing maximum temperature is stored as 0, which afterwards cannot be told apart from
        // a real reading of 0.
        final Integer celsiusMax = weatherDay.getCelsiusMax() == null ? 0 : weatherDay.getCelsiusMax();
        return new WeatherDay(date, celsiusMax, weatherDay.getConditions());
    }

    public void storeBoardingPasses(final String locator, final List<BoardingPass> boardingPasses) {
        try {
            // The newly built entries come first and the ones already on disk second;
            // Lists.zipUnique decides how the two lists are combined before the whole file is
            // rewritten.
            final Collection<WalletBoardingPass> boardingPassesToStore = Lists.zipUnique(getWalletBoardingPasses(locator, boardingPasses), getStoredBoardingPasses());
            saveBoardingPasses(boardingPassesToStore);

        } catch (final IOException exception) {
            // Failures are only logged, so the caller cannot tell whether the passes were
            // persisted.
            Timber.e(exception, "Error storing boarding passes");
        }
    }

    private void saveBoardingPasses(final Collection<WalletBoardingPass> boardingPassesToStore) throws IOException {
        final File file = getBoardingPassesFile();
        // Empties the file before the new JSON is written.
        clearFileContent(file);
        try (final BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)))) {
            // The try-with-resources closes the writer, which flushes the buffered JSON to the
            // file.
            gson.toJson(boardingPassesToStore, bufferedWriter);
        } catch (final JsonIOException exception) {
            // Wraps Gson's write error so every caller handles a single IOException type.
            throw new IOException(exception);
        }
    }

    public List<WalletBoardingPass> getStoredBoardingPasses() {
        try {
            final File file = getBoardingPassesFile();
            try (final FileInputStream fileInputStream = new FileInputStream(file)) {
                final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                // Gson returns null for an empty file, such as the one getBoardingPassesFile
                // creates on first use, which the next line turns into an empty list.
                final List<WalletBoardingPass> walletBoardingPasses = gson.fromJson(bufferedReader, getBoardingPassesTypeToken().getType());
                return walletBoardingPasses == null ? Collections.emptyList() : walletBoardingPasses;
            }

        } catch (final IOException | JsonParseException exception) {
            // Any read or parse failure, including malformed JSON, is logged and reported as an
            // empty list rather than thrown.
            Timber.e(exception, "Error storing boarding passes");
            return Collections.emptyList();
        }
    }

    public void updateBoardingPasses(final List<WalletBoardingPass> boardingPassesToStore) {
        try {
            // Replaces the file's contents with exactly this list, with no merge against stored
            // entries, unlike storeBoardingPasses.
            saveBoardingPasses(boardingPassesToStore);

        } catch (final IOException exception) {
            Timber.e(exception, "Error storing boarding passes");
        }
    }

    private void clearFileContent(final File boardingPassesFile) throws FileNotFoundException {
        // Opening a PrintWriter on the file truncates it to zero length; it throws
        // FileNotFoundException if the file cannot be opened for writing.
        final PrintWriter printWriter = new PrintWriter(boardingPassesFile);
        printWriter.print("");
        printWriter.close();
    }

    private List<WalletBoardingPass> getWalletBoardingPasses(final String locator, final List<BoardingPass> boardingPasses) {
        // Each passenger of each pass becomes one WalletBoardingPass that carries the locator, its
        // pass and that passenger.
        return Lists.flatMap(boardingPasses, boardingPass -> Lists.map(boardingPass.getPassengers(), passenger -> new WalletBoardingPass(locator, boardingPass, passenger)));
    }

    private String getIberiaDirectory() {
        // The subdirectory is created on demand under the app's private files directory, and its
        // absolute path is returned.
        final File directory = new File(context.getFilesDir(), IBERIA_DIR);
        if (!directory.exists()) {
            directory.mkdir();
        }
        return directory.getAbsolutePath();
    }

    private File getBoardingPassesFile() throws IOException {
        final File passFile = new File(getIberiaDirectory(), BOARDING_PASSES_FILE_NAME);
        // Creating an empty file when it is missing lets the first read open it without
        // FileNotFoundException.
        if (!passFile.exists()) {
            passFile.createNewFile();
        }
        return passFile;
    }

    private TypeToken<List<WalletBoardingPass>> getBoardingPassesTypeToken() {
        // The anonymous subclass keeps the generic type List<WalletBoardingPass>, so Gson builds
        // WalletBoardingPass elements instead of generic maps.
        return new TypeToken<List<WalletBoardingPass>>() {
        };
    }
}
