/*
 * Describes one processing scenario as a bundle of flags, frame ratios and a capture resolution.
 * Instances come from a name-only constructor with fixed defaults, from the full constructor, or
 * from fromJson. fromJson reads each setting leniently from a JSON object and passes it to the
 * full constructor. Apart from resolution, width and height, every field is final. Width and
 * height are derived from the resolution text and fall back to 1920 by 1080.
 */
package com.ralnevio.documentreader.api.results;

import com.ralnevio.documentreader.api.DocumentReader;

import org.json.JSONObject;

public class DocumentReaderScenario {

    public final String name;

    public final String caption;

    public final String description;

    public final boolean multiPageOff;

    public final double frameKWHLandscape;

    public final double frameKWHPortrait;

    public final double frameKWHDoublePageSpreadPortrait;

    public final double frameKWHDoublePageSpreadLandscape;

    public final int frameOrientation;

    public final boolean uvTorch;

    public final boolean faceExt;

    public final boolean seriesProcessMode;

    public final boolean manualCrop;

    public String resolution;

    /**
     * Default capture width, kept when the resolution is null or empty, or when its first part is
     * not a number.
     */
    public int width = 1920;

    /**
     * Default capture height, kept when the resolution has no second part or that part is not a
     * number.
     */
    public int height = 1080;

    /**
     * Name-only scenario: multi-page off, both single-page frame ratios 1.0, both
     * double-page-spread ratios 0.0, every other flag false and an empty resolution. Width and
     * height therefore stay 1920 by 1080.
     */
    public DocumentReaderScenario(String _name) {
        this.name = _name;
        this.caption = "";
        this.description = "";
        this.multiPageOff = true;
        this.frameKWHLandscape = 1.0d;
        this.frameKWHPortrait = 1.0d;
        this.frameKWHDoublePageSpreadPortrait = 0.0d;
        this.frameKWHDoublePageSpreadLandscape = 0.0d;
        this.frameOrientation = 0;
        this.uvTorch = false;
        this.faceExt = false;
        this.seriesProcessMode = false;
        this.manualCrop = false;
        this.resolution = "";
    }

    public DocumentReaderScenario(String _name,
                           String _caption,
                           String _description,
                           int _multiPageOff,
                           double _frameKWHLandscape,
                           double _frameKWHPortrait,
                           double _frameKWHDoublePageSpreadPortrait,
                           double _frameKWHDoublePageSpreadLandscape,
                           int _frameOrientation,
                           boolean _uvTorch,
                           boolean _faceExt,
                           boolean _seriesProcessMode,
                           boolean _manualCrop,
                           String _resolution) {
        this.name = _name;
        this.caption = _caption;
        this.description = _description;
        // Only exactly 1 turns multi-page off; 0, 2 or -1 all give false.
        this.multiPageOff = (_multiPageOff == 1);
        this.frameKWHLandscape = _frameKWHLandscape;
        this.frameKWHPortrait = _frameKWHPortrait;
        this.frameKWHDoublePageSpreadPortrait = _frameKWHDoublePageSpreadPortrait;
        this.frameKWHDoublePageSpreadLandscape = _frameKWHDoublePageSpreadLandscape;
        this.frameOrientation = _frameOrientation;
        this.uvTorch = _uvTorch;
        this.faceExt = _faceExt;
        this.seriesProcessMode = _seriesProcessMode;
        this.manualCrop = _manualCrop;
        this.resolution = _resolution;

        // resolution is given as "<width>x<height>"
        if(_resolution != null && !_resolution.isEmpty())
        {
            // For "1280x720" the split gives "1280" and "720", so width becomes 1280 and height
            // 720. For "1280" only width changes and height stays 1080. For "HDx720" width parsing
            // fails and stays 1920 while height becomes 720, because each part has its own try
            // block.
            String[] res = _resolution.split("x");

            try {
                this.width = Integer.parseInt(res[0]);
            }catch (NumberFormatException e) {
                DocumentReader.Instance().LOG.e(e);
            }

            try {
                // Without the length check, a resolution with no "x" would index past the end of
                // the split array.
                if (res.length > 1) this.height = Integer.parseInt(res[1]);
            }catch (NumberFormatException e) {
                DocumentReader.Instance().LOG.e(e);
            }

        }
    }

    public static DocumentReaderScenario fromJson(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            String desc = json.optString("desc");
            // Missing keys take lenient defaults. optInt gives 0, so multi-page stays on.
            // optBoolean gives false and optString an empty string. optDouble gives NaN, so an
            // absent frame ratio becomes NaN, unlike the values set by the name-only constructor.
            int multiPageOff = json.optInt("multiPageOff");
            String name = json.optString("name");
            String caption = json.optString("caption");
            int frameOrientation = json.optInt("frameOrientation");
            double frameKWHLandscape = json.optDouble("frameKWHLandscape");
            double frameKWHPortrait= json.optDouble("frameKWHPortrait");
            boolean UVTorch = json.optBoolean("UVTorch");
            boolean faceExt = false;
            // faceExt is read as a number, and only the value 1 enables it; any other value or a
            // missing key leaves it false.
            if (json.optInt("faceExt",0) == 1) {
                faceExt = true;
            }
            boolean seriesProcessMode = json.optBoolean("seriesProcessMode");
            double frameKWHDoublePageSpreadLandscape = json.optDouble("frameKWHDoublePageSpreadLandscape");
            double frameKWHDoublePageSpreadPortrait = json.optDouble("frameKWHDoublePageSpreadPortrait");
            boolean manualCrop = json.optBoolean("manualCrop");
            String resolution = json.optString("resolution");

            return new DocumentReaderScenario(
                    name, caption, desc,
                    multiPageOff,
                    frameKWHLandscape,
                    frameKWHPortrait,
                    frameKWHDoublePageSpreadPortrait,
                    frameKWHDoublePageSpreadLandscape,
                    frameOrientation,
                    UVTorch, faceExt, seriesProcessMode, manualCrop, resolution
            );
        } catch(Exception e) {
            // Any exception, such as malformed JSON text, is logged and turns into a null result,
            // so callers must check for null.
            DocumentReader.Instance().LOG.d(e);
            return null;
        }
    }

}
