package com.quaberio.quaberio_real.util;

import android.app.Activity;
import android.widget.ImageView;

import sdk.bridge.ResUtils;

/**
 * The GM module's images, by name: each is the app's drawable of that name.
 */
public final class ImageFactory {
    public static void loadImageView(Activity activity, ImageView imageView, String name) {
        imageView.setImageResource(ResUtils.getIdByName(activity, "drawable", name));
    }
}
