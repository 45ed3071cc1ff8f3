/*
 * Inflates activity_main, whose root must be a FrameLayout, and looks up its views once by id so
 * callers reach them through the public fields. bgl and adView are FrameLayout containers; adView
 * is where the banner is added, as AppTest checks through its child count.
 */
package com.renlevia.autotheorie.permis.conduire.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renlevia.autotheorie.permis.conduire.R;

public final class ActivityMainBinding {
    private final FrameLayout root;
    public final ImageView lanicon;
    public final Button langbtn, quizbtn, learnbtn, startbtn, sharebtn, morebtn, BtnGdpr;
    public final FrameLayout bgl, adView;

    private ActivityMainBinding(FrameLayout root) {
        this.root = root;
        // findViewById returns null for an id missing from the layout, so a field can be null
        // without any error here.
        bgl = root.findViewById(R.id.bgl);
        lanicon = root.findViewById(R.id.lanicon);
        langbtn = root.findViewById(R.id.langbtn);
        quizbtn = root.findViewById(R.id.quizbtn);
        learnbtn = root.findViewById(R.id.learnbtn);
        startbtn = root.findViewById(R.id.startbtn);
        sharebtn = root.findViewById(R.id.sharebtn);
        morebtn = root.findViewById(R.id.morebtn);
        BtnGdpr = root.findViewById(R.id.BtnGdpr);
        adView = root.findViewById(R.id.adView);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent passed, layout_ attributes on the XML root are not applied; the cast
        // throws if the root is not a FrameLayout.
        return new ActivityMainBinding((FrameLayout) inflater.inflate(R.layout.activity_main, null));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
