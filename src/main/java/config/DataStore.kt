package config

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's one Preferences DataStore: settings, the server's config and the last fix time. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
