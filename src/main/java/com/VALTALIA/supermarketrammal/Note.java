/*
 * Shows a title and body passed by whoever starts it, reading the "title" and "body" string extras
 * of the launching intent into two text views; a missing extra leaves its view empty.
 */
package com.VALTALIA.supermarketrammal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Note extends AppCompatActivity {

    TextView txt1 ,txt2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);

        txt1=findViewById(R.id.txttitle);
        txt2=findViewById(R.id.txtbody);
        Intent i=getIntent();
        String title=i.getStringExtra("title");
        String body=i.getStringExtra("body");
        txt1.setText(title);
        txt2.setText(body);




    }
}
