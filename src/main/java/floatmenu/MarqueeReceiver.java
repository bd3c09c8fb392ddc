package floatmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sysavia.broccoli_real.service.SerViceActiveDataBean;
import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MarqueeReceiver extends BroadcastReceiver {
    public final FloatBallView owner;

    public MarqueeReceiver(FloatBallView owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the custom "str_message_reply_mar_data" action is handled. The null check comes
        // first, so a broadcast with no action returns instead of throwing.
        if (intent.getAction() == null || !intent.getAction().equals("str_message_reply_mar_data")) {
            return;
        }
        owner.marqueeTextRow.setVisibility(View.VISIBLE);
        owner.marqueeContainer.setVisibility(View.VISIBLE);

        String stringData = intent.getStringExtra("msgData");
        SerViceActiveDataBean dataBean = new Gson().fromJson(stringData, SerViceActiveDataBean.class);
        String content = dataBean.getData().getGiftWriting();

        // Convert CSS rgb(r, g, b) colours to #RRGGBB so Html.fromHtml understands them
        String rgbPattern = "rgb\\((\\d{1,3}),\\s*(\\d{1,3}),\\s*(\\d{1,3})\\)";
        Pattern pattern = Pattern.compile(rgbPattern);
        Matcher matcher = pattern.matcher(content);
        StringBuffer sb = new StringBuffer();
        // Each rgb(r, g, b) match becomes two-digit uppercase hex, e.g. "rgb(255, 0, 16)" becomes
        // "#FF0010". Text outside the matches is copied unchanged by appendReplacement and
        // appendTail.
        while (matcher.find()) {
            int r = Integer.parseInt(matcher.group(1));
            int g = Integer.parseInt(matcher.group(2));
            int b = Integer.parseInt(matcher.group(3));
            String hexColor = String.format("#%02X%02X%02X", r, g, b);
            // The replacement holds only '#' and hex digits, so appendReplacement sees no '$' or
            // '\' and inserts it literally.
            matcher.appendReplacement(sb, hexColor);
        }
        matcher.appendTail(sb);

        String displayText = sb.toString();
        String processedText = String.valueOf(Html.fromHtml(displayText));
        Log.i("Api", processedText.length() + "");

        // Short texts are padded on both sides with ideographic spaces to centre them
        if (owner.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The length is measured on the rendered text, with tags stripped, but the padding is
            // added to the markup. For example, 40 visible characters give (50 - 40 + 2) / 2 = 6
            // spaces on each side.
            if (processedText.length() <= 50) {
                int paddingNeeded = (50 - processedText.length() + 2) / 2;
                StringBuilder builder = new StringBuilder(displayText);
                for (int i = 0; i < paddingNeeded; i++) {
                    builder.append("&#12288");
                }
                displayText = builder.toString();
                for (int i = 0; i < paddingNeeded; i++) {
                    displayText = "&#12288" + displayText;
                }
            }
        } else {
            // Portrait allows 36 characters. For example, 30 visible characters give (36 - 30 + 2)
            // / 2 = 4 spaces on each side.
            if (processedText.length() <= 36) {
                int paddingNeeded = (36 - processedText.length() + 2) / 2;
                StringBuilder builder = new StringBuilder(displayText);
                for (int i = 0; i < paddingNeeded; i++) {
                    builder.append("&#12288");
                }
                displayText = builder.toString();
                for (int i = 0; i < paddingNeeded; i++) {
                    displayText = "&#12288" + displayText;
                }
            }
        }

        Log.i("Api", String.valueOf(Html.fromHtml(displayText)).length() + displayText);
        owner.marqueeText.setText(Html.fromHtml("&nbsp;" + displayText));
        // The marquee only scrolls while the view is focusable and focused. A repeat limit of -1
        // scrolls without end.
        owner.marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        owner.marqueeText.setMarqueeRepeatLimit(-1);
        owner.marqueeText.setFocusable(true);
        owner.marqueeText.setFocusableInTouchMode(true);

        // The views are hidden after getNum() seconds, e.g. 5 gives 5000 ms.
        owner.handler.postDelayed(new HideViewsRunnable(this), dataBean.getData().getNum() * 1000);
    }
}
