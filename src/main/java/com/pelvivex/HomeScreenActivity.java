package com.pelvivex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Scanner;

/**
 * Lists the code sets of the data file by name. Choosing one shows the app-open ad, then opens the
 * remote of that set.
 */
public class HomeScreenActivity extends AppOpenActivity {

    public static final String CODE_SETS_FILE = "code_sets.json";
    public JSONObject codeSets;
    public String chosenName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen_activity);
        LinearLayout list = findViewById(R.id.codeSets);
        try (InputStream in = getAssets().open(CODE_SETS_FILE)) {
            // The \A delimiter makes the whole file one token, read in a single call.
            codeSets = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            // The data file ships with the app, so a missing or broken one ends the activity.
            throw new RuntimeException(e);
        }
        // Buttons follow the file's key order, which Android's JSONObject keeps. They go after any
        // views the layout already puts in the list.
        for (Iterator<String> names = codeSets.keys(); names.hasNext(); ) {
            String name = names.next();
            Button entry = new Button(this);
            entry.setText(name);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Kept in a field because continueAfterAd runs later, from the ad callback. A
                    // second tap before then replaces the choice.
                    chosenName = name;
                    showAdThenContinue();
                }
            });
            list.addView(entry);
        }
    }

    /** Opens the remote of the chosen code set. */
    @Override
    public final void continueAfterAd() {
        Intent i = new Intent(HomeScreenActivity.this, RemoteScreenActivity.class);
        i.putExtra("title", chosenName);
        // chosenName always comes from codeSets' own keys.
        i.putExtra("jsonData", codeSets.optJSONObject(chosenName).toString());
        startActivity(i);
    }
}
