/*
 * Opens the activity class given in the "activity" extra as a fresh task, clearing any existing
 * one, and passes along every extra it received. It finishes itself right away in every case, also
 * when no target class is given.
 */
package com.avast.android.batterysaver.app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class NotificationRouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (hasActivityExtra(getIntent())) {
            // The extra must hold a Class; the cast fails at runtime otherwise.
            Intent intent = new Intent(this, (Class<?>) getIntent().getSerializableExtra("activity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            final Bundle extras = getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
        }
        finish();
    }

    private boolean hasActivityExtra(Intent intent) {
        return intent != null && intent.getSerializableExtra("activity") != null;
    }
}
