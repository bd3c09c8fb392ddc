/*
 * Keeps the Screen2Activity it was built with and, when markNotFirst is called, sets that
 * activity's isFirst field to false; it implements PlaceholderMarker.
 */
package com.sysavia.broccoli_real.activity;

import screenshot.PlaceholderMarker;

public final class FirstScreenListener implements PlaceholderMarker {

    public final Screen2Activity source;


    public FirstScreenListener(Screen2Activity source) {
        this.source = source;
    }

    @SuppressWarnings("unused")
    public final void markNotFirst() {
        source.isFirst = false;
    }
}
