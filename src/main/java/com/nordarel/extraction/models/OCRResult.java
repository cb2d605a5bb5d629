/*
 * Holds a URL to the raw OCR data, the confidence statistics and a list of URLs for the rasterized
 * pages, all read from JSON through the annotated constructor.
 */
package com.nordarel.extraction.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URL;
import java.util.List;

public class OCRResult {
    private URL rawData;
    private OCRStatistic statistic;
    private List<URL> rasterizedPages;

    @JsonCreator
    public OCRResult(@JsonProperty("rawData") URL rawData,
                     @JsonProperty("statistic") OCRStatistic statistic,
                     @JsonProperty("rasterizedPages") List<URL> rasterizedPages) {
        this.rawData = rawData;
        this.statistic = statistic;
        this.rasterizedPages = rasterizedPages;
    }

    public URL getRawData() {
        return rawData;
    }

    /**
     * Keeps the serialized key as statistic, matching the constructor's property, instead of
     * ocrStatistic taken from the getter name.
     */
    @JsonProperty("statistic")
    public OCRStatistic getOcrStatistic() {
        return statistic;
    }

    public List<URL> getRasterizedPages() {
        return rasterizedPages;
    }
}
