package com.valriria.tonsofmoney;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.valriria.tonsofmoney.core.GameManager;

/** Launcher activity: starts the game with the Android implementation of the platform functions */
public class AndroidLauncher extends AndroidApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // The adapter hands the shared game the Android versions of the platform functions; the
        // configuration keeps the backend's defaults.
        initialize(new GameManager(new AndroidAdapter(this)), config);
    }
}
