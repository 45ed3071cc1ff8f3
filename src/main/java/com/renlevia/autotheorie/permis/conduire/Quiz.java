/*
 * Runs a four-choice quiz over the entries of R.array.questions, each a pipe-separated record of
 * level, question, four answers and the 1-based number of the right answer. In Mode 3 onCreate
 * keeps every record; otherwise it keeps only those of the requested Level. show fills the views
 * for index current, and next grades the checked answer, advances and calls show again. In Mode 2
 * the right answer is pre-checked and the screen simply closes at the end; other modes end with a
 * score dialog.
 */
package com.renlevia.autotheorie.permis.conduire;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class Quiz extends AppCompatActivity {
    List<String[]> questions = new ArrayList<>();
    int mode, current, score;
    RadioGroup answers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz);
        mode = getIntent().getIntExtra("Mode", 1);
        for (String item : getResources().getStringArray(R.array.questions)) {
            String[] parts = item.split("\\|");
            // The level is compared as text, so Level 1 matches a field "1" but not "01".
            if (mode == 3 || parts[0].equals("" + getIntent().getIntExtra("Level", 0))) questions.add(parts);
        }
        answers = findViewById(R.id.answers);
        findViewById(R.id.next).setOnClickListener(v -> next());
        show();
    }

    RadioButton answer(int index) {
        return (RadioButton) answers.getChildAt(index);
    }

    int right() {
        // Field 6 is 1-based, so "3" gives radio index 2.
        return Integer.parseInt(questions.get(current)[6]) - 1;
    }

    void show() {
        ((TextView) findViewById(R.id.question)).setText(questions.get(current)[1]);
        // Clearing first keeps the previous pick from carrying over to the new question.
        answers.clearCheck();
        for (int i = 0; i < 4; i++) answer(i).setText(questions.get(current)[i + 2]);
        if (mode == 2) answer(right()).setChecked(true);
    }

    void next() {
        // With nothing checked the id is -1, findViewById returns null and indexOfChild gives -1,
        // so the early return below leaves current and score unchanged.
        int checked = answers.indexOfChild(findViewById(answers.getCheckedRadioButtonId()));
        if (checked < 0) return;
        if (checked == right()) score++;
        if (++current < questions.size()) show();
        else if (mode == 2) finish();
        else new AlertDialog.Builder(this).setMessage(score + "/" + questions.size()).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish()).show();
    }
}
