/*
 * Builds the about screen: it inflates the layout, fills in the version label and the launcher
 * icon, and gives the policy, review and more-apps buttons each an AboutClickListener, told apart
 * by the codes 0, 1 and 2. The daily notification switch starts from the "ShowDailyNotification"
 * flag in the "MyPref" preferences. A NotificationSwitchListener gets those same preferences and
 * their editor so it can handle later toggles. The Up button in the action bar is routed to the
 * activity's back handling.
 */
package com.lornetor.eggdietplan.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.lornetor.eggdietplan.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.LinkedHashMap;
import java.util.Map;

import ui.AboutClickListener;
import ui.NotificationSwitchListener;

/**
 * Class managing the about page
 * It shows the app version and icon, buttons for the privacy policy page, a review and more apps,
 * and the daily notification switch
 */

public final class AboutFragment extends Fragment {
    /**
     * Set to 0 in the static block and not changed anywhere in this class.
     */
    public static final int CLASS_ID;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    static {
        CLASS_ID = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached view references so none from the destroyed view hierarchy outlive it.
        viewCache.clear();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, final Bundle savedInstanceState) {
        View v = layoutInflater.inflate(R.layout.fragment_about, container, false);
        // Needed for onOptionsItemSelected below to be called, which is where the Up button is
        // handled.
        setHasOptionsMenu(true);
        TextView appVersion = v.findViewById(R.id.appVersion);
        appVersion.setText("Version : 7.0.1");
        ImageView appIcon = v.findViewById(R.id.appIcon);
        appIcon.setImageResource(R.mipmap.ic_launcher);

        MaterialButton privacyPolicyBtn = v.findViewById(R.id.policyBtn);
        privacyPolicyBtn.setOnClickListener(new AboutClickListener(this,0));

        MaterialButton reviewBtn = v.findViewById(R.id.reviewBtn);
        reviewBtn.setOnClickListener(new AboutClickListener(this,1));

        MaterialButton moreAppsBtn = v.findViewById(R.id.moreAppsBtn);
        moreAppsBtn.setOnClickListener(new AboutClickListener(this,2));

        Activity activity = getActivity();
        // Both the preferences and the editor stay null when the fragment has no activity.
        // Otherwise the editor is made once here and shared with the switch listener.
        SharedPreferences sharedPreferences = activity == null ? null : activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();


        SwitchMaterial dailyNotificationSwitch = v.findViewById(R.id.dailyNotificationSwitch);

        // unboxing fails when no preferences are available
        Boolean showDailyNotification = sharedPreferences == null ? null : sharedPreferences.getBoolean("ShowDailyNotification", false);
        dailyNotificationSwitch.setChecked(showDailyNotification);
        // The listener receives the editor together with the preferences it came from, so a toggle
        // can be written back to the same "MyPref" file that set the initial state.
        dailyNotificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(editor, this, sharedPreferences));
        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // An Up arrow press is passed on as a back press; the null check covers a fragment
            // that is no longer attached to an activity.
            case android.R.id.home: {
                ComponentActivity componentActivity = getActivity();
                if (componentActivity != null)
                    componentActivity.onBackPressed();
            }
        }
        // Returns false in every case, including after handling Up, so the event is reported as
        // not consumed.
        return false;
    }


}
