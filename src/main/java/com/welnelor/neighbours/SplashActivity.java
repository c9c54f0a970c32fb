/*
 * The launcher chooses the first screen once: it shows the version, sends a logged-in user to Home
 * and anyone else to Login, then closes itself.
 */
package com.welnelor.neighbours;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.activity.HomeActivity;
import com.welnelor.neighbours.activity.LoginActivity;
import com.welnelor.neighbours.databinding.ActivitySplashActivtyBinding;

/**
 * Launcher: shows the version name, then opens Home for a stored login and Login otherwise.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashActivtyBinding binding = ActivitySplashActivtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.versionName.setText(BuildConfig.VERSION_NAME);
        Intent intent;
        // The choice rests only on the login flag kept by AppComman; no server call is made here.
        if (AppComman.getInstance(getApplicationContext()).isUserLogIn()) {
            intent = new Intent(SplashActivity.this, HomeActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, LoginActivity.class);
        }
        startActivity(intent);
        // Closing the launcher here means Back from Home or Login leaves the app instead of
        // returning to it.
        finish();
    }
}
