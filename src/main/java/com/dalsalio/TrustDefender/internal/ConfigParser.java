/*
 * Reads an XML configuration stream with a pull parser and stores what it finds in public fields.
 * parse walks the top-level events. A START_TAG for PS, EX, PX, MW or EM hands the same parser to
 * a section reader, which consumes events up to that section's END_TAG and then returns, so parse
 * carries on after the section. Any other start tag is remembered so that its text can go into a
 * scalar field such as version or timeoutMs. permissions, uris and methodNames are only ever
 * appended to, so parsing twice into one instance accumulates their entries.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ConfigParser
{
    private static final String logTag = LogTags.tagFor(ConfigParser.class);

    /////////////////////////////////////////////////////////////////
    // associations from configuration
    /////////////////////////////////////////////////////////////////
    public       long                   timeoutMs                 = 0;
    public       long                   retryDelayMs              = 0;
    public       String                 version                   = "";
    /**
     * Filled from P text inside PS sections. Entries from repeated PS sections are appended, and
     * duplicates are kept.
     */
    public final ArrayList<String>      permissions               = new ArrayList<String>();
    public final ArrayList<URI>         uris                      = new ArrayList<URI>();

    /**
     * Stays null until an MW section is read. Each MW section replaces the set, so only the last
     * section's H values survive, and repeated values collapse into one.
     */
    public @Nullable HashSet<String>        hashes              = null;
    /**
     * Stays null until readPermissions runs, then holds whatever checkPermissions returns for the
     * collected names.
     */
    public @Nullable short[]                permissionCodes     = null;
    public           String                 configPath          = "";
    public           int                    retryCount          = 0;
    public           String                 serverName          = "";
    public           String                 serverNameSuffix    = "";
    public           String                 serverUrl           = "";
    public final     ArrayList<String>      methodNames         = new ArrayList<String>();

    /**
     * Collects the text of P elements until the closing PS tag. Resetting currentTag to null at
     * each END_TAG stops whitespace between elements, such as the newline after a closing P, from
     * being added as a permission.
     */
    private void readStrings(final @Nonnull XmlPullParser parser) throws XmlPullParserException, IOException
    {
        String currentTag = "";
        int    eventType  = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_TAG:
                currentTag = parser.getName();
                break;
            case XmlPullParser.END_TAG:
                if (parser.getName().equals("PS")) {
                    return;
                }
                currentTag = null;
                break;
            case XmlPullParser.TEXT:
                if (currentTag != null) {
                    if (currentTag.equals("P")) {
                        permissions.add(parser.getText());
                    }
                }
                break;
            }
            eventType = parser.next();
        }
    }

    /**
     * Uses the same scan as readStrings, but appends M text inside EM to methodNames. Event types
     * other than start, end, text and start-document are logged and skipped.
     */
    private void readMethods(final @Nonnull XmlPullParser parser) throws XmlPullParserException, IOException
    {
        String currentTag = "";
        int    eventType  = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_TAG:
                currentTag = parser.getName();
                break;
            case XmlPullParser.END_TAG:
                if (parser.getName().equals("EM")) {
                    return;
                }
                currentTag = null;
                break;
            case XmlPullParser.TEXT:
                if ((currentTag != null) && currentTag.equals("M")) {
                    methodNames.add(parser.getText());
                }
                break;
            case XmlPullParser.START_DOCUMENT:
                break;
            default:
                LogTags.log(logTag, "Found unexpected event type: " + eventType);
                break;
            }
            eventType = parser.next();
        }
    }

    /**
     * Turns each E text inside EX into a URI. Text that the URI constructor rejects is dropped
     * without a log, so uris can hold fewer entries than there were E elements.
     */
    private void readUris(final @Nonnull XmlPullParser parser) throws XmlPullParserException, IOException
    {
        String currentTag = "";
        int    eventType  = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_TAG:
                currentTag = parser.getName();
                break;
            case XmlPullParser.END_TAG:
                if (parser.getName().equals("EX")) {
                    return;
                }
                break;
            case XmlPullParser.TEXT:
                if ((currentTag != null) && currentTag.equals("E")) {
                    try {
                        uris.add(new URI(parser.getText()));
                    }
                    catch (URISyntaxException e) {
                    }
                }
                break;
            case XmlPullParser.START_DOCUMENT:
                break;
            default:
                LogTags.log(logTag, "Found unexpected event type: " + eventType);
                break;
            }
            eventType = parser.next();
        }
    }

    /**
     * Gathers full permission names from P text inside PX and passes them as an array to
     * checkPermissions, storing the result in permissionCodes.
     */
    private void readPermissions(final @Nonnull XmlPullParser parser) throws XmlPullParserException, IOException
    {
        String                      currentTag = "";
        int                         eventType  = parser.next();
        ArrayList<String> permList   = new ArrayList<String>();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_TAG:
                currentTag = parser.getName();
                break;
            case XmlPullParser.END_TAG:
                if (parser.getName().equals("PX")) {
                    // The check runs at the closing PX tag. The same call after the loop covers a
                    // stream that ends before PX is closed, so permissionCodes is set in both
                    // cases.
                    permissionCodes = InterfaceSource.getInstance().checkPermissions(permList.toArray(new String[0]));
                    return;
                }
                currentTag = null;
                break;
            case XmlPullParser.TEXT:
                if ((currentTag != null) && currentTag.equals("P")) {
                    final String permission = parser.getText();
                    // bare names get the Android permission prefix
                    if (permission.indexOf('.') < 0) {
                        // A name without a dot, such as CAMERA, becomes android.permission.CAMERA.
                        // A name like a.b.C already has a dot and is kept as it is.
                        permList.add("android.permission." + permission);
                    }
                    else {
                        permList.add(permission);
                    }
                }
                break;
            case XmlPullParser.START_DOCUMENT:
                break;
            default:
                LogTags.log(logTag, "Found unexpected event type: " + eventType);
                break;
            }
            eventType = parser.next();
        }
        permissionCodes = InterfaceSource.getInstance().checkPermissions(permList.toArray(new String[0]));
    }

    private void readHashes(final @Nonnull XmlPullParser parser) throws XmlPullParserException, IOException
    {
        String currentTag = "";
        int    eventType  = parser.next();
        // Created before the loop so the set is non-null even when MW has no H children.
        hashes = new HashSet<String>();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_TAG:
                currentTag = parser.getName();
                break;
            case XmlPullParser.END_TAG:
                if (parser.getName().equals("MW")) {
                    return;
                }
                currentTag = null;
                break;
            case XmlPullParser.TEXT:
                if ((currentTag != null) && currentTag.equals("H")) {
                    hashes.add(parser.getText());
                }
                break;
            }
            eventType = parser.next();
        }
    }

    ConfigParser()
    {
    }

    /**
     * Does nothing for a null stream, leaving every field at its default. IO and parse errors end
     * parsing early without undoing fields already set. Only an interrupted read reaches the
     * caller.
     */
    final void parse(final @Nullable InputStream configStream) throws InterruptedIOException
    {

        if (configStream != null) {
            // InterruptedIOException is a subclass of IOException, so its catch must come before
            // the IOException one for it to be rethrown rather than ignored.
            try {
                final XmlPullParser parser    = XmlPullParserFactory.newInstance().newPullParser();
                String              currentTag = null;
                parser.setInput(new InputStreamReader(configStream));
                int eventType;
                // The loop starts from the current event rather than calling next(), so the first
                // event is still switched on before advancing.
                eventType = parser.getEventType();

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // A section reader consumes everything up to its own closing tag, so the
                        // END_TAG branch below never sees that tag.
                        if (parser.getName().equals("PS")) {
                            readStrings(parser);
                        }
                        else if (parser.getName().equals("EX")) {
                            readUris(parser);
                        }
                        else if (parser.getName().equals("PX")) {
                            readPermissions(parser);
                        }
                        else if (parser.getName().equals("MW")) {
                            readHashes(parser);
                        }
                        else if (parser.getName().equals("EM")) {
                            readMethods(parser);
                        }
                        else {
                            // Remembered so the next TEXT event can be routed to a scalar field.
                            // Tags with no case below are still tracked, but their text is
                            // ignored.
                            currentTag = parser.getName();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Cleared so whitespace after a closing tag is not stored in the field of
                        // the element just closed.
                        currentTag = null;
                        break;
                    case XmlPullParser.TEXT:
                        if (currentTag != null) {
                            if (currentTag.equals("w")) {
                                version = parser.getText();
                            }
                            else if (currentTag.equals("O")) {
                                // Long.valueOf parses decimal text, so 5000 gives a timeoutMs of
                                // 5000. Text it cannot parse raises NumberFormatException out of
                                // parse.
                                timeoutMs = Long.valueOf(parser.getText());
                            }
                            else if (currentTag.equals("D")) {
                                retryDelayMs = Long.valueOf(parser.getText());
                            }
                            else if (currentTag.equals("cpath")) {
                                configPath = parser.getText();
                            }
                            else if (currentTag.equals("Q")) {
                                retryCount = Integer.valueOf(parser.getText());
                            }
                            else if (currentTag.equals("N")) {
                                serverName = parser.getText();
                            }
                            else if (currentTag.equals("S")) {
                                serverUrl = parser.getText();
                            }
                            else if (currentTag.equals("SN")) {
                                serverNameSuffix = parser.getText();
                            }
                        }
                        break;
                    }
                    eventType = parser.next();
                }
            }
            catch (final InterruptedIOException interruptIOException) {
                // propagate these and stop working
                throw new InterruptedIOException();
            }
            catch (final IOException ioException) {
                // Ignore
            }
            catch (final XmlPullParserException parseException) {
                // Malformed XML is logged, and fields read before the error keep their values.
                LogTags.logError(logTag, "XML Parse Error", parseException);
            }
        }
    }
}
