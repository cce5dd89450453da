package com.tradplus.ads.base.bean;

/**
 * Stand-in for TradPlus: a loaded native ad's material, for the game to draw itself. It counts
 * the clicks reported on it.
 */
public class TPCustomNativeAd {
    private final String title;
    private final String text;
    private final String imageUrl;
    public int clicks = 0;

    public TPCustomNativeAd(String title, String text, String imageUrl) {
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void performClick() {
        clicks++;
    }
}
