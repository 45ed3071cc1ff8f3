/*
 * Inflates langue_popup, whose root RadioGroup serves both as getRoot and as answersgrp, and
 * caches its four option buttons and the agree button by id.
 */
package com.renlevia.autotheorie.permis.conduire.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renlevia.autotheorie.permis.conduire.R;

public final class LanguePopupBinding {
    public final RadioGroup answersgrp;
    public final RadioButton Prop1, Prop2, Prop3, Prop4;
    public final Button agree;

    private LanguePopupBinding(RadioGroup root) {
        answersgrp = root;
        Prop1 = root.findViewById(R.id.Prop1);
        Prop2 = root.findViewById(R.id.Prop2);
        Prop3 = root.findViewById(R.id.Prop3);
        Prop4 = root.findViewById(R.id.Prop4);
        // agree is searched inside the RadioGroup, so the layout must place it under that group.
        agree = root.findViewById(R.id.agree);
    }

    public static LanguePopupBinding inflate(LayoutInflater inflater) {
        // The cast throws if the layout root is not a RadioGroup.
        return new LanguePopupBinding((RadioGroup) inflater.inflate(R.layout.langue_popup, null));
    }

    public RadioGroup getRoot() {
        return answersgrp;
    }
}
