/*
 * Shows a TV remote whose buttons send infrared codes taken from JSON in the launching intent.
 * onCreate first fills or hides the banner container according to the ad_status preference and
 * wires the back button. It then parses the jsonData extra, keeps only section_fix entries that
 * are objects with a Pronto field, and for each known key shows the matching button with a
 * listener bound to that entry's Pronto string; buttons whose key is absent stay invisible. Every
 * press goes through sendPronto, which turns the hex words into a carrier frequency and
 * microsecond pattern for the IR emitter, or shows an alert when the device has none.
 */
package com.pelvivex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.b_2;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.internal.ads.h92;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import z1.e_2;
import z1.f_2;
import z1.g_2;
import z1.i_2;

/**
 * All fields are public and assigned only in onCreate; the click listeners and sendPronto read
 * them later.
 */
public class RemoteScreenActivity extends e.d_2 {
    /**
     * Holds the filtered section_fix object, where each remaining value is an object with a
     * non-null Pronto field; stays null when the intent carries no jsonData extra.
     */
    public JSONObject sectionFix;
    /**
     * Fetched from the application context and read only by sendPronto, for the emitter check and
     * the transmit call.
     */
    public ConsumerIrManager irManager;
    /**
     * Each of these image buttons is made visible and given a listener only when its JSON key
     * survives filtering; otherwise it is set invisible.
     */
    public ImageButton powerButton, muteButton, menuButton, volumeUpButton, volumeDownButton, channelDownButton;
    public ImageButton channelUpButton, navigationUpButton, navigationDownButton, navigationRightButton, navigationLeftButton;
    /**
     * okButton answers to the select key and each digit button to one of digit_0 through digit_9.
     */
    public AppCompatButton okButton, digit1Button, digit2Button, digit3Button, digit4Button, digit5Button, digit6Button;
    public AppCompatButton digit7Button, digit8Button, digit9Button, digit0Button;
    public ImageButton backButton;
    public TextView toolbarTitle;
    public SharedPreferences prefs;
    /**
     * Both strings are read once in onCreate; the default unknown applies when a preference is
     * missing.
     */
    public String adStatus, bannerAdId;
    /**
     * Used only for a 50 ms pulse at the start of each sendPronto call.
     */
    public Vibrator vibrator;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.remote_screen_activity);
        //Initialize Ir manager
        irManager = (ConsumerIrManager) getApplicationContext()
                .getSystemService(Context.CONSUMER_IR_SERVICE);
        //Initialize Vibrator
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //Load Ads Banner in app
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The default unknown does not contain true, so a missing preference hides the banner
        // below.
        adStatus = prefs.getString("ad_status", "unknown");
        bannerAdId = prefs.getString("banner_ad", "unknown");
        LinearLayout adContainer = findViewById(R.id.adViewHomeBannerContainer);
        // Any value containing the substring true enables the banner here, whereas
        // SplashScreenActivity requires the exact string true.
        if (adStatus.contains("true")) {
            // Declared as i_2 but built as g_2, then added to the container before its size and
            // request are set.
            i_2 adView = new g_2(this);
            adView.setAdUnitId(bannerAdId);
            adContainer.addView(adView);
            // Built from a new e_2.a_2 now but handed to adView.a only after the size is applied.
            e_2 homeAdRequest = new e_2(new e_2.a_2());
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixel = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Converts the screen width to density-independent pixels, truncating: 1080 px at
            // density 2.75 gives 392.7, so adWidth is 392.
            int adWidth = (int) (widthPixel/density);
            // f_2.a takes this context and the dp width; the result goes to setAdSize ahead of the
            // request.
            f_2 adSize = f_2.a(this, adWidth);
            adView.setAdSize(adSize);
            // Sent last, once the view is in the container and has its size.
            adView.a(homeAdRequest);
        }else{
            // GONE collapses the container so it takes no space, unlike the INVISIBLE used for
            // missing remote buttons, which keeps their slots.
            adContainer.setVisibility(View.GONE);
        }
        //Get intent data
        Intent intent = getIntent();
        //Initialize all the instances
        toolbarTitle = findViewById(R.id.toolbar_title);
        // Each id must exist in remote_screen_activity, since the fields are used below without
        // null checks.
        backButton = findViewById(R.id.back);
        powerButton = findViewById(R.id.power);
        muteButton = findViewById(R.id.mute);
        menuButton = findViewById(R.id.menu);
        volumeDownButton = findViewById(R.id.volumeDown);
        volumeUpButton = findViewById(R.id.volumeUp);
        channelDownButton = findViewById(R.id.channelDown);
        channelUpButton = findViewById(R.id.channelUp);
        navigationUpButton = findViewById(R.id.navigationUp);
        navigationDownButton = findViewById(R.id.navigationDown);
        navigationRightButton = findViewById(R.id.navigationRight);
        navigationLeftButton = findViewById(R.id.navigationLeft);
        okButton = findViewById(R.id.ok);
        // Digit ids are spelled out, zero to nine, while the JSON keys below use digit_0 to
        // digit_9.
        digit0Button = findViewById(R.id.zero);
        digit1Button = findViewById(R.id.one);
        digit2Button = findViewById(R.id.two);
        digit3Button = findViewById(R.id.three);
        digit4Button = findViewById(R.id.four);
        digit5Button = findViewById(R.id.five);
        digit6Button = findViewById(R.id.six);
        digit7Button = findViewById(R.id.seven);
        digit8Button = findViewById(R.id.eight);
        digit9Button = findViewById(R.id.nine);
        // A missing title extra gives null, which the string concatenation below writes as the
        // text null.
        String title = intent.getStringExtra("title");
        toolbarTitle.setText("TV   Remote  " + title);
        // finish closes this screen, the same action the home item takes in onOptionsItemSelected.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a jsonData extra this block is skipped: sectionFix stays null and every remote
        // button keeps its layout visibility with no listener from this code.
        if (getIntent().hasExtra("jsonData")) {
            try {
                String jsonData = getIntent().getStringExtra("jsonData");
                // Malformed JSON, or a missing "section_fix" object, gives an empty set, so every
                // button is hidden.
                JSONObject jsonObject;
                try { jsonObject = new JSONObject(jsonData); } catch (JSONException e) { jsonObject = new JSONObject(); }
                //Get the "section Fix Json Object"
                sectionFix = jsonObject.optJSONObject("section_fix");
                // optJSONObject returns null when section_fix is absent or not an object; the
                // empty fallback lets every has check below simply return false.
                if (sectionFix == null) sectionFix = new JSONObject();
                // A key that is not an object with a "Pronto" field is dropped, so its button is
                // hidden like an absent key.
                for (Iterator<String> keys = sectionFix.keys(); keys.hasNext(); ) {
                    JSONObject key = sectionFix.optJSONObject(keys.next());
                    // isNull is true both for a missing Pronto field and for an explicit JSON
                    // null, so either removes the entry; removal through the iterator changes
                    // sectionFix itself.
                    if (key == null || key.isNull("Pronto")) keys.remove();
                }
                //Initialize "Power Button"
                if(sectionFix.has("power")) {
                    JSONObject power = sectionFix.getJSONObject("power");
                    // pronto is effectively final, so the listener captures this exact string and
                    // every later press sends the same code.
                    String pronto = power.getString("Pronto");
                    // Visibility is set in both branches, so the result depends only on the JSON,
                    // not on the layout default.
                    powerButton.setVisibility(View.VISIBLE);
                    powerButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // h92.d receives a builder seeded with the button label, the code and
                            // the tag; sendPronto then runs on the main thread inside the click.
                            h92.d(new StringBuilder("Power : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{
                    // INVISIBLE keeps the button's space, so the remote grid does not shift when a
                    // code is missing.
                    powerButton.setVisibility(View.INVISIBLE);
                }
                //Initialize "Mute Button
                if (sectionFix.has("mute")) {
                    // All blocks share one try in fixed order, so a throw in any block would leave
                    // every later button with its layout visibility and no listener.
                    JSONObject mute = sectionFix.getJSONObject("mute");
                    String pronto = mute.getString("Pronto");
                    muteButton.setVisibility(View.VISIBLE);
                    muteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Mute : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{muteButton.setVisibility(View.INVISIBLE);  }
                //Initialize "Menu Button
                if (sectionFix.has("menu")) {
                    // Key menu drives only menuButton; the four navigation buttons use the
                    // separate menu_up, menu_down, menu_left and menu_right keys.
                    JSONObject menu = sectionFix.getJSONObject("menu");
                    String pronto = menu.getString("Pronto");
                    menuButton.setVisibility(View.VISIBLE);
                    menuButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Menu : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{menuButton.setVisibility(View.INVISIBLE); }
                //Initialize "Volume Up Button
                if(sectionFix.has("volume_up")) {
                    // Key volume_up; the label passed to h92.d plays no part in the code sent.
                    JSONObject volumeUp = sectionFix.getJSONObject("volume_up");
                    String pronto = volumeUp.getString("Pronto");
                    volumeUpButton.setVisibility(View.VISIBLE);
                    volumeUpButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Volume_Up : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{volumeUpButton.setVisibility(View.INVISIBLE);  }
                //Initialize "Volume Down Button
                if(sectionFix.has("volume_down")) {
                    // volume_down is checked on its own, so one volume button may show while the
                    // other is hidden.
                    JSONObject volumeDown = sectionFix.getJSONObject("volume_down");
                    String pronto = volumeDown.getString("Pronto");
                    volumeDownButton.setVisibility(View.VISIBLE);
                    volumeDownButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Volume_Down : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{volumeDownButton.setVisibility(View.INVISIBLE);   }
                //Initialize "Channel Up Button
                if(sectionFix.has("channel_up")) {
                    JSONObject channelUp = sectionFix.getJSONObject("channel_up");
                    // An empty Pronto string still shows the button; on a device with an emitter,
                    // sendPronto then fails while parsing and logs it.
                    String pronto = channelUp.getString("Pronto");
                    channelUpButton.setVisibility(View.VISIBLE);
                    channelUpButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Channel_Up : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{channelUpButton.setVisibility(View.INVISIBLE);   }
                //Initialize "Channel Down Button
                if(sectionFix.has("channel_down")) {
                    JSONObject channelDown = sectionFix.getJSONObject("channel_down");
                    // Listeners are attached only in this present branch, so a hidden button gets
                    // no listener here.
                    String pronto = channelDown.getString("Pronto");
                    channelDownButton.setVisibility(View.VISIBLE);
                    channelDownButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Channel_Down : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{channelDownButton.setVisibility(View.INVISIBLE); }
                //Initialize "Navigation Up Button
                if(sectionFix.has("menu_up")) {
                    // The navigation up button reads key menu_up, not a navigation key.
                    JSONObject menuUp = sectionFix.getJSONObject("menu_up");
                    String pronto = menuUp.getString("Pronto");
                    navigationUpButton.setVisibility(View.VISIBLE);
                    navigationUpButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Menu_Up : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{navigationUpButton.setVisibility(View.INVISIBLE);}
                //Initialize "Navigation Left Button
                if(sectionFix.has("menu_left")) {
                    // navigationLeftButton reads menu_left; each block is independent, so checking
                    // left before select and right changes nothing when no read throws.
                    JSONObject menuLeft = sectionFix.getJSONObject("menu_left");
                    String pronto = menuLeft.getString("Pronto");
                    navigationLeftButton.setVisibility(View.VISIBLE);
                    navigationLeftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Menu_Left : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{navigationLeftButton.setVisibility(View.INVISIBLE); }
                //Initialize "Ok Button
                if(sectionFix.has("select")) {
                    // The OK button reads key select and is an AppCompatButton, unlike the image
                    // buttons around it.
                    JSONObject select = sectionFix.getJSONObject("select");
                    String pronto = select.getString("Pronto");
                    okButton.setVisibility(View.VISIBLE);
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Select : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{okButton.setVisibility(View.INVISIBLE); }
                //Initialize "Navigation Right Button
                if(sectionFix.has("menu_right")) {
                    // Key menu_right; its label Menu_Right follows the key rather than the button
                    // name.
                    JSONObject navigationRight = sectionFix.getJSONObject("menu_right");
                    String pronto = navigationRight.getString("Pronto");
                    navigationRightButton.setVisibility(View.VISIBLE);
                    navigationRightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Menu_Right : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{navigationRightButton.setVisibility(View.INVISIBLE);  }
                //Initialize "Navigation Down Button
                if(sectionFix.has("menu_down")) {
                    // menu_down drives navigationDownButton; it is the last navigation key checked
                    // before the digits.
                    JSONObject navigationDown = sectionFix.getJSONObject("menu_down");
                    String pronto = navigationDown.getString("Pronto");
                    navigationDownButton.setVisibility(View.VISIBLE);
                    navigationDownButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Menu_Down : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{
                    navigationDownButton.setVisibility(View.INVISIBLE);
                }
                //Initialize "Digit 1 Button
                if(sectionFix.has("digit_1")) {
                    // Digit keys take an underscore, as in digit_1, while the label passed to
                    // h92.d reads Digit 1 with a space.
                    JSONObject digit1 = sectionFix.getJSONObject("digit_1");
                    String pronto = digit1.getString("Pronto");
                    digit1Button.setVisibility(View.VISIBLE);
                    digit1Button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Digit 1 : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{
                    digit1Button.setVisibility(View.INVISIBLE);
                }
                //Initialize "Digit 2 Button
                if(sectionFix.has("digit_2")) {
                    // Each digit has its own key, so a partial keypad shows only the digits the
                    // JSON supplies.
                    JSONObject digit2 = sectionFix.getJSONObject("digit_2");
                    String pronto = digit2.getString("Pronto");
                    digit2Button.setVisibility(View.VISIBLE);
                    digit2Button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Digit 2 : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{
                    digit2Button.setVisibility(View.INVISIBLE);
                }
                //Initialize "Digit 3 Button
                if(sectionFix.has("digit_3")) {
                    // A digit press sends its own code directly; no number entry is buffered or
                    // combined across presses.
                    JSONObject digit3 = sectionFix.getJSONObject("digit_3");
                    String pronto = digit3.getString("Pronto");
                    digit3Button.setVisibility(View.VISIBLE);
                    digit3Button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Digit 3 : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{
                    digit3Button.setVisibility(View.INVISIBLE);
                }
                //Initialize "Digit 4 Button
                if(sectionFix.has("digit_4")) {
                    JSONObject digit4 = sectionFix.getJSONObject("digit_4");
                    String pronto = digit4.getString("Pronto");
                    digit4Button.setVisibility(View.VISIBLE);
                    digit4Button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Digit 4 : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{
                    digit4Button.setVisibility(View.INVISIBLE);
                }
                //Initialize "Digit 5 Button
                if(sectionFix.has("digit_5")) {
                    JSONObject digit5 = sectionFix.getJSONObject("digit_5");
                    String pronto = digit5.getString("Pronto");
                    digit5Button.setVisibility(View.VISIBLE);
                    digit5Button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Digit 5 : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{
                    digit5Button.setVisibility(View.INVISIBLE);
                }
                //Initialize "Digit 6 Button
                if(sectionFix.has("digit_6")) {
                    JSONObject digit6 = sectionFix.getJSONObject("digit_6");
                    String pronto = digit6.getString("Pronto");
                    digit6Button.setVisibility(View.VISIBLE);
                    digit6Button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Digit 6 : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{
                    digit6Button.setVisibility(View.INVISIBLE);
                }
                //Initialize "Digit 7 Button
                if(sectionFix.has("digit_7")) {
                    JSONObject digit7 = sectionFix.getJSONObject("digit_7");
                    String pronto = digit7.getString("Pronto");
                    digit7Button.setVisibility(View.VISIBLE);
                    digit7Button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Digit 7 : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{
                    digit7Button.setVisibility(View.INVISIBLE);
                }
                //Initialize "Digit 8 Button
                if(sectionFix.has("digit_8")) {
                    JSONObject digit8 = sectionFix.getJSONObject("digit_8");
                    String pronto = digit8.getString("Pronto");
                    digit8Button.setVisibility(View.VISIBLE);
                    digit8Button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Digit 8 : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{
                    digit8Button.setVisibility(View.INVISIBLE);
                }
                //Initialize "Digit 9 Button
                if(sectionFix.has("digit_9")) {
                    JSONObject digit9 = sectionFix.getJSONObject("digit_9");
                    String pronto = digit9.getString("Pronto");
                    digit9Button.setVisibility(View.VISIBLE);
                    digit9Button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Digit 9 : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{
                    digit9Button.setVisibility(View.INVISIBLE);
                }
                //Initialize "Digit 0 Button
                if(sectionFix.has("digit_0")) {
                    // digit_0 is checked last, after digit_9.
                    JSONObject digit0 = sectionFix.getJSONObject("digit_0");
                    String pronto = digit0.getString("Pronto");
                    digit0Button.setVisibility(View.VISIBLE);
                    digit0Button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            h92.d(new StringBuilder("Digit 0 : "), pronto, "RemoteScreenActivity");
                            sendPronto(pronto);
                        }
                    });
                }else{ digit0Button.setVisibility(View.INVISIBLE);  }
                //Catch exception
            } catch (JSONException e) {
                // Bad keys and sets are dropped above, so the reads in this block do not throw.
                throw new RuntimeException(e);
            }
        }
    }

    //Sends a Pronto hex code through the IR emitter, or shows an alert when there is none
    public final void sendPronto(String pronto) {
            // Every failure while parsing or transmitting is caught and logged at the end of this
            // method. A malformed Pronto string therefore sends nothing.
            try{
                // The pulse comes before the emitter check, so a press vibrates even when only the
                // alert follows.
                vibrator.vibrate(50); // Vibrate for 50 milliseconds
                // When this is false nothing is parsed, so even a malformed code shows the alert
                // on a device without an emitter.
                if (irManager.hasIrEmitter()) {
                    //Get Pattern Data
                    String[] irData = pronto.split(" ");
                    //Calculate Carrier Frequency
                    int frequencyHz = Double.valueOf(1000000 / (Integer.parseInt(irData[1], 16) * 0.241246)).intValue();
                    //Get Org Sequence
                    int sLen1 = Integer.parseInt(irData[2], 16);
                    // Words are split on single spaces, so a double space yields an empty word
                    // that parseInt rejects. Words 2 and 3 count burst pairs of the first and
                    // repeat sequences, each pair being an on and an off duration, hence the
                    // doubling: 0x0022 and 0x0000 give sLen 68, read from words 4 to 71.
                    int sLen2 = Integer.parseInt(irData[3], 16);
                    // If the string has fewer words than 4 + sLen, the loops below throw an index
                    // error, and the catch logs it.
                    int sLen = sLen1 * 2 + sLen2 * 2;
                    // The frequency computed above is the carrier and shapes the durations. With
                    // word 1 = 0x006D (109), the frequency is 1000000 / (109 × 0.241246) ≈ 38028 Hz.
                    int[] sequence = new int[sLen];
                    // j runs across both loops, so the repeat words follow the first-sequence
                    // words in one array.
                    int j = 0;
                    for (int i = 4; i < 4 + sLen1 * 2; i++) {
                        // Each word counts carrier cycles, multiplied by the period in whole
                        // microseconds: at about 38028 Hz, 1000000 / 38028 is 26 after integer
                        // division, so 0x0156 (342) becomes 8892 microseconds.
                        sequence[j++] = Integer.parseInt(irData[i], 16) * (1000000 / frequencyHz);
                    }
                    // Starts where the first loop stopped, at word 4 + sLen1 * 2: with sLen1 = 34,
                    // that is word 72.
                    for (int i = 4 + sLen1 * 2; i < 4 + sLen1 * 2 + sLen2 * 2; i++) {
                        // The repeat words are appended once, so the repeat sequence is
                        // transmitted a single time after the first.
                        sequence[j++] = Integer.parseInt(irData[i], 16) * (1000000 / frequencyHz);
                    }
                    //Transmit on the code's carrier
                    irManager.transmit(frequencyHz, sequence);
                } else{
                    //  use Alert Dialog Box
                    e4.b_2 builder = new e4.b_2(this);
                    // Inflated with a null parent, so the root's layout parameters from the XML
                    // are not applied at inflation.
                    View mView = getLayoutInflater().inflate(R.layout.remote_alert_dialog, null);
                    builder.a.i = mView;
                    // The dialog from builder.a() is the one passed to DismissClickListener and
                    // then shown.
                    b_2 alertDialog = builder.a();

                    // The okAlert view closes the dialog through a DismissClickListener bound to
                    // this alertDialog.
                    TextView cancelAlert = mView.findViewById(R.id.okAlert);
                    cancelAlert.setOnClickListener(new DismissClickListener(alertDialog));
                    // A new dialog is built on each press while no emitter is present.
                    alertDialog.show();
                }
            }catch(Exception e){
                // Catching Exception keeps parse and transmit errors out of the click listener;
                // the log carries the full code and stack trace.
                Log.e("RemoteScreenActivity", "Could not send Pronto code: " + pronto, e);
            }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up item; finish runs, yet super is still called and
        // its result returned, and other items go straight to super.
        if (item.getItemId() == android.R.id.home) {
            // Handle the back arrow press here
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
