/*
 * Lists the level names from R.array.levels in a ListView built in code. Tapping a row opens Quiz
 * with that row's position as Level and passes on the caller's Mode extra, or 1 when it is
 * missing.
 */
package com.renlevia.autotheorie.permis.conduire;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class Levels extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(ArrayAdapter.createFromResource(this, R.array.levels, android.R.layout.simple_list_item_1));
        // Position is zero-based, so the first row sends Level 0.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, Quiz.class)
                .putExtra("Mode", getIntent().getIntExtra("Mode", 1)).putExtra("Level", position)));
        setContentView(list);
    }
}
