/*
 * Main menu screen. It applies the stored language before building its layout, creates the banner
 * ad helper, and wires buttons to Levels (Mode 1 or 2), Quiz (Mode 3), sharing, store links, the
 * consent form and a language picker. The picker opens on its own when no language is stored.
 * Choosing a language that differs from the stored one saves it, applies it and restarts this
 * activity. The consent button's visibility is refreshed on every resume and whenever the ad view
 * gains a child.
 */
package com.renlevia.autotheorie.permis.conduire;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.renlevia.autotheorie.permis.conduire.Util.LangueData;
import com.renlevia.autotheorie.permis.conduire.ads.AdmobAds;
import com.renlevia.autotheorie.permis.conduire.databinding.ActivityMainBinding;
import com.renlevia.autotheorie.permis.conduire.databinding.LanguePopupBinding;

public class MainActivity extends AppCompatActivity {

    /**
     * Static so other code can reach the helper; it is assigned in onCreate, which runs before
     * onResume and checkgdprbtn read it.
     */
    public static AdmobAds admobAds;
    /**
     * One dialog reused for the language picker; showLangAlert swaps in fresh content on each
     * call.
     */
    Dialog Langueform;
    ActivityMainBinding MainBinding;

    @Override
    protected void onResume() {
        super.onResume();
        admobAds.ShowBanner();
        checkgdprbtn();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the layout is inflated, so the views are built after the stored language
        // has been applied.
        LangueData.setlanguage(this);
        MainBinding=ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(MainBinding.getRoot());
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.color1));

        admobAds = new AdmobAds(this,MainBinding.adView);
        // One Intent is shared by the quiz and learn buttons; each click overwrites the "Mode"
        // extra before starting, so Levels receives 1 or 2 depending on the last button pressed.
        final Intent ActivityInt =new Intent(this, Levels.class);

        setflag();
        Langueform =new Dialog(this);

        // An empty stored value means no language has been chosen yet, so the bgl view is shown
        // and the picker opens at once.
        if(LangueData.get(this).equals("")){
            MainBinding.bgl.setVisibility(View.VISIBLE);
            showLangAlert();
        }


        MainBinding.quizbtn.setOnClickListener(view -> {
            ActivityInt.putExtra("Mode", 1);
            startActivity(ActivityInt);

        });

        MainBinding.learnbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityInt.putExtra("Mode",2);
                startActivity(ActivityInt);
            }
        });

        MainBinding.startbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new local Intent, separate from the one the quiz and learn buttons share, so
                // Mode 3 never leaks into their launches.
                Intent ActivityInt =new Intent(MainActivity.this, Quiz.class);
                ActivityInt.putExtra("Mode",3);
                startActivity(ActivityInt);
            }
        });



        MainBinding.sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = getResources().getString(R.string.app_name);
                // The store link is built from the runtime package name rather than a fixed id.
                String shareSub = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareSub);
                startActivity(Intent.createChooser(sharingIntent, "Share App"));
            }
        });

        MainBinding.morebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_more_apps))));
            }
        });



        MainBinding.BtnGdpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admobAds.showgdrp(null);
            }
        });

        // Adding a child to the ad view triggers a recheck of the consent button, so its
        // visibility follows the current consent information.
        MainBinding.adView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                checkgdprbtn();
            }
            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });




        MainBinding.langbtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLangAlert();
                    }
                }
        );

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and the method returns true, so the activity closes only
        // through the dialog's Yes button, which calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.app_name));
            builder.setIcon(R.drawable.icon);
            builder.setMessage("Are You Sure You Want To Quit?");
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int whichButton) {
                            finish();
                        }
                    }).setNegativeButton("Rate App", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final String appPackageName = getPackageName();
                    // Tries the market scheme first; if no installed app handles it,
                    // ActivityNotFoundException is thrown and the web store URL is opened instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    public void showLangAlert(){
        // A new binding is inflated on each call, so the radio state is rebuilt from the stored
        // language instead of kept from the last time the picker was shown.
        LanguePopupBinding languePopupBinding=LanguePopupBinding.inflate(getLayoutInflater());
        Langueform.setContentView(languePopupBinding.getRoot());

        setcheckedlangue(languePopupBinding);

        languePopupBinding.agree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Maps the checked radio button to a language code; the value stays empty when no
                // listed button is checked.
                String selectedlangue="";
                switch (languePopupBinding.answersgrp.getCheckedRadioButtonId()){
                    case R.id.Prop1:
                        selectedlangue ="FR";
                        break;
                    case R.id.Prop2:
                        selectedlangue="EN";
                        break;
                    case R.id.Prop3:
                        selectedlangue="DE";
                        break;
                    case R.id.Prop4:
                        selectedlangue="IT";
                        break;
                }
                Langueform.dismiss();
                // The language is saved and the activity recreated only if the choice differs from
                // the stored code, ignoring case; picking the current language just closes the
                // dialog.
                if(!selectedlangue.equalsIgnoreCase(LangueData.get(MainActivity.this))){
                    LangueData.saves(MainActivity.this,selectedlangue);
                    LangueData.setlanguage(MainActivity.this);
                    // below line is to recreate our activity.
                    finish();
                    // Restarts with the same Intent after finish; overridePendingTransition(0, 0)
                    // turns off the transition animation, so the restart in the new language shows
                    // no animation.
                    startActivity(getIntent());
                    overridePendingTransition(0, 0);
                }
            }
        });


        // A transparent window background leaves only the popup layout's own shape visible.
        Langueform.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Langueform.show();
    }


    public void checkgdprbtn(){

        // Shows the button only when the consent information reports the request location as in
        // the EEA or unknown; INVISIBLE keeps the button's space in the layout.
        if(admobAds.consentInformation.isRequestLocationInEeaOrUnknown()){
            MainBinding.BtnGdpr.setVisibility(View.VISIBLE);
        }else{
            MainBinding.BtnGdpr.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Upper-casing lets lowercase stored codes match; an empty or unknown code leaves no button
     * checked.
     */
    public void setcheckedlangue(LanguePopupBinding languePopupBinding){
        switch (LangueData.get(this).toUpperCase()){
            case "FR":
                languePopupBinding.Prop1.setChecked(true);
                break;
            case "EN":
                languePopupBinding.Prop2.setChecked(true);
                break;
            case "DE":
                languePopupBinding.Prop3.setChecked(true);
                break;
            case "IT":
                languePopupBinding.Prop4.setChecked(true);
                break;
        }
    }


    /**
     * Uses the same code-to-language mapping as the picker; for an empty or unknown code the icon
     * keeps whatever image the layout gave it.
     */
    public void setflag(){
        switch (LangueData.get(this).toUpperCase()){
            case "FR":
                MainBinding.lanicon.setImageDrawable(getDrawable(R.drawable.france));
                break;
            case "EN":
                MainBinding.lanicon.setImageDrawable(getDrawable(R.drawable.uk));
                break;
            case "DE":
                MainBinding.lanicon.setImageDrawable(getDrawable(R.drawable.germany));
                break;
            case "IT":
                MainBinding.lanicon.setImageDrawable(getDrawable(R.drawable.italy));
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
